/*
 * Owns one TaskStore, one ChunkStore and one DownloadScheduler, so the tasks of two TaskManagers
 * never meet. Calls go from here to the scheduler, which works on a cached thread pool and reports
 * through dispatcher. dispatcher looks up the task's DownloadTaskListener and passes the event on
 * under its own name. A task must be created before startTask, and should get its listener first,
 * because events for a task without a listener are dropped.
 */
package com.downloader.engine.manager;

import com.downloader.core.db.ChunkStore;
import com.downloader.core.db.TaskStore;
import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.db.model.TaskChunk;
import com.downloader.core.engine.worker.DownloadScheduler;
import com.downloader.core.progress.listener.SchedulerListener;
import com.downloader.core.storage.file.FileStore;
import com.downloader.engine.task.TaskInfo;
import com.downloader.engine.task.listener.DownloadTaskListener;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The task manager: creates, starts, pauses, deletes and renames download tasks, and passes each
 * task's engine events to the listener set for it. Tasks are kept for this run only. Events come
 * on the engine's threads.
 */
public class TaskManager {

	private final TaskStore taskStore = new TaskStore();
	private final ChunkStore chunkStore = new ChunkStore();
	private final DownloadScheduler scheduler = new DownloadScheduler(taskStore, chunkStore, Executors.newCachedThreadPool());
	/**
	 * Concurrent because dispatcher reads it on engine threads while callers set and remove
	 * listeners.
	 */
	private final Map<Integer, DownloadTaskListener> listeners = new ConcurrentHashMap<Integer, DownloadTaskListener>();

	/**
	 * Events for a task with no listener, as after deleteTask, are dropped.
	 */
	private final SchedulerListener dispatcher = new SchedulerListener() {

		@Override
		public void onPrepared(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				listener.onDownloadStarted(taskId);
			}
		}

		@Override
		public void onProgress(int taskId, double percent, long downloaded) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				listener.onDownloadProgress(taskId, percent, downloaded);
			}
		}

		@Override
		public void onStateChanged(int taskId, int httpCode) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				listener.onDownloadHttpError(taskId, httpCode);
			}
		}

		@Override
		public void onPaused(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				listener.onDownloadPaused(taskId);
			}
		}

		@Override
		public void onMerging(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				// Merging means all bytes are in, so it is reported as finished.
				listener.onDownloadFinished(taskId);
			}
		}

		@Override
		public void onMergeStart(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				listener.onDownloadRebuildStart(taskId);
			}
		}

		@Override
		public void onDeleting(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				// The chunks are gone once they are joined, so deleting ends the rebuild.
				listener.onDownloadRebuildFinished(taskId);
			}
		}

		@Override
		public void onDeleted(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				listener.onDownloadCompleted(taskId);
			}
		}

		@Override
		public void onRemoved(int taskId) {
			DownloadTaskListener listener = listeners.get(taskId);
			if (listener != null) {
				// Removal is reported as an error; it follows an HTTP error that was not retried.
				listener.onDownloadError(taskId);
			}
		}
	};

	/**
	 * The task's events go to listener from now on, until the task is deleted.
	 */
	public void setListener(int taskId, DownloadTaskListener listener) {
		listeners.put(taskId, listener);
	}

	/**
	 * A new task in state 0 for the file saveDir/name; a name already used by a task or by a file
	 * there gets "_1", "_2"... before its extension. threadCount is the number of chunks fetched
	 * at once (1 or 4 from HttpDownload). The two flags are not used.
	 */
	public synchronized int createTask(String name, String url, String detailsUrl, int threadCount,
			String saveDir, boolean flag1, boolean flag2, int convertType) {
		DownloadTask task = new DownloadTask();
		task.url = url;
		task.detailsUrl = detailsUrl;
		task.threadCount = threadCount;
		task.saveDir = saveDir;
		// Shared by every task saved in saveDir; chunk ids are unique across tasks, so their files
		// don't collide.
		task.chunkDir = new File(saveDir, ".chunks").getPath();
		task.convertType = convertType;
		task.startTime = System.currentTimeMillis();
		task.extension = FilenameUtils.getExtension(name);
		// Example: "song.mp3" gives the name "song" and the extension "mp3". With no dot the
		// extension is empty, and the probe fills it in.
		task.name = FilenameUtils.getBaseName(name);
		String base = task.name;
		// If any task already uses "song", whatever its extension, or song.mp3 exists, the loop
		// tries song_1, song_2 and so on, always built from the base. The method is synchronized
		// so two calls cannot both pick the same free name.
		for (int i = 1; nameExists(task.name) || getSaveFile(task).exists(); i++) {
			task.name = base + "_" + i;
		}
		return taskStore.addTask(task);
	}

	/** null for an unknown or deleted task. */
	public TaskInfo getTask(int taskId) {
		DownloadTask task = taskStore.getTask(taskId);
		if (task == null) {
			return null;
		}
		// A done task has no chunks left, so its size stands for what was fetched; otherwise the
		// chunk files' lengths are added up. Example: chunk files of 400 and 100 bytes give 500.
		long downloaded = task.state == 5 ? task.size : 0;
		for (TaskChunk chunk : chunkStore.getChunks(taskId)) {
			downloaded += FileStore.getChunkLength(task.chunkDir, String.valueOf(chunk.id));
		}
		// TaskInfo keeps the live task, so its other getters follow later changes, but this count
		// is fixed now.
		return new TaskInfo(task, downloaded);
	}

	/**
	 * Starts a new task, or resumes a paused one from where its chunk files end.
	 */
	public void startTask(int taskId) {
		scheduler.startDownload(taskId, dispatcher);
	}

	/** Stops the task's workers; a task before merging goes to state 3 and reports paused. */
	public void pauseTask(int taskId) {
		scheduler.pauseTask(taskId);
	}

	/** Stops the task and forgets it with its chunk files, and with the file if deleteFile. */
	public void deleteTask(int taskId, boolean deleteFile) {
		// Paused first, so workers are stopped before their chunk files are deleted; the listener
		// is dropped before that cleanup.
		scheduler.pauseTask(taskId);
		listeners.remove(taskId);
		DownloadTask task = taskStore.getTask(taskId);
		if (task != null) {
			for (TaskChunk chunk : chunkStore.getChunks(taskId)) {
				chunkStore.removeChunk(chunk.id);
				FileStore.deleteChunkFile(task.chunkDir, String.valueOf(chunk.id));
			}
			taskStore.removeTask(taskId);
			if (deleteFile) {
				// Deletes by the task's current name and extension.
				getSaveFile(task).delete();
			}
		}
	}

	/**
	 * Changes the name (without extension) and the extension the task's file goes by; null keeps
	 * either. The file on disk is left as it is. false for an unknown task.
	 */
	public boolean renameTask(int taskId, String name, String extension) {
		DownloadTask task = taskStore.getTask(taskId);
		if (task == null) {
			return false;
		}
		if (name != null) {
			// The live object is changed here, so every holder sees the new name even before
			// updateTask.
			task.name = name;
		}
		if (extension != null) {
			task.extension = extension;
		}
		// Does nothing if the task was deleted in the meantime.
		taskStore.updateTask(task);
		return true;
	}

	/** Whether a task's file goes by this name (without extension). */
	public boolean nameExists(String name) {
		for (DownloadTask task : taskStore.getTasks()) {
			// An exact, case-sensitive match on the name alone.
			if (task.name.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** As renameTask; a negative convertType or size keeps the old one. */
	public void updateTask(int taskId, String name, String extension, int convertType, long size) {
		if (renameTask(taskId, name, extension)) {
			// The same live object, changed in place, so no further updateTask is needed.
			DownloadTask task = taskStore.getTask(taskId);
			if (convertType >= 0) {
				task.convertType = convertType;
			}
			if (size >= 0) {
				task.size = size;
			}
		}
	}

	private static File getSaveFile(DownloadTask task) {
		// name.extension under saveDir, the same rule that TaskInfo.getSaveFile uses.
		return FileStore.getTargetFile(task.saveDir, task.name + "." + task.extension);
	}
}
