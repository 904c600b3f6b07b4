/*
 * Holds a .torrent file between reading it and starting it. TorrentTransfer's downloadTorrent
 * fills torrentInfo and url, the picker fills selectedFiles, and startTorrent reads all three.
 */
package com.ellaria.android.gui.download;

import com.frostwire.jlibtorrent.TorrentInfo;

/**
 * A .torrent waiting for its files to be picked: the torrent, the link it was added from, and
 * one selection flag per file.
 */
public final class TorrentHolder {

	public TorrentInfo torrentInfo;
	/**
	 * Must have one entry per file of torrentInfo, since startTorrent builds one priority per
	 * entry.
	 */
	public boolean[] selectedFiles;
	String url;
}
