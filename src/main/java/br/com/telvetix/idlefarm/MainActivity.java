package br.com.telvetix.idlefarm;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.example.games.basegameutils.BaseGameActivity;
import com.google.android.gms.analytics.HitBuilders;

/**
 * The one screen: action-bar tabs over a pager of the game, upgrades and status pages, with the
 * games sign-in, the remove-ads purchase and the sound switch.
 */
public class MainActivity extends BaseGameActivity implements ActionBar.TabListener {
	private static final int PURCHASE_REQUEST = 10001;
	ViewPager pager;
	a.a.d gameHelper;
	boolean billingReady;
	boolean purchasePending;
	private int currentPage;
	private long pageStartTime = SystemClock.elapsedRealtime();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new PageChangeListener(this));

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		for (int i = 0; i < adapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(adapter.getPageTitle(i)).setTabListener(this));
		}

		gameHelper = new a.a.d(this);
		gameHelper.a(new SetupFinishedListener(this));
	}

	/**
	 * Back from the background: the engine credits the time away since onPause saved.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		GameEngine.getInstance().reloadState();
	}

	@Override
	protected void onPause() {
		GameEngine.getInstance().saveGame();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		GameEngine.destroyGame();
		super.onDestroy();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	void onPageSelected(int position) {
		currentPage = position;
		getActionBar().setSelectedNavigationItem(position);
	}

	/**
	 * Sends the time spent on the page being left; PageChangeListener calls it before
	 * onPageSelected.
	 */
	void trackPageTime() {
		long now = SystemClock.elapsedRealtime();
		App.instance.getTracker().send(new HitBuilders.EventBuilder()
				.setCategory("Page time")
				.setAction(getActionBar().getTabAt(currentPage).getText().toString())
				.setValue(now - pageStartTime)
				.build());
		pageStartTime = now;
	}

	/**
	 * Signed in to the games service.
	 */
	@Override
	public void onSignInSucceeded() {
		GamesManager.getInstance().setClient(getApiClient());
		pager.post(new ClientRunnable(this));
	}

	/**
	 * Sign-in to the games service failed.
	 */
	@Override
	public void onSignInFailed() {
		GamesManager.getInstance().setClient(null);
	}

	void disableAds() {
		App.setShowAds(false);
	}

	void onIapError() {
		Toast.makeText(this, R.string.iap_error, Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.action_remove_ads).setVisible(billingReady && App.getShowAds() && !purchasePending);
		menu.findItem(R.id.action_sound).setChecked(!GameEngine.getInstance().isMuted());
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_remove_ads:
				purchasePending = true;
				gameHelper.a(this, "remove_ads", PURCHASE_REQUEST, new PurchaseFinishedListener(this));
				supportInvalidateOptionsMenu();
				return true;
			case R.id.action_sound:
				GameEngine game = GameEngine.getInstance();
				game.setMuted(!game.isMuted());
				supportInvalidateOptionsMenu();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
