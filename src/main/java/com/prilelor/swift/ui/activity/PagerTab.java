/*
 * Holds one download-center tab. The fragment class and arguments are what getItem instantiates.
 * The tab view shows the selection highlight and also holds the created fragment in its tag.
 */
package com.prilelor.swift.ui.activity;

import android.os.Bundle;
import android.view.View;

final class PagerTab {
    final DownloadCenterPagerAdapter adapter;
    final Bundle arguments;
    private final String title;
    final Class<?> fragmentClass;
    final View view;

    PagerTab(DownloadCenterPagerAdapter adapter, String title, Class<?> fragmentClass, Bundle arguments, View view) {
        this.adapter = adapter;
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.view = view;
    }
}
