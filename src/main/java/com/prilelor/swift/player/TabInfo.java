/*
 * Immutable tab description: all four fields are set once by the constructor and read directly
 * inside the package.
 */
package com.prilelor.swift.player;

import android.os.Bundle;
import android.view.View;

/**
 * One tab of TabPagerAdapter: the fragment class and arguments of its page and the tab's view.
 */
class TabInfo {
	final String title;
	final Class<?> clazz;
	final Bundle args;
	final View view;

	TabInfo(String title, Class<?> clazz, Bundle args, View view) {
		this.title = title;
		this.clazz = clazz;
		this.args = args;
		this.view = view;
	}
}
