// Stands in for jlibtorrent's DHT on Arm, where no native jlibtorrent is served: this DHT knows
// no nodes, so starting and stopping it sends and changes nothing.
package com.frostwire.jlibtorrent;

public final class DHT {

    public DHT(Session session) {
    }

    public void start() {
    }

    public void stop() {
    }
}
