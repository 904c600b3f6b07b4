/*
 * Builds a request from a SiteInfo: its name serves as URL and yields the file name, its path as
 * display name.
 */
package com.ellaria.android.gui.download;

import com.ellaria.model.SiteInfo;
import org.apache.commons.io.FilenameUtils;

public final class LibraryItemRequest extends DownloadRequest {

    private final SiteInfo item;

    public LibraryItemRequest(SiteInfo item) {
        super(item.name, FilenameUtils.getName(item.name), item.path, item.size, item.active);
        this.item = item;
    }
}
