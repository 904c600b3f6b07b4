/*
 * Presents a SiteInfo as a file search result: display name is the item's path and size its size,
 * while creation time is 0 and details URL, file name and source are null.
 */
package com.ellaria.android.gui.download;

import com.ellaria.model.SiteInfo;
import com.ellaria.search.AbstractFileSearchResult;

public class LibrarySearchResult extends AbstractFileSearchResult {

	private SiteInfo libraryItem;

	public LibrarySearchResult(SiteInfo libraryItem){
		this.libraryItem = libraryItem;
	}

	@Override
	public long getCreationTime() {
		return 0;
	}

	@Override
	public String getDetailsUrl() {
		return null;
	}

	@Override
	public String getDisplayName() {
		return libraryItem.path;
	}

	@Override
	public String getFilename() {
		return null;
	}

	@Override
	public long getSize() {
		return libraryItem.size;
	}

	@Override
	public String getSource() {
		return null;
	}

	/**
	 * Turns the same item into a download request.
	 */
	public DownloadRequest toRequest() {
        return new LibraryItemRequest(libraryItem);
	}
}
