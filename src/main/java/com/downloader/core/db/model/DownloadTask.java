/*
 * A mutable record of one download: TaskManager creates it, TaskRunner fills it from the server
 * probe, and TaskInfo exposes it read-only.
 */
package com.downloader.core.db.model;

/**
 * One download. state: 0 new, 1 asking the server, 2 downloading, 3 paused, 4 merging, 5 done.
 * The file is saveDir/name.extension; the chunk files are kept in chunkDir. size 0 means unknown.
 */
public class DownloadTask {

	public int id;
	public int state;
	public String url;
	public String detailsUrl;
	public String chunkDir;
	public String saveDir;
	public String name;
	public String extension;
	/**
	 * Set by the probe, true only for a 206 answer with a known size.
	 */
	public boolean resumable;
	public int threadCount;
	public long size;
	public int convertType;
	public long startTime;
	public long finishedTime;
	public boolean completed;

	public String describe() {
		// Used for log lines and for TaskInfo.getReport.
		return "id:" + id + " state:" + state + " url:" + url + " file:" + saveDir + "/" + name + "." + extension
				+ " size:" + size + " resumable:" + resumable + " threads:" + threadCount;
	}
}
