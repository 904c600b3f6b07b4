package com.ellaria.android.gui.download;

/**
 * What TransferManager.download gives for a URL already in the list: nothing is started.
 */
public final class DuplicateTransfer extends UnsupportedDownload {
}
