/*
 * A plain record of one chunk, whose id is assigned by ChunkStore.addChunk.
 */
package com.downloader.core.db.model;

/**
 * A byte range of a task, both ends inclusive: begin 0 and end 999 are 1000 bytes. 0/0 means the
 * whole body.
 */
public class TaskChunk {

	public int id;
	public int taskId;
	public long begin;
	public long end;
}
