/*
 * Returns a File for name in dir after trying to create it empty; the attempt never throws.
 */
package com.common.io.file.store;

import java.io.File;
import java.io.IOException;

/**
 * Files in a folder.
 */
public class FileStore {

	/**
	 * The file dir/name, created empty if it is not there and the folder can be written, so
	 * exists() tells whether dir is writable.
	 */
	public static File getFile(String dir, String name) {
		File file = new File(dir, name);
		try {
			// An existing file is left untouched.
			file.createNewFile();
		} catch (IOException e) {
		}
		return file;
	}
}
