package com.ellaria.android.gui.download;

import com.ellaria.search.HttpSearchResult;

public final class SearchDownloadRequest extends DownloadRequest {

    private final HttpSearchResult searchResult;

    /**
     * The file name is sanitized; the details URL and conversion type come from the search result.
     */
    public SearchDownloadRequest(HttpSearchResult r) {
        super(r.getDownloadUrl(), r.getDetailsUrl(),
        		sanitizeFileName(r.getFilename()), r.getDisplayName(),
        		r.getSize(), false, r.getDownloadConvertType());
        searchResult = r;
    }
}
