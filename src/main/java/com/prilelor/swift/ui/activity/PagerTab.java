package com.prilelor.swift.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * One pager page: the fragment class and arguments used to build it, and the tab view whose tag
 * later holds that fragment.
 */
final class PagerTab {
    final DownloadCenterPagerAdapter adapter;
    final Bundle arguments;
    private final String title;
    final Class<?> fragmentClass;
    final View view;

    PagerTab(DownloadCenterPagerAdapter downloadCenterPagerAdapter, String str, Class cls, Bundle bundle, View view) {
        this.adapter = downloadCenterPagerAdapter;
        this.title = str;
        this.fragmentClass = cls;
        this.arguments = bundle;
        this.view = view;
    }
}
