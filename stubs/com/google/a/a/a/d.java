package com.google.a.a.a;

/**
 * Stand-in for the sign-in helper's listener (not served here).
 */
public interface d {
    /** Sign-in failed. */
    void a();

    /** Signed in. */
    void b();
}
