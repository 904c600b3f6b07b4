/*
 * Keeps a per-task byte count under its own lock, since several workers add to it at once.
 * Example: chunk files of 300 and 200 bytes start it at 500, and addProgress(100) then returns
 * 600.
 */
package com.downloader.core.progress;

import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.db.model.TaskChunk;
import com.downloader.core.storage.file.FileStore;

import java.util.List;

/**
 * Counts one task's bytes: it starts from what the chunk files already hold and grows with each
 * read of any of the task's workers.
 */
public class ProgressTracker {

	private long totalSize;
	private long downloaded;

	public synchronized void init(DownloadTask task, List<TaskChunk> chunks) {
		totalSize = task.size;
		downloaded = 0;
		// null chunks start the count at 0.
		if (chunks != null) {
			for (TaskChunk chunk : chunks) {
				downloaded += FileStore.getChunkLength(task.chunkDir, String.valueOf(chunk.id));
			}
		}
	}

	/** Returns the running total. */
	public synchronized long addProgress(long bytes) {
		downloaded += bytes;
		return downloaded;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public synchronized void reset() {
		downloaded = 0;
	}
}
