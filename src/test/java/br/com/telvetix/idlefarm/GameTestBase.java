package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the app as a fresh install: the singletons of an earlier test are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void freshInstall() throws Exception {
        // These singletons outlive a test in the same JVM, so each is nulled and rebuilt from the
        // save.
        GameEngine.instance = null;
        dropInventory();
        GamesManager.instance = null;
        // The Games fakes record unlocks and scores in static collections, which would otherwise
        // carry over between tests.
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.bestScores.clear();
        // Puts the last ad 50 s back, so no interstitial is due yet. UpgradesTest shows that one
        // needs more than 100 s.
        UpgradesFragment.lastAdTime = SystemClock.elapsedRealtime() - 50000;
    }

    /** Drops the inventory singleton, so the next use loads it from the save. */
    static void dropInventory() throws Exception {
        // Reached by reflection, unlike the two fields above, which are assigned directly.
        Field inventory = Inventory.class.getDeclaredField("instance");
        inventory.setAccessible(true);
        inventory.set(null, null);
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Half a second lets start-up posts and animations run before the first assert.
        idle(500);
        return activity;
    }

    /** Leaves the app, lets the time pass and comes back in the same process. */
    void restart(long seconds) {
        // Destroying the activity makes start() build a new one that loads the save.
        controller.pause().stop().destroy();
        // The main looper's clock moves on by the time away, so the game sees that time pass.
        idle(seconds * 1000);
        start();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks an enabled view, as a tap would, and lets the label animations end. */
    void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            View view = activity.findViewById(id);
            // performClick fires even on a disabled view, so this assert limits the test to taps a
            // player could make.
            assertTrue(view.isEnabled());
            view.performClick();
        }
        idle(500);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean enabled(int id) {
        return activity.findViewById(id).isEnabled();
    }

    void tab(int position) {
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(position));
    }

    static GameEngine game() {
        return GameEngine.getInstance();
    }
}
