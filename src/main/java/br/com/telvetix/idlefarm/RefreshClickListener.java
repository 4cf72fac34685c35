package br.com.telvetix.idlefarm;

import android.view.View;

/**
 * Submits the current cash to the leaderboard.
 */
class RefreshClickListener implements View.OnClickListener {
    final StatusFragment fragment;

    RefreshClickListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GamesManager.getInstance().submitTotalCash(GameEngine.getInstance().cash);
    }
}
