/*
 * Forwards page selection to the activity, calling trackPageTime before onPageSelected with the
 * new position; the scroll callbacks are empty.
 */
package br.com.telvetix.idlefarm;

import android.support.v4.view.ViewPager;

/**
 * The listener that is triggered when the {@link android.support.v4.view.ViewPager}'s page changes.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Required by the interface; scroll progress is not used.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.trackPageTime();
		activity.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
