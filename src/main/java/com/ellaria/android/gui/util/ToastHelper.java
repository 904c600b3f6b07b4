/*
 * Shows short toasts under several names that all lead to showMessage, and turns byte counts into
 * text in units of 1024.
 */
package com.ellaria.android.gui.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

/**
 * Short toasts, and byte counts as text.
 */
public final class ToastHelper {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, int resId) {
		showMessage(context, context.getString(resId));
	}

	public static void showToast(Context context, String message) {
		showMessage(context, message);
	}

	public static void showToast(Context context, int resId) {
		showMessage(context, resId);
	}

	public static void showText(Context context, String message) {
		showMessage(context, message);
	}

	public static void show(Context context, String message) {
		showMessage(context, message);
	}

	/**
	 * 512 gives "512 B", 1536 "1.5 KB", 5 * 1024 * 1024 "5.0 MB".
	 */
	public static String formatSize(long size) {
		// TB is the last unit, so larger values stay in TB: 2^50 bytes gives "1024.0 TB".
		String[] units = { "B", "KB", "MB", "GB", "TB" };
		double value = size;
		int unit = 0;
		// A negative size never enters the loop and prints in bytes, such as "-5 B".
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		// Bytes print with no decimals and other units with one. Locale.US keeps a dot as the
		// decimal mark on every device.
		return String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, units[unit]);
	}
}
