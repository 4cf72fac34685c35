package a.a;

/**
 * Stand-in for a billing result (billing is not rebuilt): a response code, 0 meaning success.
 */
public class p {
    /** The response code. */
    final int b;

    public p(int response) {
        this.b = response;
    }

    /** The response code. */
    public int a() {
        return b;
    }

    /** Whether it succeeded. */
    public boolean c() {
        return b == 0;
    }

    /** Whether it failed. */
    public boolean d() {
        return !c();
    }

    @Override
    public String toString() {
        return "BillingResult(response:" + b + ")";
    }
}
