/*
 * main runs the single test method through JUnitCore, prints any failure traces and exits with 0
 * on success or 1 otherwise. play splits each input line into a command and an argument, resolves
 * view and menu names to resource ids, and calls show after each command. show prints the tabs,
 * then either the open dialog or the page's view tree, then new toasts, ad changes, started
 * intents and the visible menu items. The fields toasts and lastAdTime hold what was last printed,
 * so only changes are reported.
 */
package br.com.telvetix.idlefarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start (not a test): runs MainActivity in Robolectric, its host, and plays it with the lines
 * read from standard input. Each line but "wait" also lets half a second pass, so that animations
 * end; then the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * Printed at start and for any unknown command.
     */
    private static final String HELP = "tab N|NAME, click ID, menu ID, wait SECONDS, restart SECONDS, quit";
    private ActivityController<MainActivity> controller;
    /**
     * Number of toasts already printed; show prints a toast only once Robolectric's count passes
     * this.
     */
    private int toasts;
    /**
     * Ad time seen when the class is built; any later change is reported as an interstitial.
     */
    private long lastAdTime = UpgradesFragment.lastAdTime;

    public static void main(String[] args) {
        // JUnitCore runs play under the Robolectric runner, which sets up the Android environment
        // the activity needs.
        Result result = new JUnitCore().run(Play.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // setup drives the activity through create, start and resume before the first screen is
        // printed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println(HELP);
        GameTestBase.idle(500);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The line splits once, at the first run of whitespace, e.g. "click game_button_1"
            // gives command "click" and arg "game_button_1". A line with no argument gets "" as
            // arg, and an empty line falls to the default case.
            String[] words = line.trim().split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            // Fetched for each line, since restart replaces the controller and its activity.
            MainActivity activity = controller.get();
            try {
                switch (words[0]) {
                    case "tab":
                        ActionBar bar = activity.getActionBar();
                        for (int i = 0; i < bar.getTabCount(); i++) {
                            // A tab matches by its 1-based number or by its title ignoring case,
                            // so "tab 2" and "tab upgrades" pick the same tab. No match leaves the
                            // selection as it was.
                            if (arg.equals(String.valueOf(i + 1)) || arg.equalsIgnoreCase(bar.getTabAt(i).getText().toString())) {
                                bar.selectTab(bar.getTabAt(i));
                            }
                        }
                        break;
                    case "click":
                        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                        // A showing dialog is searched instead of the activity, since its buttons
                        // are not in the activity's view tree.
                        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
                        View view = root.findViewById(id(activity, arg));
                        // A missing or disabled view is reported as an error instead of being
                        // clicked, as a tap could not reach it either.
                        if (view == null || !view.isEnabled()) throw new IllegalArgumentException(arg + ": not here or disabled");
                        view.performClick();
                        break;
                    case "menu":
                        shadowOf(activity).clickMenuItem(id(activity, arg));
                        break;
                    case "wait":
                        // Half a second is taken off because the end of the loop adds it back, so
                        // "wait 3" passes 3 s in all. Anything under 1 s clamps to 0 and still
                        // passes 0.5 s.
                        GameTestBase.idle(Math.max(0, Long.parseLong(arg) * 1000 - 500));
                        break;
                    case "restart":
                        // Destroys and rebuilds the activity in the same process after the given
                        // seconds of looper time, as GameTestBase.restart does.
                        controller.pause().stop().destroy();
                        GameTestBase.idle(Long.parseLong(arg) * 1000);
                        controller = Robolectric.buildActivity(MainActivity.class).setup();
                        break;
                    case "quit":
                        // Returning ends the test normally, so main exits with 0.
                        return;
                    default:
                        System.out.println(HELP);
                        // Unknown commands print HELP and skip both the half-second wait and the
                        // screen print.
                        continue;
                }
            } catch (RuntimeException e) {
                // A bad number or a missing view is printed after "!", and play goes on to the
                // wait and the screen print.
                System.out.println("! " + e.getMessage());
            }
            GameTestBase.idle(500);
            show();
        }
    }

    private static int id(MainActivity activity, String name) {
        // Looks the name up among the app's ids first and then among the platform's, so dialog
        // buttons such as button1 resolve.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    private void show() {
        MainActivity activity = controller.get();
        ActionBar bar = activity.getActionBar();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < bar.getTabCount(); i++) {
            String title = bar.getTabAt(i).getText().toString();
            // The selected tab is wrapped in angle brackets.
            tabs.append(i == bar.getSelectedNavigationIndex() ? " <" + title + ">" : " " + title);
        }
        System.out.println("==== tabs:" + tabs);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A showing dialog replaces the page in the output: its title, its message and up to three
        // standard buttons.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            show(dialog.getWindow().getDecorView().findViewById(android.R.id.button1));
            show(dialog.getWindow().getDecorView().findViewById(android.R.id.button2));
            show(dialog.getWindow().getDecorView().findViewById(android.R.id.button3));
        } else {
            show(activity.findViewById(android.R.id.content));
        }
        // Only a toast that is new since the last print is shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (UpgradesFragment.lastAdTime != lastAdTime) {
            lastAdTime = UpgradesFragment.lastAdTime;
            System.out.println("ad: an interstitial showed and closed");
        }
        // Drains every intent started since the last print; the shadow hands each one out only
        // once.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("opened: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getExtras()));
        }
        // Rebuilt on each print so visibility and checked state are current; checkable items show
        // [on] or [off].
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        StringBuilder items = new StringBuilder("menu:");
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                items.append(" ").append(activity.getResources().getResourceEntryName(menu.getItem(i).getItemId()))
                        .append(menu.getItem(i).isCheckable() ? (menu.getItem(i).isChecked() ? "[on]" : "[off]") : "");
            }
        }
        System.out.println(items);
    }

    private static void show(View view) {
        // Absent views and views that are not VISIBLE are skipped, along with all their children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Order matters: RatingBar is a ProgressBar, Button is a TextView and AdapterView is a
        // ViewGroup, so the more specific types are tested first.
        if (view instanceof RatingBar) {
            System.out.println("rating " + ((RatingBar) view).getRating() + "/" + ((RatingBar) view).getNumStars());
        } else if (view instanceof ProgressBar) {
            System.out.println("bar " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax());
        } else if (view instanceof Button) {
            // Buttons print with their resource entry name, which is the name the click command
            // takes.
            String name = view.getResources().getResourceEntryName(view.getId());
            System.out.println("[" + ((Button) view).getText() + "] " + name + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            // Grid cells print by item name, each followed by ';' as in GameTest.grid.
            StringBuilder cells = new StringBuilder("grid:");
            for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++) {
                cells.append(" ").append(((Item) ((AdapterView<?>) view).getItemAtPosition(i)).getName()).append(";");
            }
            System.out.println(cells);
        } else if (view instanceof ViewGroup) {
            // Any other container is walked child by child.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
