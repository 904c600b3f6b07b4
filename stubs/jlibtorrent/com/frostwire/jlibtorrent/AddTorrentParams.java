// Stands in for jlibtorrent's AddTorrentParams on Arm, where no native jlibtorrent is served: the
// link (a magnet link) and save path a torrent is added to the session with.
package com.frostwire.jlibtorrent;

public final class AddTorrentParams {

    String url;
    String savePath;

    public static AddTorrentParams createInstance() {
        return new AddTorrentParams();
    }

    public void url(String value) {
        url = value;
    }

    public void savePath(String value) {
        savePath = value;
    }
}
