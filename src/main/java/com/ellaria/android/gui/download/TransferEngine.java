/*
 * Pairs the application context with the BitTorrent engine whose session TransferManager reads
 * each time it adds a torrent.
 */
package com.ellaria.android.gui.download;

import android.content.Context;

import com.ellaria.torrent.TorrentEngine;

/**
 * The transfer engine TransferManager is set up with: the application and the BitTorrent engine
 * the services run.
 */
public final class TransferEngine {

	public final Context context;
	public final TorrentEngine engine;

	public TransferEngine(Context context, TorrentEngine engine) {
		this.context = context;
		this.engine = engine;
	}
}
