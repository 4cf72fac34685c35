package br.com.telvetix.idlefarm;

import android.view.View;

import com.google.android.gms.games.Games;

/**
 * Opens the cash leaderboard screen.
 */
class CashLeaderboardClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    CashLeaderboardClickListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(activity.getApiClient(), fragment.getString(R.string.leaderboard_cash)), 0);
    }
}
