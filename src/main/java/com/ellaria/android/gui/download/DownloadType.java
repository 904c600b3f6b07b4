/*
 * Listed in the order the download type's ordinal values follow.
 */
package com.ellaria.android.gui.download;

/**
 * How a download was added; the ordinal travels in intents and reports.
 */
public enum DownloadType {
	eTypeByNone,
	eTypeByServer,
	eTypeByDig,
	eTypeByOthers,
	eTypeBySearch,
}
