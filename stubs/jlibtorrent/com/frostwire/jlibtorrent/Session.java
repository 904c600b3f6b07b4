// Stands in for jlibtorrent's Session on Arm, where no native jlibtorrent is served: it binds its
// listen port like the real session but never accepts a peer nor connects to one; the torrents
// added to it start paused, as the real ones do, and never receive a byte.
package com.frostwire.jlibtorrent;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;

public final class Session {

    private SessionSettings settings = new SessionSettings();
    private ServerSocket listener;

    /** Listens on the first free port of the range on iface (port 0: any free port). */
    public Session(Fingerprint fingerprint, Pair<Integer, Integer> ports, String iface) {
        for (int port = ports.first; listener == null && port <= ports.second; port++) {
            try {
                ServerSocket socket = new ServerSocket();
                socket.bind(new InetSocketAddress(iface, port));
                listener = socket;
            } catch (IOException e) {
                // taken: try the next port
            }
        }
    }

    public boolean isListening() {
        return listener != null;
    }

    public SessionSettings getSettings() {
        return settings;
    }

    public void setSettings(SessionSettings settings) {
        this.settings = settings;
    }

    /**
     * resumeFile is ignored; the library would restore saved progress from it.
     */
    public TorrentHandle addTorrent(TorrentInfo ti, File saveDir, Priority[] priorities, File resumeFile) {
        return new TorrentHandle(ti, saveDir, priorities, ti.getName());
    }

    /** A magnet link: its name is the link's "dn" (empty without one). */
    public TorrentHandle addTorrent(AddTorrentParams params) {
        String name = "";
        for (String part : params.url.substring(params.url.indexOf('?') + 1).split("&")) {
            if (part.startsWith("dn=")) {
                try {
                    name = URLDecoder.decode(part.substring(3), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return new TorrentHandle(null, new File(params.savePath), null, name);
    }

    /**
     * Only pauses the handle; the library's session drops the torrent from its list.
     */
    public void removeTorrent(TorrentHandle th) {
        th.pause();
    }

    public void removeTorrent(TorrentHandle th, Options options) {
        removeTorrent(th);
        if (options == Options.DELETE_FILES) {
            th.deleteFiles();
        }
    }

    public enum Options {
        DELETE_FILES
    }
}
