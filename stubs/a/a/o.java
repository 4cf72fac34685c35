package a.a;

/**
 * Stand-in for the billing helper's inventory-query-finished listener (billing is not rebuilt).
 */
public interface o {
    /** The query ended as the result says, with the inventory found. */
    void a(p result, q inventory);
}
