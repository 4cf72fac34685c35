package com.google.android.gms.common.api;

/**
 * Stand-in for the games API client (the games service is not rebuilt): it only knows whether it
 * is connected.
 */
public class q {
    /** Whether it is connected. */
    boolean a;

    /** Connects. */
    public void b() {
        a = true;
    }

    /** Disconnects. */
    public void c() {
        a = false;
    }

    /** Whether it is connected. */
    public boolean d() {
        return a;
    }
}
