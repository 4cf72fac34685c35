/*
 * Ends a pending purchase consumption: it clears purchasePending, then calls disableAds and
 * refreshes the options menu if result.c() is true, or logs that the purchase could not be
 * consumed.
 */
package br.com.telvetix.idlefarm;

class PurchaseConsumeListener implements a.a.k {
	final PurchaseFinishedListener purchaseListener;

	PurchaseConsumeListener(PurchaseFinishedListener purchaseListener) {
		this.purchaseListener = purchaseListener;
	}

	@Override
	public void a(a.a.r purchase, a.a.p result) {
		purchaseListener.activity.purchasePending = false;
		if(result.c()) {
			purchaseListener.activity.disableAds();
			purchaseListener.activity.supportInvalidateOptionsMenu();
		} else {
			AppLog.debug("Unable to consume purchase");
		}
	}
}
