// Stands in for jlibtorrent's Fingerprint on Arm, where no native jlibtorrent is served: the
// client id a session announces; this session announces nothing.
package com.frostwire.jlibtorrent;

public final class Fingerprint {
}
