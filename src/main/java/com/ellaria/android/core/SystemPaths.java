/*
 * Turns the stored storage path into a File; CoreInitializer.create must run first.
 */
package com.ellaria.android.core;

import java.io.File;

public final class SystemPaths {

	/**
	 * The storage path chosen in the settings.
	 */
	public static File getDownloadsDirectory() {
		return new File(CoreInitializer.getInstance().getStoragePath());
	}
}
