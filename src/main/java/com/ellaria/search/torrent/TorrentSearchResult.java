/*
 * Fixed at construction; the file name is the title plus ".torrent", and source is whatever the
 * performer passes, for the JSON performer the site's domain.
 */
package com.ellaria.search.torrent;

import com.ellaria.search.AbstractFileSearchResult;

/**
 * A torrent a torrent site lists, with its seed count and the link (.torrent or magnet) it
 * downloads from.
 */
public class TorrentSearchResult extends AbstractFileSearchResult {

	private final String torrentUrl;
	/**
	 * Seeder count as the site reports it, 0 when absent.
	 */
	private final int seeds;

	public TorrentSearchResult(String title, String detailsUrl, String torrentUrl, long size, int seeds, String source) {
		this.displayName = title;
		this.detailsUrl = detailsUrl;
		this.torrentUrl = torrentUrl;
		this.filename = title + ".torrent";
		this.size = size;
		this.seeds = seeds;
		this.source = source;
	}

	public String getTorrentUrl() {
		return torrentUrl;
	}

	public int getSeeds() {
		return seeds;
	}
}
