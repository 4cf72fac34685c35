package br.com.telvetix.idlefarm;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

/**
 * Confirms a game reset, then reports the resulting cash multiplier to analytics.
 */
class ResetConfirmListener implements DialogInterface.OnClickListener {
    final UpgradeClickListener listener;

    ResetConfirmListener(UpgradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The reset runs before the event is sent, so the tracked value is the cash multiplier after the
        // reset.
        GameEngine.getInstance().resetGame();
        // Track the increase with google analytics
        App.instance.getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Game")
                .setAction("Increased multiplier")
                .setValue(GameEngine.getInstance().cashMultiplier)
                .build());
        dialog.dismiss();
    }
}
