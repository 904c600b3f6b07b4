package com.ellaria.android.gui.download;

/**
 * Called from finishDownload before the status becomes complete.
 */
public interface DownloadListener2 {

	public void onDownloadChanged(HttpDownload downloadTask);
}
