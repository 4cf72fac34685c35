package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter (not served here): gives the pager one
 * fragment per page and adds it to the page's container through the platform fragment manager.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Adds the fragment of the given page to its container.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        // Always calls getItem; the support adapter reuses fragments already added.
        Fragment fragment = getItem(position);
        fragmentManager.platform.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }
}
