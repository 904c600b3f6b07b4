/*
 * Reports the fixed string resource download_type_not_supported as its type and otherwise holds no
 * state. All queries return null, 0 or false, and cancel, tick, notification and type updates do
 * nothing.
 */
package com.ellaria.android.gui.download;

import com.ellaria.android.StringIds;
import com.ellaria.task.DownloadTask;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Placeholder transfer for a download whose type is not supported.
 */
public class UnsupportedDownload implements FileTransfer, DownloadTypeProvider {

	@Override
	public int getDownloadTypeResId() {
		return StringIds.download_type_not_supported;
	}

	@Override
	public void tick() {
	}

	@Override
	public String getName() {
		return null;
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
	public long getSize() {
		return 0;
	}

	@Override
	public File getSavePath() {
		return null;
	}

	@Override
	public boolean isConnecting() {
		return false;
	}

	@Override
	public boolean isDownloading() {
		return false;
	}

	@Override
	public boolean isFinishing() {
		return false;
	}

	@Override
	public int getDownloadType() {
		// Always the eTypeByOthers ordinal; setDownloadType has no effect on it.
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
		return null;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void cancel(boolean deleteFile) {
	}

	@Override
	public void updateNotification(boolean remove) {
	}

	@Override
	public void setDownloadType(int type) {
	}

	@Override
	public String getUrl() {
		return null;
	}
}
