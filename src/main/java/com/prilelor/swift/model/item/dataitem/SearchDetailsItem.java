/*
 * Adapts a search hit to the HttpSearchResult interface for download handling.
 */
package com.prilelor.swift.model.item.dataitem;

import com.ellaria.license.License;
import com.ellaria.search.HttpSearchResult;

import java.io.Serializable;

/**
 * Only name, download URL, size and source come from fields; getFilename and getDisplayName both
 * return displayName. License, details and thumbnail URLs are null, and creation time, convert
 * type and uid are 0. playStatus isn't read by any method here.
 */
public class SearchDetailsItem implements HttpSearchResult, Serializable {

    public String displayName;
    public String downloadUrl;
    public long size;
    public String source;
    public int playStatus;

    @Override
    public License getLicense() {
        return null;
    }

    @Override
    public long getCreationTime() {
        return 0;
    }

    @Override
    public String getFilename() {
        return displayName;
    }

    @Override
    public int getDownloadConvertType() {
        return 0;
    }

    @Override
    public String getDetailsUrl() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Override
    public int uid() {
        return 0;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

}
