/*
 * Events are keyed by task id, so one implementation, such as TaskManager's dispatcher, serves
 * every task and looks up that task's own listener.
 */
package com.downloader.core.progress.listener;

/**
 * What the scheduler reports, for every task through one listener. In order: onPrepared, then
 * onProgress while bytes arrive; when the last chunk is in, onMerging, onMergeStart, onDeleting (the
 * chunks are gone) and onDeleted (state 5). onPaused after a pause; after an HTTP error that is not
 * retried, onStateChanged with the status code, then onRemoved and onPaused.
 */
public interface SchedulerListener {

	void onPrepared(int taskId);

	/** percent is -1 while the size is unknown; downloaded counts the task's bytes so far. */
	void onProgress(int taskId, double percent, long downloaded);

	/**
	 * httpCode is the failing status, 400 or above.
	 */
	void onStateChanged(int taskId, int httpCode);

	void onPaused(int taskId);

	void onMerging(int taskId);

	void onMergeStart(int taskId);

	void onDeleting(int taskId);

	void onDeleted(int taskId);

	void onRemoved(int taskId);
}
