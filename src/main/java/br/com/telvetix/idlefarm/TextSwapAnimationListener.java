/*
 * Finishes a two-step label swap. UpgradesFragment.animateTextChange slides a label out to the
 * left and attaches this listener with the new text. When that slide ends, the listener sets the
 * text and slides the label back in from the same offset.
 */
package br.com.telvetix.idlefarm;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

class TextSwapAnimationListener implements Animation.AnimationListener {
    final UpgradesFragment fragment;
    final TextView view;
    final String text;

    TextSwapAnimationListener(UpgradesFragment fragment, TextView view, String text) {
        this.fragment = fragment;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Unset the animation listener on the old animation
        animation.setAnimationListener(null);
        // The text changes while the label sits shifted left by its width plus margin, so the swap
        // happens out of place.
        view.setText(text);

        // Set up the new animation
        int animateLeft = (int) fragment.getResources().getDimension(R.dimen.activity_horizontal_margin);
        animateLeft += view.getWidth();

        // negative the value to animate the opposite way
        animateLeft *= -1;
        // The slide-in starts where the slide-out ended: width 300 px plus margin 16 px gives
        // -316, moving back to 0.
        TranslateAnimation newAnimation =
                new TranslateAnimation(animateLeft, 0, 0, 0);
        newAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        newAnimation.setDuration(200);

        view.startAnimation(newAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
