package a.a;

/**
 * Stand-in for a billing purchase (billing is not rebuilt).
 */
public class r {
    /** The sku bought. */
    final String a;

    r(String sku) {
        this.a = sku;
    }

    /** The sku bought. */
    public String b() {
        return a;
    }
}
