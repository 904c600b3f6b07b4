/*
 * Supplies the main ViewPager's two pages and, as its page listener, shows the activity's ad view
 * only on the first page. Each page fragment it creates is also stored on the activity, so other
 * code can reach the fragment through those fields.
 */
package com.prilelor.swift.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.fragment.FragmentHotWordList;
import com.prilelor.swift.ui.fragment.FragmentLightBrowser;

public class MainPagerAdapter extends FragmentPagerAdapter implements OnPageChangeListener {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is fixed, so getItem only receives positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 would return null.
        BaseFragment f = null;
        if (position == 0) {
            // Each call builds a new fragment and overwrites the activity's field, so the field
            // holds the latest instance created.
            activity.hotWordFragment = new FragmentHotWordList();
            f = activity.hotWordFragment;
        } else if (position == 1) {
            activity.lightBrowserFragment = new FragmentLightBrowser();
            f = activity.lightBrowserFragment;
        }
        return f;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int id) {
        // With no ad view this does nothing. Page 0 shows the ad and page 1 hides it with GONE, so
        // it takes no layout space.
        if (activity.adView != null) {
            if (id == 0) {
                activity.adView.setVisibility(View.VISIBLE);
            } else if (id == 1) {
                activity.adView.setVisibility(View.GONE);
            }
        }
    }
}
