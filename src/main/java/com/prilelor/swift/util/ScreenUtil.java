/*
 * Reads the current display metrics from the context's resources to give the screen size and to
 * convert dp to pixels by the screen density.
 */
package com.prilelor.swift.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels and dp to pixel conversion.
 */
public class ScreenUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dpToPx(Context context, float dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5,
		// plus 0.5 is 5.0, cast to 5.
		return (int) (dp * metrics.density + 0.5f);
	}
}
