/*
 * Pager adapter for a fixed list of prepared page views, kept in step with a matching list of tab
 * views. The constructor attaches itself to the ViewPager as both adapter and page listener. A
 * swipe then reaches onPageSelected, which goes through selectPage to move the tab highlight.
 * selectPage can also be called directly, for example from a tab tap. Pages and tabs are matched
 * by index, so both lists must share order and length.
 */
package com.prilelor.swift.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class DetailPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    final ActivityDownloadDetail detail;
    List<View> pages;
    /**
     * -1 means no tab is highlighted yet, so the first selectPage call has nothing to unselect.
     */
    int selectedPosition = -1;
    List<View> tabs;
    ViewPager viewPager;

    public DetailPagerAdapter(ActivityDownloadDetail activityDownloadDetail, ViewPager viewPager, List pages, List tabs) {
        this.detail = activityDownloadDetail;
        this.viewPager = viewPager;
        this.pages = pages;
        this.tabs = tabs;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    public void selectPage(int position) {
        // A repeat of the current position does nothing. A new one unselects the old tab, selects
        // the new one, scrolls the pager and only then records the index.
        if (this.selectedPosition != position) {
            if (this.selectedPosition >= 0) {
                this.tabs.get(this.selectedPosition).setSelected(false);
            }
            this.tabs.get(position).setSelected(true);
            this.viewPager.setCurrentItem(position);
            this.selectedPosition = position;
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = this.pages.get(position);
        // Views come from the list rather than being inflated, so destroyItem only detaches them
        // and the same view can be added again later.
        viewGroup.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectPage(position);
    }
}
