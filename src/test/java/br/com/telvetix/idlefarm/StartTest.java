/*
 * Checks the main screen's three tabs and its pager. Each tab shows its own page, the tabs and the
 * pager follow each other, and leaving a page sends the time spent on it to the app's tracker as a
 * hit with the page title and a value in milliseconds.
 */
package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;

import org.junit.Test;

import java.util.Map;

public class StartTest extends GameTestBase {
    @Test
    public void opensOnThreeTabsThatShowTheirPages() {
        start();
        ActionBar bar = activity.getActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("FARM", bar.getTabAt(0).getText());
        assertEquals("UPGRADES", bar.getTabAt(1).getText());
        assertEquals("STATUS", bar.getTabAt(2).getText());
        assertEquals(0, bar.getSelectedNavigationIndex());
        // isShown also requires every ancestor to be visible, so it tells the current page apart
        // from the others.
        assertTrue(activity.findViewById(R.id.game_button_1).isShown());
        assertFalse(activity.findViewById(R.id.upgrade_cash).isShown());

        bar.selectTab(bar.getTabAt(1));
        assertEquals(1, activity.pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.upgrade_cash).isShown());
        assertFalse(activity.findViewById(R.id.game_button_1).isShown());

        bar.selectTab(bar.getTabAt(2));
        assertTrue(activity.findViewById(R.id.status_rate_app).isShown());
        assertFalse(activity.findViewById(R.id.upgrade_cash).isShown());
    }

    @Test
    public void pagerAndTabsStayInStepAndPageTimeGoesToAnalytics() {
        start();
        idle(3000);
        // Setting the pager directly must move the tab. The first hit records at least 3500 ms on
        // the farm page: the 500 ms idle in start plus the 3000 ms here.
        activity.pager.setCurrentItem(2);
        assertEquals(2, activity.getActionBar().getSelectedNavigationIndex());
        Map<String, String> hit = App.instance.getTracker().getHits().get(0);
        assertEquals("FARM", hit.get("action"));
        assertTrue(Long.parseLong(hit.get("value")) >= 3500);

        idle(1000);
        // Selecting a tab must move the pager, and the second hit records the 1000 ms on the
        // status page, within 100 ms.
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(0));
        assertEquals(0, activity.pager.getCurrentItem());
        hit = App.instance.getTracker().getHits().get(1);
        assertEquals("STATUS", hit.get("action"));
        assertEquals(1000, Long.parseLong(hit.get("value")), 100);
    }
}
