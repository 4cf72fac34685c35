/*
 * Keeps the fragment's interstitial ad loading: a closed ad starts a new load at once, and a
 * failed load retries after 5000 ms.
 */
package br.com.telvetix.idlefarm;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final UpgradesFragment fragment;

    AdLoadListener(UpgradesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.loadAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        View v = fragment.getView();
        // With no view there is nothing to post on, so the retry chain stops.
        if (v != null) {
            v.postDelayed(new AdRetryTask(this), 5000);
        }
    }
}
