/*
 * Handles every button click on the upgrades screen. It may first show an interstitial ad, then
 * switches on the view id to a GameEngine purchase for the product or one of three stats, and
 * refreshes only the labels of that row. The restart button opens either a reset confirmation,
 * whose buttons are ResetConfirmListener and CancelDialogListener, or a max-multiplier dialog.
 * Every click ends by re-checking whether restart is enabled.
 */
package br.com.telvetix.idlefarm;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class UpgradeClickListener implements View.OnClickListener {
    final UpgradesFragment fragment;

    UpgradeClickListener(UpgradesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An ad shows only when it is loaded, ads are on, and more than 100000 ms (100 s) of
        // elapsed realtime have passed since the last one. lastAdTime is static, so every fragment
        // instance shares this gap.
        if (fragment.interstitialAd != null && fragment.interstitialAd.isLoaded() && App.getShowAds() && SystemClock.elapsedRealtime() - UpgradesFragment.lastAdTime > 100000) {
            fragment.interstitialAd.show();
            // The time is stamped after show(), so the next ad waits a full 100 s from this one.
            UpgradesFragment.lastAdTime = SystemClock.elapsedRealtime();
        }
        GameEngine gameEngine = GameEngine.getInstance();

        // Ids not listed fall to default and only get the ad check and the restart re-check.
        switch (view.getId()) {
            case R.id.upgrade_product_buy:
                // Each case calls the matching GameEngine purchase, then refreshes that row's
                // labels; button enabling and prices are not recomputed here, only restart
                // enablement at the end.
                gameEngine.advanceLevel();
                fragment.refreshProductLabel();
                break;
            case R.id.upgrade_action1_buy:
                // primaryStat, secondaryStat and tertiaryStat drive action rows 1, 2 and 3.
                gameEngine.buyLevelUpgrade(gameEngine.primaryStat);
                fragment.refreshAction1Labels();
                break;
            case R.id.upgrade_action1_auto_buy:
                gameEngine.buyAutoUpgrade(gameEngine.primaryStat);
                fragment.refreshAction1Labels();
                break;
            case R.id.upgrade_action1_critical_buy:
                gameEngine.buyCriticalUpgrade(gameEngine.primaryStat);
                fragment.refreshAction1Labels();
                break;
            case R.id.upgrade_action2_buy:
                gameEngine.buyLevelUpgrade(gameEngine.secondaryStat);
                fragment.refreshAction2Labels();
                break;
            case R.id.upgrade_action2_auto_buy:
                gameEngine.buyAutoUpgrade(gameEngine.secondaryStat);
                fragment.refreshAction2Labels();
                break;
            case R.id.upgrade_action2_critical_buy:
                gameEngine.buyCriticalUpgrade(gameEngine.secondaryStat);
                fragment.refreshAction2Labels();
                break;
            case R.id.upgrade_action3_buy:
                gameEngine.buyLevelUpgrade(gameEngine.tertiaryStat);
                fragment.refreshAction3Labels();
                break;
            case R.id.upgrade_action3_auto_buy:
                gameEngine.buyAutoUpgrade(gameEngine.tertiaryStat);
                fragment.refreshAction3Labels();
                break;
            case R.id.upgrade_action3_critical_buy:
                gameEngine.buyCriticalUpgrade(gameEngine.tertiaryStat);
                fragment.refreshAction3Labels();
                break;
            case R.id.upgrade_restart_game_button:
                // Doubling the cash multiplier with int arithmetic wraps to a non-positive value once
                // it reaches 2^30 or above, and that case takes the max-multiplier branch.
                if (GameEngine.getInstance().cashMultiplier * 2 > 0) {
                    // Confirming runs ResetConfirmListener, which resets the game; cancelling only
                    // closes the dialog.
                    new AlertDialog.Builder(view.getContext())
                            .setTitle(fragment.getString(R.string.status_restart))
                            .setMessage(R.string.status_reset_alert_title)
                            .setPositiveButton(fragment.getString(R.string.upgrade_reset_button),
                                    new ResetConfirmListener(this))
                            .setNegativeButton(android.R.string.cancel, new CancelDialogListener(this))
                            .show();
                } else {
                    // Track reaching the max multiplier with google analytics
                    App.instance.getTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("Game")
                            .setAction("Max multiplier achieved")
                            .setValue(1L)
                            .build());
                    // Reached when doubling leaves a non-positive value. Analytics logs value 1,
                    // and no reset is offered, only buttons handled by BlacksmithAppListener and
                    // RestaurantAppListener.
                    new AlertDialog.Builder(view.getContext())
                            .setTitle(fragment.getString(R.string.status_max_multiplier))
                            .setMessage(R.string.status_max_multiplier_text)
                            .setPositiveButton(fragment.getString(R.string.app_iblacksmith),
                                    new BlacksmithAppListener(this))
                            .setNeutralButton(fragment.getString(R.string.app_irestaurant),
                                    new RestaurantAppListener(this))
                            .show();
                }
                break;
            default:
                break;
        }
        // This runs after every click because a purchase can change the upgrade count the restart
        // threshold depends on.
        fragment.updateRestartEnabled();
    }
}
