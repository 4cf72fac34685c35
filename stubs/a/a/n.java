package a.a;

/**
 * Stand-in for the billing helper's set-up-finished listener (billing is not rebuilt).
 */
public interface n {
    /** The set-up ended as the result says. */
    void a(p result);
}
