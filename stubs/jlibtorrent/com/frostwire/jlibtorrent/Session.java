// Stands in for jlibtorrent's Session on Arm, where no native jlibtorrent is served: it binds its
// listen port like the real session but never accepts a peer nor connects to one.
package com.frostwire.jlibtorrent;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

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
}
