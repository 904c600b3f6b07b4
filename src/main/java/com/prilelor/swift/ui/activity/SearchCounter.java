/*
 * Keeps running totals across search batches in its own SearchBuckets. reset zeroes the three
 * tallies, add raises only the music tally, and accumulate adds another bucket's tallies; result
 * lists are never touched.
 */
package com.prilelor.swift.ui.activity;

final class SearchCounter {
	final SearchBuckets buckets;

	public SearchCounter() {
		this.buckets = new SearchBuckets();
	}

	public void reset() {
		this.buckets.musicCount = 0;
		this.buckets.torrentCount = 0;
		this.buckets.videoCount = 0;
	}

	public void add(final int musicCount) {
		this.buckets.musicCount += musicCount;
	}

	public void accumulate(final SearchBuckets incoming) {
		this.buckets.musicCount += incoming.musicCount;
		this.buckets.torrentCount += incoming.torrentCount;
		this.buckets.videoCount += incoming.videoCount;
	}
}
