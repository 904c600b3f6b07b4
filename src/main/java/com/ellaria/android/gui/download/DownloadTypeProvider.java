/*
 * Exposes one int that identifies an item's download type.
 */
package com.ellaria.android.gui.download;

public interface DownloadTypeProvider {

	int getDownloadTypeResId();
}
