package a.a;

/**
 * Stand-in for the billing helper's consume-finished listener (billing is not rebuilt).
 */
public interface k {
    /** The purchase was consumed, or not, as the result says. */
    void a(r purchase, p result);
}
