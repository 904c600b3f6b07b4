package com.ellaria.android.gui.download;

/**
 * A BitTorrent transfer, as the detail screen shows it.
 */
public interface TorrentTransfer extends Transfer {

	CharSequence getPieceSize();

	CharSequence getPieces();
}
