/*
 * Callback that the overlay's touch handler calls with the shown URL text when the touch is
 * released.
 */
package com.prilelor.swift.floating;

public interface FloatingListener {
	void onUrlTapped(String url);
}
