/*
 * Drives the farm page through GameTestBase and checks its three-stage loop: planting adds seeds
 * to the inventory grid, harvesting turns seeds into vegetables, and selling turns vegetables into
 * cash. Each test starts from a fresh install and taps the stage buttons with click. It then reads
 * the outcome back from the grid names, the progress bars, the button states and the cash label.
 * Critical chances and automation levels are set by writing the engine's stat fields directly, so
 * their effects show without buying upgrades first.
 */
package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import org.junit.Test;

public class GameTest extends GameTestBase {
    /**
     * Joins the name of every grid cell, each followed by ';', so a single string compares the
     * whole inventory in order. An empty grid gives "", and a stack shows as its name with a
     * count, e.g. "Lettuce seed(2);".
     */
    private String grid() {
        GridView grid = activity.findViewById(R.id.game_inventory_grid);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            names.append(((Item) grid.getItemAtPosition(i)).getName()).append(';');
        }
        return names.toString();
    }

    /**
     * Reads the current progress of the bar with the given id; the cast fails if that id is not a
     * ProgressBar.
     */
    private int bar(int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    @Test
    public void plantHarvestSell() {
        start();
        // Before any planting the harvest button is off, as there is nothing to harvest.
        assertFalse(enabled(R.id.game_button_2));
        // Thirteen taps make one seed, and the first bar is expected at 6 rather than back at 0.
        click(R.id.game_button_1, 13);
        assertEquals("Lettuce seed;", grid());
        assertEquals(130 - 124, bar(R.id.game_progressbar_1));
        assertTrue(enabled(R.id.game_button_2));
        assertFalse(enabled(R.id.game_button_3));

        // A second seed stacks into the same cell instead of taking a new one.
        click(R.id.game_button_1, 13);
        assertEquals("Lettuce seed(2);", grid());
        // Harvesting takes one seed from the stack. Thirteen taps make one vegetable and leave the
        // second bar at 6, and 12 more taps finish the second, so those 6 count toward the next
        // harvest.
        click(R.id.game_button_2, 13);
        assertEquals("Lettuce seed;Lettuce;", grid());
        assertEquals(6, bar(R.id.game_progressbar_2));
        click(R.id.game_button_2, 12);
        assertEquals("Lettuce(2);", grid());
        // With no seeds left, harvesting is disabled and the bar reads 0.
        assertFalse(enabled(R.id.game_button_2));
        assertEquals(0, bar(R.id.game_progressbar_2));

        assertTrue(enabled(R.id.game_button_3));
        // Each run of taps sells one Lettuce for $22.00, and once the grid is empty the sell
        // button turns off.
        click(R.id.game_button_3, 13);
        assertEquals("Cash: $22.00", text(R.id.game_cash));
        click(R.id.game_button_3, 12);
        assertEquals("Cash: $44.00", text(R.id.game_cash));
        assertFalse(enabled(R.id.game_button_3));
        assertEquals("", grid());
    }

    @Test
    public void criticalsShowTheirTextAndMultiply() {
        start();
        // A critical value of 100 makes the test expect a critical on this planting, so the
        // outcome does not depend on chance.
        game().primaryStat.critical = 100;
        click(R.id.game_button_1, 13);
        // While shown, the banner must be visible, carry the stage's text and have an animation
        // attached.
        View critical = activity.findViewById(R.id.game_critical_display);
        assertEquals(View.VISIBLE, critical.getVisibility());
        assertEquals("Super seed!", text(R.id.game_critical_display));
        assertNotNull(critical.getAnimation());
        // A critical planting yields a Golden seed instead of a Lettuce seed.
        assertEquals("Golden seed;", grid());

        game().secondaryStat.critical = 100;
        // A critical harvest of the golden seed yields a stack of five.
        click(R.id.game_button_2, 13);
        assertEquals("Bumper crop!", text(R.id.game_critical_display));
        assertEquals("Golden harvest(5);", grid());

        game().tertiaryStat.critical = 100;
        click(R.id.game_button_3, 13);
        assertEquals("Great deal!", text(R.id.game_critical_display));
        // A critical item is worth five times 22, and a critical sale five times that.
        assertEquals("Cash: $550.00", text(R.id.game_cash));
    }

    @Test
    public void automationRunsTheStagesWithoutTaps() {
        start();
        // The cash pays for one automatic planting upgrade bought on the upgrades tab, while
        // harvesting and selling get automation by direct field writes.
        game().addCash(300);
        tab(1);
        click(R.id.upgrade_action1_auto_buy, 1);
        game().secondaryStat.auto = 1;
        game().tertiaryStat.auto = 1;
        long cash = game().cash;
        // Twenty seconds of main looper time with no taps must both earn cash and leave seeds in
        // the inventory.
        idle(20000);
        assertTrue(game().cash > cash);
        assertTrue(Inventory.getInstance().hasPrimaryItems());
    }

    @Test
    public void savesOnLeavingAndCatchesUpOffline() {
        start();
        // Twenty-six taps give two seeds, and restart(0) then checks that the grid, the cash and
        // the harvest automation level survive the activity being destroyed and rebuilt.
        click(R.id.game_button_1, 26);
        game().addCash(1000);
        game().secondaryStat.auto = 1;
        restart(0);
        assertEquals("Lettuce seed(2);", grid());
        assertEquals("Cash: $1,000.00", text(R.id.game_cash));
        assertEquals(1, game().secondaryStat.auto);

        // 124 progress at 40 a second: both seeds are harvested within 10 s away.
        restart(10);
        assertEquals("Lettuce(2);", grid());
        assertFalse(enabled(R.id.game_button_2));

        // Back from the background: the two vegetables sell within 10 s away.
        game().tertiaryStat.auto = 1;
        // The activity is paused and stopped but not destroyed. Ten seconds of looper time pass,
        // and after restart and resume another half second lets the result show.
        controller.pause().stop();
        idle(10000);
        controller.restart().resume();
        idle(500);
        assertEquals("", grid());
        // 1,000 plus two sales of $22 gives $1,044.00.
        assertEquals("Cash: $1,044.00", text(R.id.game_cash));
    }

    @Test
    public void removedPagesHearNoMoreFromTheGame() {
        start();
        // Removing every page fragment must also remove each of them from the engine's listener
        // list.
        FragmentManager fragments = activity.getFragmentManager();
        FragmentTransaction removal = fragments.beginTransaction();
        for (Fragment page : fragments.getFragments()) {
            removal.remove(page);
        }
        removal.commitNow();
        assertTrue(game().listeners.isEmpty());
        // Both pages look up strings on a level change and a game update.
        game().resetGame();
    }

    @Test
    public void actionsPlayTheirSounds() {
        start();
        click(R.id.game_button_1, 13);
        click(R.id.game_button_2, 13);
        click(R.id.game_button_3, 13);
        // After the three stages, both the action sound and the sell sound must have been played
        // on the engine's SoundPool.
        assertTrue(shadowOf(game().soundPool).wasResourcePlayed(R.raw.game_action));
        assertTrue(shadowOf(game().soundPool).wasResourcePlayed(R.raw.game_sell_item));
        game().addCash(100);
        tab(1);
        // Buying the first upgrade must play the upgrade sound.
        click(R.id.upgrade_action1_buy, 1);
        assertTrue(shadowOf(game().soundPool).wasResourcePlayed(R.raw.game_upgrade));
    }
}
