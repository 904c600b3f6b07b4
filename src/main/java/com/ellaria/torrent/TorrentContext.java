/*
 * Plain public fields with no checks; start only reads the ports, interface and lowMemoryMode,
 * once, so later changes do not reach a running session.
 */
package com.ellaria.torrent;

import java.io.File;

/**
 * Where and how the torrent session runs. TorrentEngine.setup fills it; start reads it.
 */
public class TorrentContext {

    public File homeDir;
    public File torrentsDir;
    public File dataDir;

    /** The listen port range; 0, 0 lets the system choose the port. */
    public int port0;
    public int port1;
    public String iface;

    /** Trims the session's disk cache and connection count on start. */
    public boolean lowMemoryMode;
}
