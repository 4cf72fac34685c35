package br.com.telvetix.idlefarm;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Singleton gate to the games service: achievements and the cash leaderboard reach it only while
 * signed in.
 */
public class GamesManager {
	static GamesManager instance;
	ConnectionListener listener;
	private GoogleApiClient client;

	public static GamesManager getInstance() {
		if (instance == null) {
			instance = new GamesManager();
		}
		return instance;
	}

	/**
	 * Set from the sign-in callbacks: the signed-in API client, or null when sign-in failed.
	 */
	public void setClient(GoogleApiClient client) {
		this.client = client;
		if (listener != null) {
			listener.onConnectionChanged(isConnected());
		}
	}

	public boolean isConnected() {
		return client != null && client.isConnected();
	}

	private void unlock(int achievementId) {
		if (isConnected()) {
			Games.Achievements.unlock(client, App.instance.getString(achievementId));
		}
	}

	public void unlockFirstUpgrade() {
		unlock(R.string.achievement_first_upgrade);
	}

	public void unlockCuttingEdge() {
		unlock(R.string.achievement_cutting_edge);
	}

	public void unlockWhatTheAchievement() {
		unlock(R.string.achievement_what_the);
	}

	public void unlockHarvestMoreThanYouSow() {
		unlock(R.string.achievement_harvest_more_than_you_sow);
	}

	public void unlockGreatDeal() {
		unlock(R.string.achievement_great_deal);
	}

	public void unlockMillionaire() {
		unlock(R.string.achievement_millionaire);
	}

	public void unlockBillionaire() {
		unlock(R.string.achievement_billionaire);
	}

	public void unlockSeedingSpree() {
		unlock(R.string.achievement_seeding_spree);
	}

	public void unlockVegetableLover() {
		unlock(R.string.achievement_vegetable_lover);
	}

	public void submitTotalCash(long cash) {
		if (isConnected()) {
			Games.Leaderboards.submitScore(client, App.instance.getString(R.string.leaderboard_cash), cash);
		}
	}
}
