/*
 * Checks what the game sends to the Games achievements and cash leaderboard records, which the
 * base class empties before each test. Sign-in happens on start. A failed sign-in turns off the
 * status buttons that need the connection and keeps any achievement or score from being recorded.
 * While connected, achievements unlock from play events and cash thresholds, and the cash
 * leaderboard gets the current cash on pause, on refresh and on reset.
 */
package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.Games;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class GamesServiceTest extends GameTestBase {
    @Test
    public void startSignsInAndTheStatusButtonsFollowTheConnection() {
        start();
        // A plain start must leave the player connected and the pager set as the view for game
        // popups.
        assertTrue(GamesManager.getInstance().isConnected());
        assertSame(activity.pager, Games.popupView);
        tab(2);
        assertTrue(enabled(R.id.status_ranking_button));
        assertTrue(enabled(R.id.status_refresh_status));

        // Calling the failure callback directly drops the connection. Only the rate button is
        // expected to stay on.
        activity.onSignInFailed();
        assertFalse(GamesManager.getInstance().isConnected());
        assertFalse(enabled(R.id.status_ranking_button));
        assertFalse(enabled(R.id.status_achievements_button));
        assertFalse(enabled(R.id.status_refresh_status));
        assertTrue(enabled(R.id.status_rate_app));
    }

    @Test
    public void achievementsUnlockAsThePlayGoes() {
        start();
        game().addCash(100);
        tab(1);
        // One upgrade purchase, critical planting, harvest and sale, 31 seeds and 31 vegetables, a
        // million in cash, 308 upgrades and a level advance must together unlock exactly these
        // eight achievements and no others.
        click(R.id.upgrade_action1_buy, 1);
        tab(0);
        game().primaryStat.critical = 100;
        game().secondaryStat.critical = 100;
        game().tertiaryStat.critical = 100;
        click(R.id.game_button_1, 13);
        click(R.id.game_button_2, 13);
        click(R.id.game_button_3, 13);
        // Items are added straight to the inventory, without taps.
        for (int i = 0; i < 31; i++) {
            Inventory.getInstance().addItem(new PrimaryItem(0, false));
            Inventory.getInstance().addItem(new SecondaryItem(0, false));
        }
        game().addCash(1000000);
        game().numUpgrades = 308;
        game().advanceLevel();
        assertEquals(new HashSet<>(Arrays.asList("achievement_first_upgrade", "achievement_what_the",
                "achievement_harvest_more_than_you_sow", "achievement_great_deal",
                "achievement_seeding_spree", "achievement_vegetable_lover", "achievement_millionaire",
                "achievement_cutting_edge")), Games.Achievements.unlocked);
    }

    @Test
    public void savingRestartingAndRefreshSubmitTheCash() {
        start();
        // Pausing records the current cash of 700. After 300 more, refresh records 1000. Reset
        // records 1500, the cash it held before clearing.
        game().addCash(700);
        controller.pause();
        assertEquals(700, (long) Games.Leaderboards.bestScores.get("leaderboard_cash"));
        controller.resume();
        game().addCash(300);
        tab(2);
        click(R.id.status_refresh_status, 1);
        assertEquals(1000, (long) Games.Leaderboards.bestScores.get("leaderboard_cash"));
        game().addCash(500);
        game().resetGame();
        assertEquals(1500, (long) Games.Leaderboards.bestScores.get("leaderboard_cash"));
    }

    @Test
    public void statusButtonsOpenTheirScreens() {
        start();
        tab(2);
        // Each status button starts an activity, and the shadow's next started intent shows which
        // one: the leaderboard view with the cash board, the achievements view, then the store
        // page for the app's package.
        click(R.id.status_ranking_button, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", intent.getAction());
        assertEquals("leaderboard_cash", intent.getStringExtra("leaderboard"));
        click(R.id.status_achievements_button, 1);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.status_rate_app, 1);
        assertEquals("market://details?id=br.com.telvetix.idlefarm", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nothingReachesTheServiceWhileSignedOut() {
        start();
        // After a failed sign-in, two million in cash, a level advance and a pause must still
        // leave both records empty.
        activity.onSignInFailed();
        game().addCash(2000000);
        game().advanceLevel();
        controller.pause();
        assertTrue(Games.Achievements.unlocked.isEmpty());
        assertTrue(Games.Leaderboards.bestScores.isEmpty());
    }

    @Test
    public void eachCashThresholdUnlocksOnce() {
        start();
        // Reaching a million unlocks the millionaire achievement once. After it is removed,
        // dropping one below the threshold and back must not unlock it again, while a billion
        // unlocks only the next one.
        game().addCash(1000000);
        assertTrue(Games.Achievements.unlocked.remove("achievement_millionaire"));
        game().addCash(-1);
        game().addCash(1);
        assertTrue(Games.Achievements.unlocked.isEmpty());
        game().addCash(1000000000);
        assertEquals(new HashSet<>(Arrays.asList("achievement_billionaire")), Games.Achievements.unlocked);
    }
}
