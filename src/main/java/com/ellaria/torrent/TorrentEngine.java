/*
 * Keeps a lazily made singleton whose setup copies its arguments into the static context and whose
 * start builds the jlibtorrent Session from that context; start is synchronized and returns early
 * once a session exists, so the session is made only once and getSession returns null until then.
 */
package com.ellaria.torrent;

import com.frostwire.jlibtorrent.Fingerprint;
import com.frostwire.jlibtorrent.Pair;
import com.frostwire.jlibtorrent.Session;
import com.frostwire.jlibtorrent.SessionSettings;

import java.io.File;

/**
 * The app's one BitTorrent session. context must be set before setup; start opens the session
 * once, listening on the context's port range and interface.
 */
public final class TorrentEngine {

    public static TorrentContext context;

    private static TorrentEngine instance;

    private Session session;

    private TorrentEngine() {
    }

    public static synchronized TorrentEngine getInstance() {
        // Synchronized so two threads cannot make two engines.
        if (instance == null) {
            instance = new TorrentEngine();
        }
        return instance;
    }

    public void setup(File homeDir, File torrentsDir, File dataDir, int port0, int port1, String iface,
                      boolean lowMemoryMode, boolean logging) {
        // context must be non-null here, or the first assignment throws NullPointerException.
        context.homeDir = homeDir;
        context.torrentsDir = torrentsDir;
        context.dataDir = dataDir;
        context.port0 = port0;
        context.port1 = port1;
        context.iface = iface;
        context.lowMemoryMode = lowMemoryMode;
    }

    public synchronized void start() {
        if (session != null) {
            return;
        }
        session = new Session(new Fingerprint(), new Pair<Integer, Integer>(context.port0, context.port1), context.iface);
        if (context.lowMemoryMode) {
            // 64 blocks of 16 KiB for the disk cache, at most 50 peer connections
            SessionSettings settings = session.getSettings();
            settings.setCacheSize(64);
            settings.setConnectionsLimit(50);
            // Writing back the settings just read, with two values changed, keeps every other
            // setting as it was.
            session.setSettings(settings);
        }
    }

    public Session getSession() {
        return session;
    }
}
