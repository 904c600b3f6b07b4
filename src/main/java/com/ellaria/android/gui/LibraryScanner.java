/*
 * A singleton built only by GuiManager.create; it holds the application context, so no activity is
 * kept alive.
 */
package com.ellaria.android.gui;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Adds finished files to the system's media library, so players and galleries list them.
 */
public final class LibraryScanner {

	static LibraryScanner instance;

	private final Context context;

	LibraryScanner(Context context) {
		this.context = context;
	}

	public static LibraryScanner getInstance() {
		return instance;
	}

	public void scan(File file) {
		// Returns at once; with no MIME type the scanner goes by the extension, and with no
		// callback there is no completion notice.
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
	}
}
