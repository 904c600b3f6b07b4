/*
 * Read-only view of a download's name, file, sizes, status and pause state.
 */
package com.ellaria.task;

import java.io.File;

public interface DownloadTask {
	String getName();
	boolean isCompleted();
	File getFile();
	long getTotalSize();
	long getDownloadedSize();
	int getStatus();
	boolean isPaused();
}
