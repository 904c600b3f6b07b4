/*
 * Wraps one file of a torrent as a DownloadTask that the detail screen reads, fixed at the moment
 * it was built.
 */
package com.ellaria.android.gui.download;

import com.ellaria.task.DownloadTask;

import java.io.File;

/**
 * One file of a torrent as the detail screen lists it, read from the session when the list is
 * asked for. As that screen reads a DownloadTask, isCompleted() tells that the file is skipped
 * and isPaused() that all of it is here, so it can be opened.
 */
final class TorrentFileItem implements DownloadTask {

	/**
	 * Index of the file in the torrent, which TorrentTransfer.setSkipped uses.
	 */
	final int index;
	private final File file;
	private final long size;
	private final long received;
	private final boolean skipped;

	TorrentFileItem(int index, File file, long size, long received, boolean skipped) {
		this.index = index;
		this.file = file;
		this.size = size;
		this.received = received;
		this.skipped = skipped;
	}

	@Override
	public String getName() {
		return file.getName();
	}

	@Override
	public boolean isCompleted() {
		return skipped;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public long getTotalSize() {
		return size;
	}

	@Override
	public long getDownloadedSize() {
		return received;
	}

	/** Percent received. */
	@Override
	public int getStatus() {
		// Integer percent rounded down: 50 bytes of 200 gives 25. An empty file counts as 100
		// rather than dividing by zero.
		return size == 0 ? 100 : (int) (received * 100 / size);
	}

	@Override
	public boolean isPaused() {
		// True as soon as every byte is here, so an empty file counts as fully present.
		return received == size;
	}
}
