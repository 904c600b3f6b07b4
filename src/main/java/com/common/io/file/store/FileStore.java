package com.common.io.file.store;

import java.io.File;

public final class FileStore {

	/**
	 * The file of that name in dir.
	 */
	public static File getFile(String dir, String name) {
		return new File(dir, name);
	}
}
