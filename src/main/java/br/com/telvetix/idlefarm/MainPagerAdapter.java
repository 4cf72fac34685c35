/*
 * Supplies the pager's three pages. Each fragment is created once with the adapter, and the same
 * instance is returned for its position every time. Titles come from string resources, upper-cased
 * in the default locale.
 */
package br.com.telvetix.idlefarm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Locale;

/**
 * Adapter that provides the three fragments shown in the pager.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;
	/**
	 * Built during field initialisation, before the constructor body runs.
	 */
	Fragment gameFragment = GameFragment.newInstance();
	Fragment upgradesFragment = UpgradesFragment.newInstance();
	Fragment statusFragment = StatusFragment.newInstance();

	public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		switch(position) {
			case 0:
				return gameFragment;
			case 1:
				return upgradesFragment;
			case 2:
				return statusFragment;
		}
		// Positions outside 0 to 2 yield null; getCount keeps the pager within that range.
		return null;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale l = Locale.getDefault();
		switch(position) {
			case 0:
				return activity.getString(R.string.title_section1).toUpperCase(l);
			case 1:
				return activity.getString(R.string.title_section2).toUpperCase(l);
			case 2:
				return activity.getString(R.string.title_section3).toUpperCase(l);
		}
		return null;
	}
}
