/*
 * Forwards each click on the third stage button to GameEngine.onTertiaryButton, which plays a
 * sound and advances selling progress.
 */
package br.com.telvetix.idlefarm;

import android.view.View;

class TertiaryButtonListener implements View.OnClickListener{
    final GameFragment fragment;

    TertiaryButtonListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GameEngine.getInstance().onTertiaryButton();
    }
}
