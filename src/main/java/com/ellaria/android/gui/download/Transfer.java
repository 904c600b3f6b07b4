/*
 * Defines the contract every entry of the download list meets. TransferManager's ticker calls tick
 * and then updateNotification on each entry every second, and the screens read the rest. The
 * defaults give the screens' other names for the same values, so implementations only write the
 * base methods.
 */
package com.ellaria.android.gui.download;

import com.ellaria.task.DownloadTask;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * One entry of the download list. The screens read it under a few other names, given below as
 * defaults over the ones the transfers implement.
 */
public interface Transfer {

	/**
	 * Called once a second on the main thread to refresh cached state.
	 */
	void tick();

	String getName();

	String getStatusText();

	String getUrl();

	int getProgress();

	long getSize();

	File getSavePath();

	boolean isConnecting();

	boolean isDownloading();

	boolean isFinishing();

	boolean isComplete();

	int getDownloadType();

	void setDownloadType(int type);

	int getConvertType();

	Date getCreated();

	Date getCompleted();

	long getBytesReceived();

	long getBytesSent();

	long getDownloadSpeed();

	long getUploadSpeed();

	long getEta();

	List<DownloadTask> getItems();

	void cancel();

	void cancel(boolean deleteFile);

	/**
	 * remove is true when the ticker sees the transfer not downloading, and for every transfer at
	 * shutdown.
	 */
	void updateNotification(boolean remove);

	default String getDisplayName() {
		return getName();
	}

	default long getDownloadedSize() {
		return getBytesReceived();
	}

	default long getTotalSize() {
		return getSize();
	}

	default List<DownloadTask> getTasks() {
		return getItems();
	}

	default boolean isCompleted() {
		return isComplete();
	}

	default void remove() {
		cancel();
	}

	default Date getStartDate() {
		return getCreated();
	}

	default Date getFinishDate() {
		return getCompleted();
	}

	/** Stopped short of completion. */
	default boolean isPaused() {
		// A complete transfer is never paused; one that neither runs nor has finished always is.
		return !isDownloading() && !isComplete();
	}

	default int getPeers() {
		// Only transfers that have peers override this.
		return 0;
	}
}
