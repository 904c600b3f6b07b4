package com.ellaria.android.gui.download;

/**
 * A transfer whose details the download list opens in the detail screen.
 */
public interface ClipboardTransfer extends Transfer {
}
