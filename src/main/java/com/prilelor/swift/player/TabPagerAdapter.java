/*
 * Drives a ViewPager of fragment tabs and keeps each tab's header view selected in step with the
 * visible page. Tabs are added with addTab. getItem builds a fragment and stores it in the tab
 * view's tag. setCurrentTab, reached both directly and through onPageSelected, moves the selection
 * and the pager together.
 */
package com.prilelor.swift.player;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilelor.swift.ui.BaseFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
	private final ArrayList<TabInfo> tabs;
	private final Context context;
	private final ViewPager pager;

	/**
	 * -1 means no tab has been selected yet.
	 */
	private int selectedIndex = -1;

	public TabPagerAdapter(FragmentActivity fragmentActivity, ViewPager viewPager) {
		super(fragmentActivity.getSupportFragmentManager());

		this.tabs = new ArrayList<TabInfo>();
		this.context = fragmentActivity;
		this.pager = viewPager;
		// Keeps up to four pages on each side of the current one alive, so their fragments are not
		// rebuilt when swiping.
		this.pager.setOffscreenPageLimit(4);
		this.pager.setAdapter(this);
		this.pager.addOnPageChangeListener(this);
	}

	public TabInfo getTabInfo(int index) {
		// Any index outside 0 to size-1, including -1, yields null.
		return (index < 0 || index >= tabs.size()) ? null : tabs.get(index);
	}
	
	public BaseFragment getCurrentFragment(){
		// This works only after a tab is selected and the pager has built its fragment in getItem.
		return (BaseFragment) getTabInfo(selectedIndex).view.getTag();
	}

	public void addTab(String title, Class<?> clz, Bundle bundle, View view) {
		TabInfo tabInfo = new TabInfo(title, clz, bundle, view);
		tabs.add(tabInfo);
		notifyDataSetChanged();
	}
	
	public void setCurrentTab(int index) {
		// Reselecting the current index does nothing. Index must name an added tab, because its
		// view is dereferenced.
		if (selectedIndex != index) {
			if(selectedIndex >= 0){
				getTabInfo(selectedIndex).view.setSelected(false);
			}
			TabInfo selectedTabInfo = getTabInfo(index);
			selectedTabInfo.view.setSelected(true);
			pager.setCurrentItem(index);
			selectedIndex = index;
		}
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int index) {
		TabInfo tabInfo = tabs.get(index);
		Fragment fragment = Fragment.instantiate(context, tabInfo.clazz.getName(), tabInfo.args);

		// The fragment is stored in the tab view's tag, where getCurrentFragment reads it.
		tabInfo.view.setTag(fragment);
		return fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// Swipes go through setCurrentTab, so the header selection follows the pager.
		setCurrentTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
