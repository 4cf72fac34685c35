package br.com.telvetix.idlefarm;

import android.view.View;

import com.google.android.gms.games.Games;

/**
 * Opens the achievements screen.
 */
class AchievementsClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    AchievementsClickListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.startActivityForResult(Games.Achievements.getAchievementsIntent(activity.getApiClient()), 0);
    }
}
