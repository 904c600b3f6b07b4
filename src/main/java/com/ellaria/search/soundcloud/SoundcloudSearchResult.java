/*
 * Keeps the track's stream address for playback and download; the file name is the title plus the
 * format, so "Song" with "mp3" gives "Song.mp3".
 */
package com.ellaria.search.soundcloud;

import com.ellaria.search.AbstractFileSearchResult;

/**
 * A SoundCloud track; it plays and downloads from its stream URL.
 */
public class SoundcloudSearchResult extends AbstractFileSearchResult {

	/**
	 * 0 stopped, 1 playing; set by the result list's preview.
	 */
	public int playStatus;

	private final String streamUrl;

	public SoundcloudSearchResult(String title, String permalinkUrl, String streamUrl, String format, long size) {
		this.displayName = title;
		this.detailsUrl = permalinkUrl;
		this.streamUrl = streamUrl;
		this.filename = title + "." + format;
		this.size = size;
		this.source = "SoundCloud";
	}

	public String getStreamUrl() {
		return streamUrl;
	}
}
