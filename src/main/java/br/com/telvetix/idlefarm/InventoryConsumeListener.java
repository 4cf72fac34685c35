package br.com.telvetix.idlefarm;

/**
 * The listener that will execute upon the conclusion of a purchase consumption started from the inventory query.
 */
class InventoryConsumeListener implements a.a.k {
	final InventoryListener inventoryListener;

	InventoryConsumeListener(InventoryListener inventoryListener) {
		this.inventoryListener = inventoryListener;
	}

	@Override
	public void a(a.a.r purchase, a.a.p result) {
		// Cleared whatever the result, so a failed consumption still allows a new purchase.
		inventoryListener.purchaseListener.activity.purchasePending = false;
		if(result.c()) {
			// Ads are removed only after the consumption succeeds.
			inventoryListener.purchaseListener.activity.disableAds();
			inventoryListener.purchaseListener.activity.supportInvalidateOptionsMenu();
		} else {
			AppLog.debug("Unable to consume purchase");
		}
	}
}
