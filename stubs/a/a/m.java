package a.a;

/**
 * Stand-in for the billing helper's purchase-finished listener (billing is not rebuilt).
 */
public interface m {
    /** The purchase flow ended; the purchase is null unless it succeeded. */
    void a(p result, r purchase);
}
