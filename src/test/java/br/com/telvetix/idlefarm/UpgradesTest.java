/*
 * Checks the upgrades page. It covers buying the product level and the nine stat upgrades, the
 * caps that disable buy buttons, the restart that doubles the cash multiplier, the dialog shown at
 * the top multiplier, and the timing of the interstitial ad. Tests either give cash through the
 * engine or write saved values through the App setters before start. They then press page and
 * dialog buttons with idle time after each, so labels and states update before the checks.
 */
package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

public class UpgradesTest extends GameTestBase {
    /**
     * Three buttons per stage, in the order level, auto, critical: index i picks the stage by i /
     * 3 and the counter by i % 3.
     */
    private static final int[] BUY = {R.id.upgrade_action1_buy, R.id.upgrade_action1_auto_buy,
            R.id.upgrade_action1_critical_buy, R.id.upgrade_action2_buy, R.id.upgrade_action2_auto_buy,
            R.id.upgrade_action2_critical_buy, R.id.upgrade_action3_buy, R.id.upgrade_action3_auto_buy,
            R.id.upgrade_action3_critical_buy};

    /**
     * The dialog Robolectric saw built most recently; it can still be read after it is dismissed.
     */
    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        idle(500);
    }

    /**
     * The last hit sent to the app's tracker; it fails if no hit was sent.
     */
    private Map<String, String> lastHit() {
        return App.instance.getTracker().getHits().get(App.instance.getTracker().getHits().size() - 1);
    }

    @Test
    public void productLevelIsBoughtAtExactlyItsCost() {
        start();
        tab(1);
        // 451 is one short of the $452.00 price, so the button stays off until one more is added,
        // and the purchase then leaves cash at exactly 0.
        game().addCash(451);
        assertEquals("$452.00", text(R.id.upgrade_product_buy));
        assertFalse(enabled(R.id.upgrade_product_buy));
        game().addCash(1);
        click(R.id.upgrade_product_buy, 1);
        assertEquals(0, game().cash);
        assertEquals(1, game().numUpgrades);
        // The new product shows on both pages, the farm rating moves to 1, and the first bar's
        // maximum becomes the requirement for level 1.
        assertEquals("Product: Radish seed", text(R.id.upgrade_product_label));
        assertEquals("Product: Radish seed", text(R.id.game_product));
        assertEquals(1, ((RatingBar) activity.findViewById(R.id.game_rating_bar)).getProgress());
        assertEquals(Inventory.levelRequirement(1), ((ProgressBar) activity.findViewById(R.id.game_progressbar_1)).getMax());
    }

    @Test
    public void nineStatUpgradesRaiseTheirCounters() {
        start();
        tab(1);
        game().addCash(10000);
        // For each button, the price on its label before the click must equal the cash it took,
        // formatted as currency in the default locale, and each purchase adds exactly one upgrade.
        for (int i = 0; i < BUY.length; i++) {
            ItemStats stat = i < 3 ? game().primaryStat : i < 6 ? game().secondaryStat : game().tertiaryStat;
            String cost = text(BUY[i]);
            long cash = game().cash;
            click(BUY[i], 1);
            assertEquals(1, i % 3 == 0 ? stat.level : i % 3 == 1 ? stat.auto : stat.critical);
            assertEquals(cost, java.text.NumberFormat.getCurrencyInstance().format(cash - game().cash));
            assertEquals(i + 1, game().numUpgrades);
        }
        assertEquals("Plant with: Stick", text(R.id.upgrade_action1_label));
        assertEquals("Harvest with: Basket", text(R.id.upgrade_action2_label));
        assertEquals("Sell at: Table", text(R.id.upgrade_action3_label));
        assertEquals("Auto: 1", text(R.id.upgrade_action2_auto_label));
        assertEquals("Critical: 1", text(R.id.upgrade_action3_critical_label));
    }

    @Test
    public void capsDisableTheButtons() {
        // Saved values are written before start, so the engine begins one below the top product
        // level with three stats at their cap.
        App.setProductLevel(Inventory.maxLevel - 1);
        App.setFirstItemLevel(ItemStats.MAX);
        App.setSecondItemAuto(ItemStats.MAX);
        App.setThirdItemCritical(ItemStats.MAX);
        App.setGameCash(Long.MAX_VALUE / 2);
        start();
        tab(1);
        // Capped items turn their buttons off even with ample cash, an uncapped one stays on, and
        // the label shows the top planting tool.
        assertFalse(enabled(R.id.upgrade_product_buy));
        assertFalse(enabled(R.id.upgrade_action1_buy));
        assertFalse(enabled(R.id.upgrade_action2_auto_buy));
        assertFalse(enabled(R.id.upgrade_action3_critical_buy));
        assertTrue(enabled(R.id.upgrade_action1_auto_buy));
        assertEquals("Plant with: Planting satellite", text(R.id.upgrade_action1_label));
    }

    @Test
    public void restartNeedsMoreThanEightyPercentAndDoublesTheMultiplier() {
        start();
        tab(1);
        // At 247 upgrades restart stays off. At 248, the purchase of 50 brings the count to 249,
        // leaves 450 in cash and gives the restart something to clear, along with the seed added
        // next.
        game().numUpgrades = 247;
        game().addCash(500);
        assertFalse(enabled(R.id.upgrade_restart_game_button));
        game().numUpgrades = 248;
        click(R.id.upgrade_action1_buy, 1);
        Inventory.getInstance().addItem(new PrimaryItem(0, false));

        click(R.id.upgrade_restart_game_button, 1);
        assertEquals("Restart", shadowOf(dialog()).getTitle());
        // Cancelling closes the dialog and changes nothing: 450 left and multiplier 1.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertEquals(450, game().cash);
        assertEquals(1, game().cashMultiplier);

        click(R.id.upgrade_restart_game_button, 1);
        // Confirming clears the cash, the upgrades, the stat levels and the inventory. It doubles
        // the multiplier in the engine and in the saved value and sends the new value as a hit.
        // Restart stays disabled because the count is back at 0.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, game().cash);
        assertEquals(0, game().numUpgrades);
        assertEquals(0, game().primaryStat.level);
        assertFalse(Inventory.getInstance().hasPrimaryItems());
        assertEquals(2, game().cashMultiplier);
        assertEquals(2, App.getCashMultiplier());
        assertEquals("Increased multiplier", lastHit().get("action"));
        assertEquals("2", lastHit().get("value"));
        assertFalse(enabled(R.id.upgrade_restart_game_button));
    }

    @Test
    public void overflowingMultiplierShowsTheStoreLinks() {
        start();
        tab(1);
        // The fields are written directly and addCash(0) runs before the press; at 1 << 30 the
        // test expects the top-multiplier dialog instead of a restart.
        game().cashMultiplier = 1 << 30;
        game().numUpgrades = 300;
        game().addCash(0);
        click(R.id.upgrade_restart_game_button, 1);
        assertEquals("Maximum multiplier", shadowOf(dialog()).getTitle());
        assertEquals("Max multiplier achieved", lastHit().get("action"));
        assertEquals("iRestaurant", dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        // The positive button opens a store search and closes the dialog, and the multiplier is
        // left unchanged.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://search?q=iBlacksmith", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog().isShowing());
        assertEquals(1 << 30, game().cashMultiplier);
    }

    @Test
    public void interstitialShowsOnlyAfterHundredSecondsAndReloads() {
        start();
        tab(1);
        game().addCash(10000);
        UpgradesFragment page = (UpgradesFragment) activity.getFragmentManager().getFragments().get(1);
        // At exactly 100 s since the last ad, no interstitial shows. One more millisecond makes it
        // show, which sets a new ad time and leaves a loaded ad ready for the next one.
        long exactly = SystemClock.elapsedRealtime() - 100000;
        UpgradesFragment.lastAdTime = exactly;
        click(R.id.upgrade_action1_buy, 1);
        assertEquals(exactly, UpgradesFragment.lastAdTime);

        idle(1);
        click(R.id.upgrade_action1_buy, 1);
        assertNotEquals(exactly, UpgradesFragment.lastAdTime);
        assertTrue(page.interstitialAd.isLoaded());

        // A new, unloaded ad is followed by a failed load. The test expects the reload at 5 s, so
        // the ad is still unloaded after 4900 ms and loaded after 100 ms more.
        page.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        new AdLoadListener(page).onAdFailedToLoad(0);
        idle(4900);
        assertFalse(page.interstitialAd.isLoaded());
        idle(100);
        assertTrue(page.interstitialAd.isLoaded());
    }
}
