/*
 * Keeps the application context in a static field set by create.
 */
package com.ellaria.android.util;

import android.content.Context;

/**
 * The platform the core runs on: the application it belongs to.
 */
public final class Platform {

	private static Context context;

	public static synchronized void create(Context context) {
		Platform.context = context.getApplicationContext();
	}
}
