/*
 * Lets an object act on an HTTP download as it finishes.
 */
package com.ellaria.android.gui.download;

/**
 * Called from finishDownload before the status becomes complete.
 */
public interface DownloadChangeListener {

	public void onDownloadChanged(HttpDownload downloadTask);
}
