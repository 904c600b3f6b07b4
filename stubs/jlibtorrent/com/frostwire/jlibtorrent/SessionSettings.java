// Stands in for jlibtorrent's SessionSettings on Arm, where no native jlibtorrent is served:
// the values are kept by the session, which has no cache and makes no connections.
package com.frostwire.jlibtorrent;

public final class SessionSettings {

    int cacheSize;
    int connectionsLimit;

    public void setCacheSize(int value) {
        cacheSize = value;
    }

    public void setConnectionsLimit(int value) {
        connectionsLimit = value;
    }
}
