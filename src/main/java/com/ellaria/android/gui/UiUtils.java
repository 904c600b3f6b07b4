/*
 * Stands in for the GUI refresh asked for when a dig config changes; it only logs at debug level.
 */
package com.ellaria.android.gui;

import android.util.Log;

public final class UiUtils {

	/**
	 * Asked for when a dig config arrives without a SoundCloud entry. Nothing in the GUI keeps
	 * state drawn from that config, so there is nothing to redraw: the request is only logged.
	 */
	public static void refresh() {
		Log.d("swift", "UiUtils refresh");
	}
}
