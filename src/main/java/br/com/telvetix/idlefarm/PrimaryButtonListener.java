/*
 * Forwards each click on the first stage button to GameEngine.onPrimaryButton, which plays the
 * action sound and adds level-bonus progress.
 */
package br.com.telvetix.idlefarm;

import android.view.View;

class PrimaryButtonListener implements View.OnClickListener {
    final GameFragment fragment;

    PrimaryButtonListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GameEngine.getInstance().onPrimaryButton();
    }
}
