/*
 * Fragment pager for the download center. Each PagerTab holds a fragment class, its arguments and
 * a tab view. Tabs are added with addTab, and the pager builds each fragment lazily in getItem,
 * which stores it in the tab view's tag so getCurrentPageView can read it back. Swipes arrive
 * through onPageSelected and go through selectTab, which moves the highlight, scrolls the pager
 * and asks the activity to refresh its toolbar.
 */
package com.prilelor.swift.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilelor.swift.ui.BaseFragment;

import java.util.ArrayList;

public class DownloadCenterPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    final ActivityDownloadCenter center;
    private final Context context;
    private int selectedIndex = -1;
    private final ArrayList<PagerTab> tabs = new ArrayList<>();
    private final ViewPager viewPager;

    public DownloadCenterPagerAdapter(ActivityDownloadCenter activityDownloadCenter, FragmentActivity fragmentActivity, ViewPager viewPager) {
        super(fragmentActivity.getSupportFragmentManager());
        this.center = activityDownloadCenter;
        this.context = fragmentActivity;
        this.viewPager = viewPager;
        // Keeps up to two pages on each side of the current one alive, so with three tabs no
        // fragment is torn down while the user swipes between them.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this);
        this.viewPager.addOnPageChangeListener(this);
    }

    public PagerTab getTab(int position) {
        // Out-of-range positions, including the starting -1, give null instead of throwing.
        if (position < 0 || position >= this.tabs.size()) {
            return null;
        }
        return this.tabs.get(position);
    }

    public BaseFragment getCurrentPageView() {
        // Throws a NullPointerException while no tab is selected, because getTab(-1) is null. It
        // returns null if the selected tab's fragment has not been made yet, since only getItem
        // sets the tag.
        return (BaseFragment) getTab(this.selectedIndex).view.getTag();
    }

    public void addTab(String title, Class<?> fragmentClass, Bundle arguments, View view) {
        PagerTab pagerTab = new PagerTab(this, title, fragmentClass, arguments, view);
        this.tabs.add(pagerTab);
        // Tells the pager that the count grew so it can pick up the new page.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void selectTab(int position) {
        if (this.selectedIndex != position) {
            if (this.selectedIndex >= 0) {
                getTab(this.selectedIndex).view.setSelected(false);
            }
            getTab(position).view.setSelected(true);
            this.viewPager.setCurrentItem(position);
            this.selectedIndex = position;
            // Runs only when the selection really changes and after selectedIndex is updated, so
            // the activity sees the new index when it decides toolbar visibility.
            this.center.updateToolbarVisibility();
        }
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        PagerTab pagerTab = this.tabs.get(position);
        Fragment fragment = Fragment.instantiate(this.context, pagerTab.fragmentClass.getName(), pagerTab.arguments);
        // FragmentPagerAdapter calls getItem only when it has no fragment for the position yet.
        // Storing the fragment here is what lets getCurrentPageView find it.
        pagerTab.view.setTag(fragment);
        return fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }
}
