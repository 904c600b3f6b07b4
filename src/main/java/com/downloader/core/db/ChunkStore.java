/*
 * Keeps every task's chunks in one map, under ids from a single counter, so two tasks' chunk ids,
 * and so their chunk file names, never collide. Copies go in and copies come out, so a caller's
 * edits reach the store only by removing a chunk and adding it again.
 */
package com.downloader.core.db;

import com.downloader.core.db.model.TaskChunk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chunks of this run, kept in memory. The getters return copies, because the scheduler moves
 * begin and end of what it gets. A task's chunks come back in the order they were added, which is
 * byte order.
 */
public class ChunkStore {

	private final Map<Integer, TaskChunk> chunks = new LinkedHashMap<Integer, TaskChunk>();
	private int lastId;

	public synchronized int addChunk(TaskChunk chunk) {
		// The id is written into the caller's chunk as well as the stored copy, and the first
		// chunk gets 1.
		chunk.id = ++lastId;
		chunks.put(chunk.id, copy(chunk));
		return chunk.id;
	}

	public synchronized List<TaskChunk> getChunks(int taskId) {
		List<TaskChunk> list = new ArrayList<TaskChunk>();
		for (TaskChunk chunk : chunks.values()) {
			if (chunk.taskId == taskId) {
				list.add(copy(chunk));
			}
		}
		return list;
	}

	public synchronized TaskChunk getChunk(int taskId, int chunkId) {
		TaskChunk chunk = chunks.get(chunkId);
		// null both for an unknown id and for a chunk that belongs to another task.
		return chunk != null && chunk.taskId == taskId ? copy(chunk) : null;
	}

	public synchronized void removeChunk(int id) {
		// An unknown id is ignored.
		chunks.remove(id);
	}

	private static TaskChunk copy(TaskChunk chunk) {
		TaskChunk copy = new TaskChunk();
		copy.id = chunk.id;
		copy.taskId = chunk.taskId;
		copy.begin = chunk.begin;
		copy.end = chunk.end;
		return copy;
	}
}
