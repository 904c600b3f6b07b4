/*
 * Stands in for a missing download: the only value it holds is the download type given to its
 * constructor, returned by getDownloadTypeResId. Every other query returns null, 0, false or an
 * empty list, and every action does nothing, so callers can treat it like a real item without
 * starting any transfer.
 */
package com.ellaria.android.gui.download;

import com.ellaria.task.DownloadTask;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class NullDownload implements DownloadItem,
	DownloadTypeProvider {

	/**
	 * Returned unchanged by getDownloadTypeResId; nothing else reads it.
	 */
	private final int downloadType;

	public NullDownload(int downloadType) {
		this.downloadType = downloadType;
	}

	@Override
	public int getDownloadTypeResId() {
		return downloadType;
	}

	@Override
	public String getDisplayName() {
		return null;
	}

	@Override
	public void tick() {
	}

	@Override
	public String getDetailsUrl() {
		return null;
	}

	@Override
	public String getSourceUrl() {
		return null;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void updateNotification(boolean remove) {
	}

	@Override
	public String getStatusText() {
		return null;
	}

	@Override
	public int getProgress() {
		return 0;
	}

	@Override
	public boolean isPaused() {
		return false;
	}

	@Override
	public long getSize() {
		return 0;
	}

	@Override
	public boolean isSeeding() {
		return false;
	}

	@Override
	public File getSavePath() {
		return null;
	}

	@Override
	public void pause() {
	}

	@Override
	public boolean isConnecting() {
		return false;
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean isDownloading() {
		return false;
	}

	@Override
	public boolean isFinishing() {
		return false;
	}

	/**
	 * Always eTypeByOthers, whatever type was passed to the constructor; setDownloadType below
	 * ignores its argument.
	 */
	@Override
	public int getDownloadType() {
		return DownloadType.eTypeByOthers.ordinal();
	}

	@Override
	public int getConvertType() {
		return 0;
	}

	@Override
	public Date getCreated() {
		return null;
	}

	@Override
	public Date getCompleted() {
		return null;
	}

	@Override
	public long getBytesReceived() {
		return 0;
	}

	@Override
	public long getBytesSent() {
		return 0;
	}

	@Override
	public long getDownloadSpeed() {
		return 0;
	}

	@Override
	public long getUploadSpeed() {
		return 0;
	}

	@Override
	public long getEta() {
		return 0;
	}

	@Override
	public boolean isComplete() {
		return false;
	}

	@Override
	public List<DownloadTask> getItems() {
		return Collections.emptyList();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void setDownloadType(int type) {
	}

	@Override
	public void cancel(boolean deleteFile) {
	}

	@Override
	public String getUrl() {
		return null;
	}
}
