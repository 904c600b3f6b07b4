/*
 * Prepares one task when run, first moving it to state 1, and ends by leaving it either prepared
 * or paused while holding the scheduler's lock. The constructor registers the runner with the
 * scheduler under the task's id, and run unregisters it near its end. stopped is volatile because
 * start and stop may be called from other threads while probe loops. The probe writes url, size,
 * resumable and extension straight into the shared task object, which every holder sees.
 */
package com.downloader.core.engine.runner;

import android.util.Log;

import com.downloader.core.db.ChunkStore;
import com.downloader.core.db.TaskStore;
import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.db.model.TaskChunk;
import com.downloader.core.engine.StreamUtils;
import com.downloader.core.engine.worker.DownloadScheduler;
import com.downloader.core.progress.listener.SchedulerListener;
import com.downloader.core.storage.file.FileStore;
import com.ellaria.util.TlsHelper;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * Gets a task ready for the scheduler. A task without chunks is probed first: one GET with
 * "Range: bytes=0-" gives the size, range support (206), the URL after redirects and, when the
 * name has none, the extension of the file that URL names. The body is then split into
 * threadCount chunks (ends inclusive), or one chunk when ranges are not served. A task that has
 * chunks keeps them, so each continues from the length of its file. Then prepareTask starts the
 * workers. An HTTP error on the probe is reported and pauses the task; a network failure is tried
 * again every 5 seconds until stop().
 */
public class TaskRunner implements Runnable {

	private final TaskStore taskStore;
	private final ChunkStore chunkStore;
	private final DownloadScheduler scheduler;
	private final SchedulerListener listener;
	private final DownloadTask task;
	private volatile boolean stopped;

	public TaskRunner(TaskStore taskStore, ChunkStore chunkStore, DownloadScheduler scheduler,
			SchedulerListener listener, DownloadTask task) {
		this.taskStore = taskStore;
		this.chunkStore = chunkStore;
		this.scheduler = scheduler;
		this.listener = listener;
		this.task = task;
		scheduler.registerRunner(task.id, this);
	}

	/** The task was started again before this runner finished: it goes on. */
	public void start() {
		stopped = false;
	}

	/** The runner stops probing and pauses the task instead of preparing it. */
	public void stop() {
		stopped = true;
	}

	@Override
	public void run() {
		task.state = 1;
		taskStore.updateTask(task);
		List<TaskChunk> chunks = chunkStore.getChunks(task.id);
		boolean fresh = chunks.isEmpty();
		// A task that already has chunks is not probed, and code 0 then counts as success.
		int code = fresh ? probe() : 0;
		// For example, a 404 or a stop leaves chunks empty, so the task is paused below.
		if (fresh && code < 400 && !stopped) {
			chunks = split();
		}
		new File(task.chunkDir).mkdirs();
		// New chunks start from empty files, and a body without ranges is fetched whole again.
		if (fresh || !task.resumable) {
			for (TaskChunk chunk : chunks) {
				FileStore.deleteChunkFile(task.chunkDir, String.valueOf(chunk.id));
			}
		}
		// Holding the scheduler's monitor keeps unregistering and the choice between pause and
		// prepare from interleaving with other code synchronized on it. stopped is read inside, so
		// a stop that arrives before this block still counts.
		synchronized (scheduler) {
			scheduler.unregisterRunner(task.id, this);
			if (code >= 400) {
				// Error order: the status code first, then the removal, then the pause below,
				// which always follows because an error leaves no chunks.
				scheduler.reportState(task.id, code);
				scheduler.notifyRemoved(task.id);
			}
			if (stopped || chunks.isEmpty()) {
				scheduler.pauseTask(task.id);
			} else {
				scheduler.prepareTask(task, listener);
			}
		}
	}

	/** The status code, 0 when stopped first. */
	private int probe() {
		while (!stopped) {
			HttpURLConnection conn = null;
			try {
				// Spaces are escaped because the URL constructor does not encode them.
				conn = (HttpURLConnection) new URL(task.url.replaceAll(" ", "%20")).openConnection();
				conn.setConnectTimeout(60000);
				conn.setReadTimeout(60000);
				// An open range: a server that supports ranges answers 206 with the full length,
				// and one that does not answers 200.
				conn.setRequestProperty("Range", "bytes=0-");
				if (conn instanceof HttpsURLConnection) {
					TlsHelper.configure((HttpsURLConnection) conn);
				}
				int code = conn.getResponseCode();
				String location = conn.getHeaderField("Location");
				if (code / 100 == 3 && location != null) {
					// HttpURLConnection does not follow a redirect to another protocol
					task.url = new URL(conn.getURL(), location).toString();
					continue;
				}
				if (code < 400) {
					task.url = conn.getURL().toString();
					// A missing Content-Length gives -1, which becomes 0, meaning unknown.
					task.size = Math.max(conn.getContentLengthLong(), 0);
					task.resumable = code == 206 && task.size > 0;
					if (task.extension.isEmpty()) {
						// For example, a path ending in /clip.mp4 gives mp4.
						task.extension = FilenameUtils.getExtension(conn.getURL().getPath());
					}
				}
				Log.d("swift", "TaskRunner probed status:" + code + " task:" + task.describe());
				return code;
			} catch (IOException e) {
				Log.e("swift", "TaskRunner probe failed, retry in 5 seconds, task:" + task.describe(), e);
				try {
					// An interrupt only cuts the wait short; the loop ends only through stop.
					Thread.sleep(5000);
				} catch (InterruptedException ie) {
				}
			} finally {
				StreamUtils.close(conn);
			}
		}
		return 0;
	}

	private List<TaskChunk> split() {
		// Each range needs at least one byte, so there are never more chunks than bytes; a
		// threadCount of 0 still gives one chunk.
		int count = task.resumable ? (int) Math.max(1, Math.min(task.threadCount, task.size)) : 1;
		long part = task.size / count;
		for (int i = 0; i < count; i++) {
			TaskChunk chunk = new TaskChunk();
			chunk.taskId = task.id;
			chunk.begin = i * part;
			// Example: size 10 with 4 threads gives part 2 and the chunks 0-1, 2-3, 4-5 and 6-9,
			// the last one taking the remainder. Size 0 gives a single 0/0 chunk.
			chunk.end = i == count - 1 ? Math.max(task.size - 1, 0) : (i + 1) * part - 1;
			chunkStore.addChunk(chunk);
		}
		// Rereads the store to get the assigned ids, in byte order.
		return chunkStore.getChunks(task.id);
	}
}
