/*
 * Forwards each click on the second stage button to GameEngine.onSecondaryButton, which plays a
 * sound and converts primary progress.
 */
package br.com.telvetix.idlefarm;

import android.view.View;

class SecondaryButtonListener implements View.OnClickListener {
    final GameFragment fragment;

    SecondaryButtonListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GameEngine.getInstance().onSecondaryButton();
    }
}
