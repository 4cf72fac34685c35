package com.google.android.gms.common.api;

/**
 * Stand-in for the games API client (the games service is not rebuilt): it only knows whether it
 * is connected.
 */
public class GoogleApiClient {
    /** Whether it is connected. */
    boolean connected;

    /** Connects. */
    public void connect() {
        // Instant; the real connect is asynchronous.
        connected = true;
    }

    /** Disconnects. */
    public void disconnect() {
        connected = false;
    }

    /** Whether it is connected. */
    public boolean isConnected() {
        return connected;
    }
}
