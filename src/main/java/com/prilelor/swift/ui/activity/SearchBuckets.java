/*
 * Holds tallies and result lists per category for one batch of search results. countResult bumps
 * the music, video or torrent tally for file type id 0, 2 or 6, and ignores a null type or any
 * other id.
 */
package com.prilelor.swift.ui.activity;

import com.ellaria.android.core.SearchFileType;
import com.ellaria.search.SearchResult;

import java.util.List;

public class SearchBuckets {
	
	public int musicCount;
	public int videoCount;
	public int torrentCount;
	public List<SearchResult> musicResults;
	public List<SearchResult> videoResults;
	public List<SearchResult> torrentResults;
	
	final void countResult(SearchFileType fileType) {
		if (fileType != null) {
			switch (fileType.getId()) {
			case 0:
				this.musicCount++;
				break;
			case 2:
				this.videoCount++;
				break;
			case 6:
				this.torrentCount++;
				break;
			}
		}
	}
}
