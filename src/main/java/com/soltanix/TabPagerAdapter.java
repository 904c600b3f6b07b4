/*
 * Supplies the two explorer pages and records each live page on the activity. getItem runs only
 * for new pages, while instantiateItem also runs when the fragment manager hands back an existing
 * one, so the activity's fields are set in instantiateItem. Selecting a page refreshes the
 * activity's title and action button.
 */
package com.soltanix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * The explorer's pages: 0 the categories (given the activity's type), 1 the folder list. Each page
 * made or found again is handed to the activity; a page change updates the title and the action
 * button.
 */
class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private final FileExplorerTabActivity activity;

    TabPagerAdapter(FileExplorerTabActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 gets a category page; with getCount at 2, that can only be
        // position 0.
        if (position == 1) {
            return new FileListManager();
        }
        Fragment fragment = new FileCategoryFragment();
        Bundle args = new Bundle();
        // The activity's type goes into the arguments, which the fragment keeps when it is
        // recreated.
        args.putInt("type", activity.type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment may be new or restored; the cast matches the type getItem makes for that
        // position.
        Object page = super.instantiateItem(container, position);
        if (position == 1) {
            activity.fileListView = (FileListManager) page;
        } else {
            activity.categoryFragment = (FileCategoryFragment) page;
        }
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateActionButton();
        activity.updateTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
