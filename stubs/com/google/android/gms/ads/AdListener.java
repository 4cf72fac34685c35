package com.google.android.gms.ads;

/**
 * Stand-in for the ads listener (there is no ad network here): the callbacks the app overrides.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
