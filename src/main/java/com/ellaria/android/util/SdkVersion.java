/*
 * Answers questions about API level and storage volumes: which of the app's folders exist on each
 * volume, which volume is primary, and its free and total space.
 */
package com.ellaria.android.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's API level and its storage volumes.
 */
public final class SdkVersion {

	public static boolean isAtLeast(int apiLevel) {
		// Compares with the API level of the device the app is running on.
		return Build.VERSION.SDK_INT >= apiLevel;
	}

	public static boolean isKitKatOrLater() {
		return isAtLeast(Build.VERSION_CODES.KITKAT);
	}

	/**
	 * From KitKat the app has a folder of its own on every storage volume.
	 */
	public static boolean supportsMultipleStorage() {
		return isKitKatOrLater();
	}

	/**
	 * The app's own folder on each mounted volume, the primary one first.
	 */
	public static File[] getStorageDirs(Context context) {
		List<File> dirs = new ArrayList<File>();
		// getExternalFilesDirs needs API 19. Its entries for volumes that are not available are
		// null and are skipped here.
		for (File dir : context.getExternalFilesDirs(null)) {
			if (dir != null) {
				dirs.add(dir);
			}
		}
		return dirs.toArray(new File[dirs.size()]);
	}

	public static boolean isPrimaryPath(File dir) {
		// Decided by path prefix against the primary external storage root.
		return dir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
	}

	/**
	 * A folder on a volume other than the primary one that is mounted now.
	 */
	public static boolean isSecondaryExisted(File dir) {
		// Any path outside the primary root counts, provided its volume reports the mounted state.
		return !isPrimaryPath(dir) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir));
	}

	/**
	 * The free bytes of the volume holding dir, or -1 when dir does not exist.
	 */
	public static long getFreeSpace(File dir) {
		// Null or missing gives -1, which tells it apart from a full volume's 0.
		return dir != null && dir.exists() ? dir.getUsableSpace() : -1;
	}

	/**
	 * The total bytes of the volume holding dir.
	 */
	public static long getSize(File dir) {
		return dir.getTotalSpace();
	}
}
