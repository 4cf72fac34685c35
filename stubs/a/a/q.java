package a.a;

import java.util.Map;

/**
 * Stand-in for a billing inventory (billing is not rebuilt): the purchases owned, by sku.
 */
public class q {
    /** The purchases owned, by sku. */
    final Map<String, r> b;

    q(Map<String, r> purchases) {
        this.b = purchases;
    }

    /** The purchase of the sku, or null. */
    public r a(String sku) {
        return b.get(sku);
    }
}
