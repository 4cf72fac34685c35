/*
 * Delayed task posted after a failed ad load; it asks the fragment to load again.
 */
package br.com.telvetix.idlefarm;

class AdRetryTask implements Runnable {
    final AdLoadListener adLoadListener;

    AdRetryTask(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    @Override
    public void run() {
        adLoadListener.fragment.loadAd();
    }
}
