/*
 * Handles a finished purchase. purchasePending is cleared first and set again only where
 * gameHelper.a receives a follow-up listener, InventoryListener or PurchaseConsumeListener, to
 * finish the work.
 */
package br.com.telvetix.idlefarm;

/**
 * The listener that will execute when the product purchase is finished.
 */
class PurchaseFinishedListener implements a.a.m {
	final MainActivity activity;

	PurchaseFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a.a.p result, a.a.r purchase) {
		activity.purchasePending = false;
		// result.a() then picks the path; any code not listed below reaches onIapError.
		if(result.d()) {
			// 7: item already owned
			if(result.a() == 7) {
				AppLog.debug("Item already owned, consuming...");
				activity.purchasePending = true;
				activity.gameHelper.a(new InventoryListener(this));
				return;
			}
			// 1 and -1005: purchase canceled by the user
			if(result.a() == 1 || result.a() == -1005) {
				return;
			}
			AppLog.debug("Error purchasing: " + result);
			activity.onIapError();
			return;
		}

		// Only the remove_ads sku is consumed; other skus are logged and purchasePending stays
		// false.
		if(purchase.b().equals("remove_ads")) {
			AppLog.debug("Sucesso na compra de " + purchase.b() + ", consumindo");
			activity.purchasePending = true;
			activity.gameHelper.a(purchase, new PurchaseConsumeListener(this));
		} else {
			AppLog.warning("Sucesso na compra, sku desconhecido: " + purchase.b());
		}
	}
}
