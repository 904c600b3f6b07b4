/*
 * The calls the download list uses to show and control one download.
 */
package com.ellaria.android.gui.download;

/**
 * A download list entry with its source and a pause switch.
 */
public interface DownloadItem extends Transfer {

	String getDetailsUrl();

	String getSourceUrl();

	boolean isSeeding();

	void pause();

	void resume();
}
