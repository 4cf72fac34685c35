package br.com.telvetix.idlefarm;

/**
 * The listener that is triggered once the in-app billing setup is finished.
 */
class SetupFinishedListener implements a.a.n {
	final MainActivity activity;

	SetupFinishedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(a.a.p result) {
		// Any failed setup reports the error and leaves billingReady unset.
		if (result.d()) {
			AppLog.debug("Problem setting up In-app Billing: " + result);
			activity.onIapError();
			return;
		}
		activity.billingReady = true;
		// Rebuilds the options menu so it reflects that billing is now available.
		activity.supportInvalidateOptionsMenu();
	}
}
