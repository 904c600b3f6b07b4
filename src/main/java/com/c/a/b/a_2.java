package com.c.a.b;

import android.content.Context;

import com.ellaria.torrent.TorrentEngine;

/**
 * The transfer engine TransferManager is set up with: the application and the BitTorrent engine
 * the services run.
 */
public final class a_2 {

	public final Context context;
	public final TorrentEngine engine;

	public a_2(Context context, TorrentEngine engine) {
		this.context = context;
		this.engine = engine;
	}
}
