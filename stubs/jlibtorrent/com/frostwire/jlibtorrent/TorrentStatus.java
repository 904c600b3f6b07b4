// Stands in for jlibtorrent's TorrentStatus on Arm, where no native jlibtorrent is served: the
// state of a torrent that meets no peers: nothing received or sent, no rates, no pieces.
package com.frostwire.jlibtorrent;

public final class TorrentStatus {

    public enum State {
        DOWNLOADING_METADATA, DOWNLOADING
    }

    private final State state;
    private final boolean paused;
    private final boolean metadata;
    private final long totalWanted;

    TorrentStatus(State state, boolean paused, boolean metadata, long totalWanted) {
        this.state = state;
        this.paused = paused;
        this.metadata = metadata;
        this.totalWanted = totalWanted;
    }

    public State getState() {
        return state;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean hasMetadata() {
        return metadata;
    }

    public long getTotalWanted() {
        return totalWanted;
    }

    /** Finished once all wanted bytes are here, which with no peers is only when none is wanted. */
    public boolean isFinished() {
        return metadata && totalWanted == 0;
    }

    public float getProgress() {
        // Always 0, even when isFinished holds because nothing is wanted; libtorrent reports 1 for
        // a torrent with nothing wanted.
        return 0f;
    }

    public long getTotalWantedDone() {
        return 0;
    }

    public long getAllTimeUpload() {
        return 0;
    }

    public int getDownloadPayloadRate() {
        return 0;
    }

    public int getUploadPayloadRate() {
        return 0;
    }

    public int getNumPeers() {
        return 0;
    }

    public int getNumPieces() {
        return 0;
    }
}
