package com.ellaria.util;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public final class FileUtils {
	/**
	 * Find the list of files contained inside one specific directory, and its
	 * sub-directories
	 */
	public static Collection<File> listFilesRecursive(File root, String[] extensions) {

		// A set, so duplicates collapse and no order is kept.
		Set<File> filesFound = new HashSet<File>();
		final Stack<File> dirs = new Stack<File>(); // stacks of directories to
													// visit

		// while we have directories stored in the stack
		while (root != null && root.isDirectory() && root.canRead()) {
			// retrieving the list of subdirectories and files inside this
			// root directory
			File[] currentFiles = null;
			try {
				currentFiles = root.listFiles();
			} catch (SecurityException se) {
				// nothing to retrieve, permission issue
			}

			if (currentFiles != null && currentFiles.length > 0) {
				for (File file : currentFiles) {
					// if I'm processing a file => store that inside the hashset
					// with file entries found
					// if I'm processing a directory => put inside the stack,
					// those directory I have to visit
					if (!file.isDirectory()) {
						// A null extensions array accepts every file.
						if (extensions == null || FilenameUtils.isExtension(file.getName(), extensions)) {
							filesFound.add(file);
						}
					} else {
						dirs.push(file);
					}
				}
			}
			// remove the top directory from the stack and continue the loop
			root = (!dirs.isEmpty()) ? dirs.pop() : null;
		}
		return filesFound;

	}

	/**
	 * Deletes the files of a directory, recursing into its sub directories,
	 * and then the directory itself.
	 * 
	 * @param directory
	 *            the directory to delete
	 */
	public static void deleteDirectoryContents(File directory) {
		// Skips unwritable directories entirely. If listing fails, nothing is deleted.
		if (directory != null && directory.isDirectory() && directory.canWrite()) {
			final File[] files = directory.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.isFile())
						f.delete();
					else if (f.isDirectory())
						deleteDirectoryContents(f);
				}
				// Delete results are ignored. If anything remains, this fails silently.
				directory.delete();
			}
		}
	}

	/**
	 * Deletes a directory and all files and directories under it. Be careful,
	 * we will not check that any file in this directory is being used.
	 * 
	 * Entries whose canonical path lies outside the directory are skipped.
	 * 
	 * @param path
	 *            the directory to delete.
	 * 
	 * @return boolean for whether the directory was successfully deleted.
	 */
	public static boolean deleteDirectory(File path) {
		String canonicalPath = null;

		boolean isSuccess = false;

		try {
			canonicalPath = path.getCanonicalPath();
		} catch (IOException ex) {
			return isSuccess;
		}

		if (path.isDirectory()) {
			File[] files = path.listFiles();

			// Stays true only if every entry is removed.
			isSuccess = true;

			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					try {
						if (!files[i].getCanonicalPath().startsWith(canonicalPath + File.separator)) {
							// A skipped entry stays in place, so the final delete of this
							// directory fails and the method returns false.
							continue;
						}
					} catch (IOException ex) {
						// The entry is still deleted, but the result is reported as failure.
						isSuccess = false;
					}

					if (!deleteDirectory(files[i])) {
						isSuccess = false;
					}
				}
			}

			if (isSuccess) {
				isSuccess = path.delete();
			}
		} else {
			// A plain file is deleted directly. A missing path returns false.
			isSuccess = path.delete();
		}

		return isSuccess;
	}

	/**
	 * Copies src to dest; false when the copy fails.
	 */
	public static boolean copyFile(File src, File dest) {
		try {
			org.apache.commons.io.FileUtils.copyFile(src, dest);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
