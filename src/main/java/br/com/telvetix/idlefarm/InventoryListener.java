/*
 * Handles the inventory result passed to a(): when result.c() is true and the inventory holds a
 * "remove_ads" purchase, that purchase goes to gameHelper.a with an InventoryConsumeListener,
 * which later clears purchasePending.
 */
package br.com.telvetix.idlefarm;

/**
 * The listener that will execute when the inventory query is finished.
 */
class InventoryListener implements a.a.o {
	final PurchaseFinishedListener purchaseListener;

	InventoryListener(PurchaseFinishedListener purchaseListener) {
		this.purchaseListener = purchaseListener;
	}

	@Override
	public void a(a.a.p result, a.a.q inventory) {
		if(result.c()) {
			a.a.r ad_purchase = inventory.a("remove_ads");
			if(ad_purchase != null) {
				purchaseListener.activity.gameHelper.a(ad_purchase, new InventoryConsumeListener(this));
			}
			AppLog.debug("Sucesso na busca do inventario");
		} else {
			AppLog.debug("Fracasso na busca do inventario, " + result.toString());
		}
	}
}
