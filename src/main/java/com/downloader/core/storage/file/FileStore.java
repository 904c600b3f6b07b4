/*
 * Turns a chunk id into a file under chunkDir and wraps the few operations on it without throwing.
 * A missing file reads as length 0 or as a null stream.
 */
package com.downloader.core.storage.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Chunk files: chunkDir/chunkId.
 */
public class FileStore {

	public static String getChunkPath(String chunkDir, String chunkId) {
		return new File(chunkDir, chunkId).getPath();
	}

	/** 0 when the file is missing. */
	public static long getChunkLength(String chunkDir, String chunkId) {
		return new File(chunkDir, chunkId).length();
	}

	public static void deleteChunkFile(String chunkDir, String chunkId) {
		// The result of delete is dropped, so deleting a missing file does nothing.
		new File(chunkDir, chunkId).delete();
	}

	/** null when the file is missing. */
	public static FileInputStream openChunkStream(String chunkDir, String chunkId) {
		try {
			// The caller owns the stream and must close it, for example with StreamUtils.close.
			return new FileInputStream(new File(chunkDir, chunkId));
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	public static File getTargetFile(String dir, String fileName) {
		// Only builds the path; nothing is created.
		return new File(dir, fileName);
	}
}
