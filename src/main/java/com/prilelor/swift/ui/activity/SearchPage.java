/*
 * Immutable description of one search pager page: the tag, fragment class and arguments the page
 * is built from, plus its tab view.
 */
package com.prilelor.swift.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * One page of the search pager: the fragment class and arguments it is built from, and the tab
 * view whose tag later holds that fragment.
 */
final class SearchPage {
	final String tag;
	final Class<?> fragmentClass;
	final Bundle args;
	final View view;

	SearchPage(String tag, Class<?> fragmentClass, Bundle args, View view) {
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.args = args;
		this.view = view;
	}
}
