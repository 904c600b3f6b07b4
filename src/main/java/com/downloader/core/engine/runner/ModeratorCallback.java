/*
 * A one-method callback that identifies the task only by its id.
 */
package com.downloader.core.engine.runner;

/**
 * Told by the scheduler when a task is done and its chunks are gone.
 */
public interface ModeratorCallback {

	void onTaskUpdated(int taskId);
}
