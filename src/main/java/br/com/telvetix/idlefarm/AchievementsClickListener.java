package br.com.telvetix.idlefarm;

import android.view.View;

import com.google.android.gms.games.c_2;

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
        activity.startActivityForResult(c_2.b(activity.e()), 0);
    }
}
