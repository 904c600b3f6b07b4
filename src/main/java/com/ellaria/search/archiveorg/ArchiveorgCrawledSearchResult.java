/*
 * One archive.org item file; both addresses are built once at construction, and the convert type
 * is always 0.
 */
package com.ellaria.search.archiveorg;

import com.ellaria.search.AbstractFileSearchResult;
import com.ellaria.search.HttpSearchResult;

/**
 * One file of an archive.org item, read from the item's metadata.
 */
public class ArchiveorgCrawledSearchResult extends AbstractFileSearchResult implements HttpSearchResult {

	/**
	 * 0 stopped, 1 playing; set by the result list's preview.
	 */
	public int playStatus;

	private final String downloadUrl;

	public ArchiveorgCrawledSearchResult(String domainName, String identifier, String title, String filename, long size) {
		this.displayName = title;
		// The details address names only the item, so every file of one item shares it; the
		// download address adds the file name.
		this.detailsUrl = "http://" + domainName + "/details/" + identifier;
		this.downloadUrl = "http://" + domainName + "/download/" + identifier + "/" + filename;
		this.filename = filename;
		this.size = size;
		this.source = "Archive.org";
	}

	@Override
	public String getDownloadUrl() {
		return downloadUrl;
	}

	@Override
	public int getDownloadConvertType() {
		return 0;
	}
}
