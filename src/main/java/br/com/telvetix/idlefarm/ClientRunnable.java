package br.com.telvetix.idlefarm;

import com.google.android.gms.games.Games;

/**
 * The runnable that hands the games API client and the pager view to the games library.
 */
class ClientRunnable implements Runnable {
	final MainActivity activity;

	ClientRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Games.setViewForPopups(activity.getApiClient(), activity.pager);
	}
}
