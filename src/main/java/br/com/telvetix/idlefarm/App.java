package br.com.telvetix.idlefarm;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: keeps every saved value of the game in SharedPreferences.
 */
public class App extends Application {
	public static App instance;
	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * The app's one analytics tracker.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null) {
			tracker = new Tracker();
		}
		return tracker;
	}

	public static AdRequest createAdRequest() {
		return new AdRequest();
	}

	private static SharedPreferences prefs() {
		return instance.getSharedPreferences("idlefarm", MODE_PRIVATE);
	}

	private static int getInt(String key, int defaultValue) {
		return prefs().getInt(key, defaultValue);
	}

	private static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	private static long getLong(String key, long defaultValue) {
		return prefs().getLong(key, defaultValue);
	}

	private static void putLong(String key, long value) {
		prefs().edit().putLong(key, value).apply();
	}

	private static boolean getBoolean(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}

	private static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public static long getGameCash() { return getLong("game_cash", 0); }
	public static void setGameCash(long value) { putLong("game_cash", value); }
	public static long getMaxCash() { return getLong("max_cash", 0); }
	public static void setMaxCash(long value) { putLong("max_cash", value); }
	/**
	 * -1 means never saved.
	 */
	public static long getLastTimePlayed() { return getLong("last_time_played", -1); }
	public static void setLastTimePlayed(long value) { putLong("last_time_played", value); }

	public static int getFirstItemLevel() { return getInt("first_item_level", 0); }
	public static void setFirstItemLevel(int value) { putInt("first_item_level", value); }
	public static int getFirstItemCritical() { return getInt("first_item_critical", 0); }
	public static void setFirstItemCritical(int value) { putInt("first_item_critical", value); }
	public static int getFirstItemAuto() { return getInt("first_item_auto", 0); }
	public static void setFirstItemAuto(int value) { putInt("first_item_auto", value); }
	public static int getFirstItemProgress() { return getInt("first_item_progress", 0); }
	public static void setFirstItemProgress(int value) { putInt("first_item_progress", value); }

	public static int getSecondItemLevel() { return getInt("second_item_level", 0); }
	public static void setSecondItemLevel(int value) { putInt("second_item_level", value); }
	public static int getSecondItemCritical() { return getInt("second_item_critical", 0); }
	public static void setSecondItemCritical(int value) { putInt("second_item_critical", value); }
	public static int getSecondItemAuto() { return getInt("second_item_auto", 0); }
	public static void setSecondItemAuto(int value) { putInt("second_item_auto", value); }
	public static int getSecondItemProgress() { return getInt("second_item_progress", 0); }
	public static void setSecondItemProgress(int value) { putInt("second_item_progress", value); }

	public static int getThirdItemLevel() { return getInt("third_item_level", 0); }
	public static void setThirdItemLevel(int value) { putInt("third_item_level", value); }
	public static int getThirdItemCritical() { return getInt("third_item_critical", 0); }
	public static void setThirdItemCritical(int value) { putInt("third_item_critical", value); }
	public static int getThirdItemAuto() { return getInt("third_item_auto", 0); }
	public static void setThirdItemAuto(int value) { putInt("third_item_auto", value); }
	public static int getThirdItemProgress() { return getInt("third_item_progress", 0); }
	public static void setThirdItemProgress(int value) { putInt("third_item_progress", value); }

	public static int getNumUpgrades() { return getInt("num_upgrades", 0); }
	public static void setNumUpgrades(int value) { putInt("num_upgrades", value); }
	public static int getLoadAmount() { return getInt("load_amount", 0); }
	public static void setLoadAmount(int value) { putInt("load_amount", value); }
	/**
	 * The sale multiplier runs 1, 2, 4, 8 with each restart.
	 */
	public static int getCashMultiplier() { return getInt("cash_multiplier", 1); }
	public static void setCashMultiplier(int value) { putInt("cash_multiplier", value); }
	public static int getProductLevel() { return getInt("product_level", 0); }
	public static void setProductLevel(int value) { putInt("product_level", value); }
	public static int getMaxPrimary() { return getInt("max_primary", 0); }
	public static void setMaxPrimary(int value) { putInt("max_primary", value); }
	public static int getMaxSecondary() { return getInt("max_secondary", 0); }
	public static void setMaxSecondary(int value) { putInt("max_secondary", value); }

	public static String getInventory() { return prefs().getString("inventory", ""); }
	public static void setInventory(String value) { prefs().edit().putString("inventory", value).apply(); }

	public static boolean isMuted() { return getBoolean("muted", false); }
	public static void setMuted(boolean value) { putBoolean("muted", value); }
	public static boolean getShowAds() { return getBoolean("show_ads", true); }
	public static void setShowAds(boolean value) { putBoolean("show_ads", value); }
}
