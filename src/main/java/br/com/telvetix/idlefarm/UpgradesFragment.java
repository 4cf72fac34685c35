/*
 * Shows the upgrade shop: cash, the product level and three action stats, each with level, auto
 * and critical purchase buttons whose enabled state and price follow GameEngine. onCreateView
 * binds every view, wires all buttons to one UpgradeClickListener, registers the fragment as a
 * GameListener and starts the interstitial ad cycle; onDestroyView unregisters it. Engine
 * callbacks and click handlers call the refresh methods, which read GameEngine.getInstance() on
 * each call. Label changes animate through animateTextChange and TextSwapAnimationListener.
 */
package br.com.telvetix.idlefarm;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.text.NumberFormat;

public class UpgradesFragment extends Fragment implements GameListener {
	/**
	 * Static, so it is shared by all instances and outlives view recreation. Starting 50000 ms in
	 * the past means that, with the 100000 ms gap the click listener needs, the first ad can show
	 * about 50 s after this class loads.
	 */
	public static long lastAdTime = SystemClock.elapsedRealtime() - 50000;

    /**
     * These view fields are set by bindButtons and bindLabels in onCreateView; every refresh
     * method reads them, so none may run before the view exists.
     */
    TextView cashText;
    TextView productLabel;
    TextView action1Label;
    TextView action1AutoLabel;
    TextView action1CriticalLabel;
    TextView action2Label;
    TextView action2AutoLabel;
    TextView action2CriticalLabel;
    TextView action3Label;
    TextView action3AutoLabel;
    TextView action3CriticalLabel;
    Button productBuyButton;
    Button action1BuyButton;
    Button action1AutoBuyButton;
    Button action1CriticalBuyButton;
    Button action2BuyButton;
    Button action2AutoBuyButton;
    Button action2CriticalBuyButton;
    Button action3BuyButton;
    Button action3AutoBuyButton;
    Button action3CriticalBuyButton;
    Button restartButton;
    /**
     * Recreated on each onCreateView; the click listener and the ad listeners reach it through
     * this field.
     */
    InterstitialAd interstitialAd;
    /**
     * One listener instance serves all eleven buttons and dispatches on view id.
     */
    private View.OnClickListener clickListener = new UpgradeClickListener(this);
    /**
     * Worked number: 248 upgrades give 248 / 309 = 0.803, which enables restart; 247 give 0.799,
     * which keeps it disabled.
     */
    final void updateRestartEnabled() {
        // The float divisor avoids integer division, which would give 0 for every count below 309.
        float upgradedShare =
                GameEngine.getInstance().numUpgrades / 309.0F;

        // allow reset only once the upgrades exceed 80% of 309
        restartButton.setEnabled(upgradedShare > 0.8);
    }

    public UpgradesFragment() {
    }

    public static UpgradesFragment newInstance() {
        return new UpgradesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_upgrades, container, false);
        // Views must be bound before listeners are set and before the refreshes below, which read
        // every field.
        bindButtons(rootView);
        bindLabels(rootView);
        setButtonListeners(clickListener);
        // The fragment is registered as a game listener on every view creation, and
        // onDestroyView removes it.
        GameEngine.getInstance().addListener(this);
        // Fills buttons and labels from current engine state, so a recreated view shows the game
        // as it stands.
        refreshUpgradeViews();
        refreshTexts();

        // The ad object is always created so the click listener never sees it null. It only
        // loads when ads are shown.
        interstitialAd = new InterstitialAd(getContext());
        if (App.getShowAds()) {
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // AdLoadListener reloads after the ad closes and retries failed loads, so this single
            // loadAd call starts the whole cycle.
            interstitialAd.setAdListener(new AdLoadListener(this));
            loadAd();
        }

        return rootView;
    }

    /**
     * Requests a new interstitial with App's shared request builder; called at view creation,
     * after an ad closes and by the retry task.
     */
    final void loadAd() {
        interstitialAd.loadAd(App.createAdRequest());
    }

    /**
     * Rewrites every label. The product label animates on each call, while action names animate
     * only when their text changed.
     */
    private void refreshTexts() {
        refreshCashLabel();
        refreshProductLabel();
        refreshAction1Labels();
        refreshAction2Labels();
        refreshAction3Labels();
    }

    /**
     * The name is picked from a string array by the stat's level, so level must be a valid index
     * into game_action_3_items. Only a changed name slides; the auto and critical counts are set
     * directly.
     */
    final void refreshAction3Labels() {
        String action3name = getString(R.string.upgrades_action3_label, getResources().getStringArray(R.array.game_action_3_items)[GameEngine.getInstance().tertiaryStat.level]);
        if (!action3name.equals(action3Label.getText().toString())) {
            animateTextChange(action3Label, action3name);
        }
        action3AutoLabel.setText(getString(R.string.upgrades_action_auto_label, GameEngine.getInstance().tertiaryStat.auto));
        action3CriticalLabel.setText(getString(R.string.upgrades_action_critical_label, GameEngine.getInstance().tertiaryStat.critical));
    }

    /**
     * Same as refreshAction3Labels, for the secondary stat and game_action_2_items.
     */
    final void refreshAction2Labels() {
        String action2name = getString(R.string.upgrades_action2_label, getResources().getStringArray(R.array.game_action_2_items)[GameEngine.getInstance().secondaryStat.level]);
        if (!action2name.equals(action2Label.getText().toString())) {
            animateTextChange(action2Label, action2name);
        }
        action2AutoLabel.setText(getString(R.string.upgrades_action_auto_label, GameEngine.getInstance().secondaryStat.auto));
        action2CriticalLabel.setText(getString(R.string.upgrades_action_critical_label, GameEngine.getInstance().secondaryStat.critical));
    }

    /**
     * Same as refreshAction3Labels, for the primary stat and game_action_1_items.
     */
    final void refreshAction1Labels() {
        String action1name = getString(R.string.upgrades_action1_label, getResources().getStringArray(R.array.game_action_1_items)[GameEngine.getInstance().primaryStat.level]);
        if (!action1name.equals(action1Label.getText().toString())) {
            animateTextChange(action1Label, action1name);
        }
        action1AutoLabel.setText(getString(R.string.upgrades_action_auto_label, GameEngine.getInstance().primaryStat.auto));
        action1CriticalLabel.setText(getString(R.string.upgrades_action_critical_label, GameEngine.getInstance().primaryStat.critical));
    }

    private void refreshCashLabel() {
        // Formats cash with the default locale's currency format, e.g. 1234 shows as $1,234.00 in
        // a US locale.
        long cash = GameEngine.getInstance().cash;
        cashText.setText(getString(R.string.cash_label, NumberFormat.getCurrencyInstance().format(cash)));
    }

    /**
     * Animates on every call, even when the product name has not changed.
     */
    final void refreshProductLabel() {
        animateTextChange(productLabel, getString(R.string.upgrades_product_label, PrimaryItem.getPrimaryName(Inventory.getLevel())));
    }

    /**
     * Slides the label left by its width plus the horizontal margin over 200 ms, then
     * TextSwapAnimationListener sets newValue and slides it back. Before layout the width is 0, so
     * the slide covers only the margin.
     */
    private void animateTextChange(TextView v, String newValue){
        int animateLeft = (int) (v.getWidth() + getResources().getDimension(R.dimen.activity_horizontal_margin));
        TranslateAnimation a = new TranslateAnimation(0,-animateLeft,0,0);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(200);
        a.setAnimationListener(new TextSwapAnimationListener(this, v, newValue));

        v.startAnimation(a);
    }

    private void bindLabels(View rootView) {
        cashText = (TextView) rootView.findViewById(R.id.upgrade_cash);
        productLabel = (TextView) rootView.findViewById(R.id.upgrade_product_label);
        action1Label = (TextView) rootView.findViewById(R.id.upgrade_action1_label);
        action1AutoLabel = (TextView) rootView.findViewById(R.id.upgrade_action1_auto_label);
        action1CriticalLabel = (TextView) rootView.findViewById(R.id.upgrade_action1_critical_label);
        action2Label = (TextView) rootView.findViewById(R.id.upgrade_action2_label);
        action2AutoLabel = (TextView) rootView.findViewById(R.id.upgrade_action2_auto_label);
        action2CriticalLabel = (TextView) rootView.findViewById(R.id.upgrade_action2_critical_label);
        action3Label = (TextView) rootView.findViewById(R.id.upgrade_action3_label);
        action3AutoLabel = (TextView) rootView.findViewById(R.id.upgrade_action3_auto_label);
        action3CriticalLabel = (TextView) rootView.findViewById(R.id.upgrade_action3_critical_label);
    }

    private void setButtonListeners(View.OnClickListener listener) {
        productBuyButton.setOnClickListener(listener);
        action1BuyButton.setOnClickListener(listener);
        action1AutoBuyButton.setOnClickListener(listener);
        action1CriticalBuyButton.setOnClickListener(listener);
        action2BuyButton.setOnClickListener(listener);
        action2AutoBuyButton.setOnClickListener(listener);
        action2CriticalBuyButton.setOnClickListener(listener);
        action3BuyButton.setOnClickListener(listener);
        action3AutoBuyButton.setOnClickListener(listener);
        action3CriticalBuyButton.setOnClickListener(listener);
        restartButton.setOnClickListener(listener);
    }

    private void bindButtons(View rootView) {
        productBuyButton = (Button) rootView.findViewById(R.id.upgrade_product_buy);
        action1BuyButton = (Button) rootView.findViewById(R.id.upgrade_action1_buy);
        action1AutoBuyButton = (Button) rootView.findViewById(R.id.upgrade_action1_auto_buy);
        action1CriticalBuyButton = (Button) rootView.findViewById(R.id.upgrade_action1_critical_buy);
        action2BuyButton = (Button) rootView.findViewById(R.id.upgrade_action2_buy);
        action2AutoBuyButton = (Button) rootView.findViewById(R.id.upgrade_action2_auto_buy);
        action2CriticalBuyButton = (Button) rootView.findViewById(R.id.upgrade_action2_critical_buy);
        action3BuyButton = (Button) rootView.findViewById(R.id.upgrade_action3_buy);
        action3AutoBuyButton = (Button) rootView.findViewById(R.id.upgrade_action3_auto_buy);
        action3CriticalBuyButton = (Button) rootView.findViewById(R.id.upgrade_action3_critical_buy);
        restartButton = (Button) rootView.findViewById(R.id.upgrade_restart_game_button);

    }


    /**
     * Progress, inventory, lock and critical callbacks do nothing here; this screen shows only
     * costs, names, counts and cash.
     */
    @Override
    public void updatePrimaryProgress(int amount) {
    }

    @Override
    public void updateSecondaryProgress(int amount) {
    }

    @Override
    public void updateTertiaryProgress(int amount) {
    }

    @Override
    public void updateCash(long newCash) {
        // getString and getResources need an attached host, so the refresh is skipped while the
        // fragment is detached.
        if (this.isAdded()) {
            refreshUpgradeViews();
            refreshCashLabel();
        }
    }

    @Override
    public void refreshInventory() {
    }

    @Override
    public void updateProduct(int level) {
        // Only the product button's state and price are updated; its name label is left to
        // refreshProductLabel.
        updateProductButton();
    }

    @Override
    public void onGameUpdate() {
        // Rebuilds every label and then every button from engine state.
        refreshTexts();
        refreshUpgradeViews();
    }

    @Override
    public void setPrimaryLocked(boolean locked) {

    }

    @Override
    public void setSecondaryLocked(boolean locked) {

    }

    @Override
    public void showCriticalAction(int criticalType) {

    }

    /**
     * Recomputes the enabled state and price text of the ten purchase buttons, then whether
     * restart is enabled.
     */
    private void refreshUpgradeViews(){
        updateProductButton();
        updateAction1Buttons();
        updateAction2Buttons();
        updateAction3Buttons();
        updateRestartEnabled();
    }

    private void updateAction3Buttons() {
        ItemStats action3 = GameEngine.getInstance().tertiaryStat;
        updateUpgradeButtons(action3, action3BuyButton, action3AutoBuyButton, action3CriticalBuyButton);
    }

    private void updateAction2Buttons() {
        ItemStats action2 = GameEngine.getInstance().secondaryStat;
        updateUpgradeButtons(action2, action2BuyButton, action2AutoBuyButton, action2CriticalBuyButton);
    }

    private void updateAction1Buttons() {
        ItemStats action1 = GameEngine.getInstance().primaryStat;
        updateUpgradeButtons(action1, action1BuyButton, action1AutoBuyButton, action1CriticalBuyButton);
    }

    /**
     * A button is enabled only when cash covers its cost and the stat allows that upgrade. With
     * cash 500 and a level cost of 600, buy stays disabled but still shows the 600 price.
     */
    private void updateUpgradeButtons(ItemStats stat, Button buy, Button auto, Button critical) {
        GameEngine gameEngine = GameEngine.getInstance();
        long cost = stat.getLevelCost();
        buy.setEnabled(cost <= gameEngine.cash && stat.canUpgradeLevel());
        buy.setText(NumberFormat
                .getCurrencyInstance()
                .format(cost));

        cost = stat.getAutoCost();
        auto.setEnabled(cost <= gameEngine.cash && stat.canUpgradeAuto());
        auto.setText(NumberFormat
                .getCurrencyInstance()
                .format(cost));

        cost = stat.getCriticalCost();
        critical.setEnabled(cost <= gameEngine.cash && stat.canUpgradeCritical());
        critical.setText(NumberFormat
                .getCurrencyInstance()
                .format(cost));
    }

    private void updateProductButton() {
        // Same rule as the stat buttons, using Inventory's next-level cost and
        // Inventory.canAdvanceLevel.
        long cost = Inventory.nextLevelCost();
        productBuyButton.setEnabled(cost <= GameEngine.getInstance().cash && Inventory.canAdvanceLevel());
        productBuyButton.setText(NumberFormat
                .getCurrencyInstance()
                .format(cost));
    }

    @Override
    public void onGameDestroyed() {
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in onCreateView; without it, engine callbacks would keep reaching
        // this fragment after its views are gone.
        GameEngine.removeListener(this);
        super.onDestroyView();
    }
}
