/*
 * One shared instance whose initSelection changes the caller's array in place.
 */
package com.ellaria.payment;

import com.frostwire.jlibtorrent.TorrentInfo;

import java.util.Arrays;

/**
 * The first selection of a torrent's files in the picker.
 */
public final class TorrentSelector {

    private static final TorrentSelector instance = new TorrentSelector();

    public static TorrentSelector getInstance() {
        return instance;
    }

    /** A selection with no file picked yet starts with every file of the torrent picked. */
    public void initSelection(TorrentInfo torrentInfo, boolean[] selectedFiles) {
        // One picked file keeps the selection as the caller set it; only an all-false array is
        // filled, and an empty array stays empty.
        for (boolean selected : selectedFiles) {
            if (selected) {
                return;
            }
        }
        Arrays.fill(selectedFiles, true);
    }
}
