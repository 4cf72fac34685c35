/*
 * Shows the game screen and keeps it in step with the GameEngine singleton. onCreateView binds the
 * views, registers the fragment as a listener and sets the bars, buttons, cash and product text;
 * after that the engine pushes progress, cash, inventory, lock and critical events through the
 * GameListener methods. A static main-looper Handler runs the shared GameTicker; onResume posts it
 * and onPause removes it, so ticks happen only while the screen is resumed. The static destroyed
 * flag is set by onGameDestroyed, cleared by onCreateView and checked by GameTicker before it
 * reschedules.
 */
package br.com.telvetix.idlefarm;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import java.text.NumberFormat;

public class GameFragment extends Fragment implements GameListener {

    /**
     * Static so GameTicker can repost itself through it; it runs on the main looper, so engine
     * ticks and view updates share the UI thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable object: removeCallbacks matches by identity, so posting and removing this
     * same instance is what lets onPause stop the loop.
     */
    static final Runnable tickRunnable = new GameTicker();
    /**
     * Static because GameTicker reads it with no fragment reference.
     */
    static boolean destroyed;

    TextView productText;
    TextView criticalText;
    TextView cashText;
    ProgressBar primaryBar;
    ProgressBar secondaryBar;
    ProgressBar tertiaryBar;
    View primaryButton;
    View secondaryButton;
    View tertiaryButton;
    GridView inventoryGrid;
    RatingBar ratingBar;
    InventoryAdapter adapter;

    public GameFragment() {
    }

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    /**
     * Using the ticker to stop updating the screen whenever the application is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Starts the loop; GameTicker then reposts itself every 50 ms.
        mainHandler.post(tickRunnable);
    }

    @Override
    public void onPause() {
        // Drops any pending tick, so no engine step runs while the screen is paused.
        mainHandler.removeCallbacks(tickRunnable);
        super.onPause();
    }

    private void setBarProgress(ProgressBar bar, int progress){
        if (bar != null) {
            bar.setProgress(progress);
        }
    }

    @Override
    public void updatePrimaryProgress(int progress) {
        // Same threshold addPrimaryProgress uses; at level 0 this is (int)(55*1.265 + 55) = 124.
        primaryBar.setMax(Inventory.levelRequirement(Inventory.getLevel()));
        setBarProgress(primaryBar, progress);
    }

    /**
     * The max follows primaryItemLevel, the level addSecondaryProgress measures its threshold
     * against.
     */
    @Override
    public void updateSecondaryProgress(int progress) {
        // primaryItemLevel -1 gives levelRequirement(-1) = 55*1 + 0 = 55.
        secondaryBar.setMax(Inventory.levelRequirement(GameEngine.getInstance().primaryItemLevel));
        setBarProgress(secondaryBar, progress);
    }

    @Override
    public void updateTertiaryProgress(int progress) {
        // Follows secondaryItemLevel the same way; -1 also gives 55 here.
        tertiaryBar.setMax(Inventory.levelRequirement(GameEngine.getInstance().secondaryItemLevel));
        setBarProgress(tertiaryBar, progress);
    }

    @Override
    public void setPrimaryLocked(boolean locked) {
        // The primary flag controls the secondary button, because it means no primary items exist
        // to convert.
        if (secondaryButton != null) {
            secondaryButton.setEnabled(!locked);
        }
    }

    /**
     * Locked secondary means no secondary items remain to sell, so the tertiary button is
     * disabled.
     */
    @Override
    public void setSecondaryLocked(boolean locked) {
        if (tertiaryButton != null){
            tertiaryButton.setEnabled(!locked);
        }
    }

    @Override
    public void updateCash(long cash) {
        // getString needs an attached fragment; the check skips engine calls that arrive while the
        // fragment is not added.
        if (isAdded() && cashText != null) {
            NumberFormat formatter = NumberFormat.getCurrencyInstance();

            String formatted = formatter.format(cash);
            cashText.setText(getString(R.string.cash_label, formatted));
        }
    }

    @Override
    public void refreshInventory() {
        // Maxima go first because the engine may have changed primaryItemLevel or
        // secondaryItemLevel just before notifying.
        updateBars();

        if (adapter != null){
            AppLog.debug("notifying inventory changed");
            adapter.notifyDataSetChanged();
        } else {
            AppLog.debug("adapter was null at inventory changed time");
        }
    }

    @Override
    public void updateProduct(int level) {
        // A new product level changes the primary bar's maximum.
        updateBars();

        productText.setText(getString(R.string.game_product_label, PrimaryItem.getPrimaryName(level)));

        // Progress equals the level, out of the max of 39 set in onCreateView.
        ratingBar.setProgress(level);
    }

    @Override
    public void onGameUpdate() {
    }

    @Override
    public void showCriticalAction(int criticalType) {
        criticalText.setVisibility(View.VISIBLE);

        // Types 1, 2 and 3 come from the primary, secondary and tertiary stages; any other value
        // leaves the previous text.
        switch (criticalType) {
            case 1:
                criticalText.setText(getString(R.string.critical_action_1));
                break;
            case 2:
                criticalText.setText(getString(R.string.critical_action_2));
                break;
            case 3:
                criticalText.setText(getString(R.string.critical_action_3));
                break;
        }

        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.critical_animation);
        criticalText.startAnimation(animationSet);

        // Converts 6 dp to pixels for the current screen density.
        ViewCompat.setElevation(criticalText, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }

    @Override
    public void onGameDestroyed() {
        AppLog.debug("game destroyed");
        // Clears every queued message on the shared handler; the flag also stops a tick that is
        // already running from posting again.
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Cleared so GameTicker keeps rescheduling after a new engine and view are made.
        destroyed = false;

        View layout = inflater.inflate(R.layout.fragment_game,
                container, false);

        primaryBar = (ProgressBar) layout.findViewById(R.id.game_progressbar_1);
        secondaryBar = (ProgressBar) layout.findViewById(R.id.game_progressbar_2);
        tertiaryBar = (ProgressBar) layout.findViewById(R.id.game_progressbar_3);
        criticalText = (TextView) layout.findViewById(R.id.game_critical_display);

        primaryButton = layout.findViewById(R.id.game_button_1);
        secondaryButton = layout.findViewById(R.id.game_button_2);
        tertiaryButton = layout.findViewById(R.id.game_button_3);
        inventoryGrid = (GridView) layout.findViewById(R.id.game_inventory_grid);
        cashText = (TextView) layout.findViewById(R.id.game_cash);
        productText = (TextView) layout.findViewById(R.id.game_product);
        ratingBar = (RatingBar) layout.findViewById(R.id.game_rating_bar);

        // Creates the engine on first use, which loads saved state and simulates offline time.
        GameEngine game = GameEngine.getInstance();
        // onDestroyView removes the fragment from the listeners again.
        game.addListener(this);

        updateBars();
        primaryButton.setOnClickListener(new PrimaryButtonListener(this));
        secondaryButton.setOnClickListener(new SecondaryButtonListener(this));
        // Initial enabled state follows the same rule as setPrimaryLocked and setSecondaryLocked.
        secondaryButton.setEnabled(Inventory.getInstance().hasPrimaryItems());
        tertiaryButton.setOnClickListener(new TertiaryButtonListener(this));
        tertiaryButton.setEnabled(Inventory.getInstance().hasSecondaryItems());


        NumberFormat formatter = NumberFormat.getCurrencyInstance();

        String formatted = formatter.format(game.cash);
        cashText.setText(getString(R.string.cash_label, formatted));

        productText.setText(getString(R.string.game_product_label, PrimaryItem.getPrimaryName(Inventory.getLevel())));

        // 39 is the highest level canAdvanceLevel lets the product reach.
        ratingBar.setMax(Inventory.maxLevel - 1);
        ratingBar.setProgress(Inventory.getLevel());

        // The adapter wraps the inventory's own list, so notifyDataSetChanged shows the engine's
        // changes with no copying.
        adapter = new InventoryAdapter(getActivity(), Inventory.getInstance().items);
        inventoryGrid.setAdapter(adapter);

        return layout;
    }

    private void updateBars() {
        primaryBar.setMax(Inventory.levelRequirement(Inventory
                .getLevel()));
        secondaryBar.setMax(Inventory.levelRequirement(GameEngine.getInstance().primaryItemLevel));
        tertiaryBar.setMax(Inventory.levelRequirement(GameEngine.getInstance().secondaryItemLevel));
    }


    @Override
    public void onDestroyView() {
        // Unregistered first so engine notifications stop reaching views that are being torn down.
        GameEngine.removeListener(this);
        inventoryGrid.setAdapter(null);
        adapter.notifyDataSetInvalidated();
        super.onDestroyView();
    }
}
