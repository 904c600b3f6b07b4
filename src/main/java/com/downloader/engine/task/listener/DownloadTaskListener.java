/*
 * Takes ids as long, while the engine's ids are int and are widened when TaskManager's dispatcher
 * calls in. The methods run on engine threads, so implementations must not assume the caller's
 * thread.
 */
package com.downloader.engine.task.listener;

/**
 * The events of one task, as the task manager passes them on. In order: started, progress while
 * bytes arrive, finished (all bytes in), rebuild start and finished (the chunks are joined into
 * the file), completed. paused after a pause; after an HTTP error that is not retried, httpError
 * with the status code, then error and paused.
 */
public interface DownloadTaskListener {

	void onDownloadStarted(long taskId);

	/** percentage is -1 while the size is unknown. */
	void onDownloadProgress(long taskId, double percentage, long downloaded);

	/**
	 * Called with the status code, 400 or above, before onDownloadError.
	 */
	void onDownloadHttpError(long taskId, int httpStatus);

	void onDownloadFinished(long taskId);

	void onDownloadRebuildStart(long taskId);

	void onDownloadRebuildFinished(long taskId);

	void onDownloadCompleted(long taskId);

	void onDownloadError(long taskId);

	void onDownloadPaused(long taskId);
}
