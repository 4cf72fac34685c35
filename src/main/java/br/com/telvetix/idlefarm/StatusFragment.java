/*
 * Status page with ranking, achievements, rate-app and refresh buttons. onCreateView wires each
 * button and registers the fragment as GamesManager's listener, and onDestroyView undoes both.
 * Connection changes then toggle the buttons that need a games connection.
 */
package br.com.telvetix.idlefarm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Fragment responsible for showing status buttons.
 */
public class StatusFragment extends Fragment implements ConnectionListener {
	Button rankingButton, achievementsButton, rateAppButton, refreshButton;

	public static StatusFragment newInstance() {
		return new StatusFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
		View v = inflater.inflate(R.layout.fragment_status, container, false);
		rankingButton = (Button) v.findViewById(R.id.status_ranking_button);
		achievementsButton = (Button) v.findViewById(R.id.status_achievements_button);
		rateAppButton = (Button) v.findViewById(R.id.status_rate_app);
		refreshButton = (Button) v.findViewById(R.id.status_refresh_status);
		rankingButton.setOnClickListener(new CashLeaderboardClickListener(this));
		achievementsButton.setOnClickListener(new AchievementsClickListener(this));
		rateAppButton.setOnClickListener(new RateAppClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		// Registered after the buttons are found, so a callback arriving from here on finds them
		// set; this plain assignment replaces any earlier listener.
		GamesManager.getInstance().listener = this;
		return v;
	}

	@Override
	public void onDestroyView() {
		rankingButton.setOnClickListener(null);
		achievementsButton.setOnClickListener(null);
		rateAppButton.setOnClickListener(null);
		refreshButton.setOnClickListener(null);
		// Unregistered before the view goes away, so GamesManager stops calling into this
		// fragment's buttons.
		GamesManager.getInstance().listener = null;
		super.onDestroyView();
	}

	/**
	 * rateAppButton is left out, so it stays usable while disconnected.
	 */
	private void setButtonsEnabled(boolean enabled) {
		rankingButton.setEnabled(enabled);
		achievementsButton.setEnabled(enabled);
		refreshButton.setEnabled(enabled);
	}

	@Override
	public void onConnectionChanged(boolean connected) {
		setButtonsEnabled(connected);
	}
}
