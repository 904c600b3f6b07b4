// Stands in for jlibtorrent's Priority on Arm, where no native jlibtorrent is served: whether a
// file of a torrent is wanted.
package com.frostwire.jlibtorrent;

/**
 * Only two levels; jlibtorrent's Priority has more above NORMAL.
 */
public enum Priority {
    IGNORE, NORMAL
}
