/*
 * Must run before LibraryScanner.getInstance, which returns null until then; a second call
 * replaces the scanner.
 */
package com.ellaria.android.gui;

import android.content.Context;

/**
 * Builds the GUI side's helpers over the application context.
 */
public final class GuiManager {

	public static synchronized void create(Context context) {
		LibraryScanner.instance = new LibraryScanner(context.getApplicationContext());
	}
}
