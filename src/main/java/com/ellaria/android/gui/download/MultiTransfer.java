/*
 * Lets a transfer that holds several files skip or keep each one.
 */
package com.ellaria.android.gui.download;

import com.ellaria.task.DownloadTask;

/**
 * A transfer of several files, each of which may be skipped.
 */
public interface MultiTransfer extends Transfer {

	void setSkipped(DownloadTask item, boolean skipped);

	void delete(boolean deleteFile);
}
