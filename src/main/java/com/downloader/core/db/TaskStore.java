/*
 * Holds tasks in insertion order under ids from a counter and hands out the live objects, so edits
 * made through TaskManager or TaskRunner land directly. updateTask only re-puts a task that is
 * still present.
 */
package com.downloader.core.db;

import com.downloader.core.db.model.DownloadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tasks of this run, kept in memory. getTask hands out the stored task itself, so a change
 * made through it is seen by every holder; ids start at 1.
 */
public class TaskStore {

	private final Map<Integer, DownloadTask> tasks = new LinkedHashMap<Integer, DownloadTask>();
	private int lastId;

	public synchronized int addTask(DownloadTask task) {
		task.id = ++lastId;
		tasks.put(task.id, task);
		return task.id;
	}

	/** null for an unknown or removed task. */
	public synchronized DownloadTask getTask(int id) {
		return tasks.get(id);
	}

	/** A removed task stays removed. */
	public synchronized void updateTask(DownloadTask task) {
		if (tasks.containsKey(task.id)) {
			tasks.put(task.id, task);
		}
	}

	public synchronized void removeTask(int id) {
		tasks.remove(id);
	}

	public synchronized List<DownloadTask> getTasks() {
		// A snapshot list: later adds and removes don't change it, but the tasks in it are the
		// live objects.
		return new ArrayList<DownloadTask>(tasks.values());
	}
}
