/*
 * A read-only view of one task for callers outside the engine. Every getter except
 * getDownloadedSize reads the live task, so state, size and name follow later changes. The
 * downloaded count stays the one TaskManager.getTask computed; call getTask again to refresh it.
 */
package com.downloader.engine.task;

import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.storage.file.FileStore;

import java.io.File;

/**
 * One task as the task manager reports it. State is the engine's: 0 new, 1 asking the server, 2
 * downloading, 3 paused, 4 merging, 5 done.
 */
public class TaskInfo {

	private final DownloadTask task;
	private final long downloadedSize;

	public TaskInfo(DownloadTask task, long downloadedSize) {
		this.task = task;
		this.downloadedSize = downloadedSize;
	}

	/** Where the file is (or will be) once the chunks are joined. */
	public File getSaveFile() {
		// The same path TaskManager uses for naming and deleting; after a rename it follows the
		// new name, not the file on disk.
		return FileStore.getTargetFile(task.saveDir, task.name + "." + task.extension);
	}

	public String getUrl() {
		return task.url;
	}

	public String getDetailsUrl() {
		return task.detailsUrl;
	}

	/** The file name without its extension. */
	public String getName() {
		return task.name;
	}

	/** The file's extension. */
	public String getType() {
		return task.extension;
	}

	public String getReport() {
		return task.describe();
	}

	/** 0 while unknown. */
	public long getSize() {
		return task.size;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public long getStartTime() {
		return task.startTime;
	}

	public long getFinishTime() {
		return task.finishedTime;
	}

	public int getConvertType() {
		return task.convertType;
	}

	public int getTaskId() {
		return task.id;
	}

	public int getState() {
		return task.state;
	}
}
