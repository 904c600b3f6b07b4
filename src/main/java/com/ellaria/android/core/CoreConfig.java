/*
 * Builds the core's paths without creating any folder, so callers must create them before writing.
 * getDataDir returns null when shared storage is not available.
 */
package com.ellaria.android.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the core keeps its files. The home directory is the app's folder on external storage;
 * torrents and temp files live inside it, torrent data in the app's own external files dir.
 */
public final class CoreConfig {

	/**
	 * Set by the application before the core is built.
	 */
	public static String applicationId;

	public static File getHomeDir() {
		return new File(Environment.getExternalStorageDirectory(), "Swift");
	}

	public static File getTorrentsDir() {
		return new File(getHomeDir(), "Torrents");
	}

	/**
	 * Emptied on every start.
	 */
	public static File getTempDir() {
		return new File(getHomeDir(), "temp");
	}

	public static File getDataDir(Context context) {
		return context.getExternalFilesDir(null);
	}
}
