/*
 * Feeds a ViewPager with fragments built from registered pages and keeps each page's tab view
 * selected only while that page is current. The constructor installs the adapter as both the
 * pager's adapter and its page-change listener, so swipes and explicit selectPage calls go through
 * the same path. getItem stores each new fragment as its tab view's tag, and getFragment reads it
 * back from there. As a result, getFragment yields null for a page until the pager has created it.
 */
package com.prilelor.swift.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilelor.swift.ui.fragment.FragmentSearchMusic;

import java.util.ArrayList;

/**
 * Pager adapter that keeps the selected state of each page's tab view in sync
 * with the ViewPager. Each tab view holds its page's fragment as tag.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener 
{
	private final Context context;
	private final ArrayList<SearchPage> pages = new ArrayList<SearchPage>();
	private final ViewPager viewPager;
	/**
	 * -1 means nothing is selected yet, so the first selectPage has no old tab to clear.
	 */
	private int selectedPosition = -1;

	public SearchPagerAdapter(FragmentActivity activity, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		this.context = activity;
		this.viewPager = pager;
		// Keeps up to two pages on each side alive, so with three pages no built fragment is
		// dropped when moving between pages.
		this.viewPager.setOffscreenPageLimit(2);
		this.viewPager.setAdapter(this);
		this.viewPager.addOnPageChangeListener(this);
	}
	
	public SearchPage getPage(int position) {
		// Out-of-range positions give null instead of throwing.
		return (position < 0 || position >= this.pages.size()) ? null : this.pages.get(position);
	}

	public void addPage(String tag, Class<?> clss, Bundle args, View indicatorView) {
		SearchPage page = new SearchPage(tag, clss, args, indicatorView);
		this.pages.add(page);
		this.notifyDataSetChanged();
	}
	
	public FragmentSearchMusic getFragment(int position) {
		// The cast assumes each page's fragment class is FragmentSearchMusic. The tag is null
		// until getItem has run for that page.
		return (FragmentSearchMusic) this.getPage(position).view.getTag();
	}

	public void selectPage(int position) {
		if (selectedPosition != position) {
			if (selectedPosition >= 0) {
				this.getPage(selectedPosition).view.setSelected(false);
			}
			this.getPage(position).view.setSelected(true);
			viewPager.setCurrentItem(position);
			// Recorded last, so a repeated call for the same position does nothing.
			selectedPosition = position;
		}
	}
	

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public Fragment getItem(int position) {
		SearchPage page = pages.get(position);
		// Builds the fragment by class name and hands it the page's argument bundle.
		Fragment fragment = Fragment.instantiate(context, page.fragmentClass.getName(), page.args);
		// This link from tab view to fragment is what getFragment relies on.
		page.view.setTag(fragment);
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
		selectPage(position);
	}
}
