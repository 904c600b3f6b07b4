/*
 * Maps the names the screens use for file transfers onto Transfer's methods, so each
 * implementation only writes the base ones.
 */
package com.ellaria.android.gui.download;

import java.io.File;

/**
 * A transfer that saves to a file.
 */
public interface FileTransfer extends Transfer {

	/**
	 * The file of a transfer is simply where it saves.
	 */
	default File getFile() {
		return getSavePath();
	}

	default boolean isWaiting() {
		return false;
	}

	/**
	 * The added type and the download type are one value.
	 */
	default void setAddedType(int type) {
		setDownloadType(type);
	}

	/**
	 * Both removing and deleting cancel the transfer, deleting its files only when deleteFile is
	 * true.
	 */
	default void remove(boolean deleteFile) {
		cancel(deleteFile);
	}

	default void delete(boolean deleteFile) {
		cancel(deleteFile);
	}
}
