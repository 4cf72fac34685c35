/*
 * Checks the options menu: the item that removes ads and the sound switch. Each look at the menu
 * builds a new RoboMenu and runs the activity's create and prepare callbacks on it, so visibility
 * and checked state match the state at that moment. buyRemoveAds passes a number to gameHelper.b
 * before clicking the remove-ads item, and the tests read the outcome for each number from
 * App.getShowAds, purchasePending, the menu and the toasts.
 */
package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTestBase {
    /**
     * A new menu each call, so no state is kept from earlier menus.
     */
    private Menu menu() {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private boolean removeAdsShown() {
        return menu().findItem(R.id.action_remove_ads).isVisible();
    }

    private void buyRemoveAds(int answer) {
        activity.gameHelper.b(answer);
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
    }

    @Test
    public void unpaidByDefaultAndPaidRemovesTheAds() {
        start();
        assertTrue(activity.billingReady);
        assertTrue(removeAdsShown());
        // A click without a number passed first leaves ads on and nothing pending.
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertTrue(App.getShowAds());
        assertFalse(activity.purchasePending);
        assertTrue(removeAdsShown());

        // With 0, ads go off and the menu item hides.
        buyRemoveAds(0);
        assertFalse(App.getShowAds());
        assertFalse(activity.purchasePending);
        assertFalse(removeAdsShown());

        tab(1);
        game().addCash(100);
        // The last ad time is moved 200 s back, past the 100 s gap UpgradesTest checks. Buying an
        // upgrade must still leave it untouched once ads are off.
        UpgradesFragment.lastAdTime = SystemClock.elapsedRealtime() - 200000;
        long lastAd = UpgradesFragment.lastAdTime;
        click(R.id.upgrade_action1_buy, 1);
        assertEquals(lastAd, UpgradesFragment.lastAdTime);
    }

    @Test
    public void alreadyOwnedIsQueriedAndConsumed() {
        start();
        // With 7, the outcome matches a completed purchase.
        buyRemoveAds(7);
        assertFalse(App.getShowAds());
        assertFalse(activity.purchasePending);
    }

    @Test
    public void purchaseFinishedBranches() {
        start();
        // With -1005, ads stay on and no toast shows. With 6, the store failure toast shows.
        // Neither leaves a purchase pending.
        buyRemoveAds(-1005);
        assertTrue(App.getShowAds());
        assertEquals(0, ShadowToast.shownToastCount());

        buyRemoveAds(6);
        assertEquals("The store could not complete the purchase.", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getShowAds());
        assertFalse(activity.purchasePending);

        activity.gameHelper.b(0);
        // With the product name "other", ads stay on and nothing is pending.
        activity.gameHelper.a(activity, "other", 1, new PurchaseFinishedListener(activity));
        assertTrue(App.getShowAds());
        assertFalse(activity.purchasePending);
    }

    @Test
    public void soundSwitchSurvivesARestart() {
        start();
        // Sound is on by default. Turning it off must survive restart(1), be reported by isMuted
        // and stop the action sound from playing, and turning it back on makes the next tap play
        // it.
        assertTrue(menu().findItem(R.id.action_sound).isChecked());
        shadowOf(activity).clickMenuItem(R.id.action_sound);
        assertFalse(menu().findItem(R.id.action_sound).isChecked());
        restart(1);
        assertTrue(game().isMuted());
        assertFalse(menu().findItem(R.id.action_sound).isChecked());
        click(R.id.game_button_1, 1);
        assertFalse(shadowOf(game().soundPool).wasResourcePlayed(R.raw.game_action));

        shadowOf(activity).clickMenuItem(R.id.action_sound);
        click(R.id.game_button_1, 1);
        assertTrue(shadowOf(game().soundPool).wasResourcePlayed(R.raw.game_action));
    }
}
