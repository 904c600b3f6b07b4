// Stands in for jlibtorrent's FileStorage on Arm, where no native jlibtorrent is served: the
// files a parsed .torrent lists, in its order.
package com.frostwire.jlibtorrent;

import java.util.ArrayList;
import java.util.List;

public final class FileStorage {

    final List<String> paths = new ArrayList<String>();
    final List<Long> sizes = new ArrayList<Long>();

    /** The path inside the torrent; a multi-file torrent's paths start with its name. */
    public String getFilePath(int index) {
        return paths.get(index);
    }

    public String getFileName(int index) {
        String path = paths.get(index);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public long getFileSize(int index) {
        return sizes.get(index);
    }
}
