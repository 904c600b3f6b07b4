/*
 * A fixed set of file kinds, each a private singleton with an id and a list of lowercase
 * extensions. Only the six accessors and fromExtension hand them out, so callers compare by
 * reference. The ids skip 5.
 */
package com.ellaria.android.core;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of file the app tells apart by extension. Each kind is one instance, so equals is
 * identity.
 */
public final class SearchFileType {

	private static final SearchFileType AUDIO = new SearchFileType(0, "mp3", "m4a", "aac", "ogg", "wav", "flac", "wma", "amr", "ape", "mid");
	private static final SearchFileType PICTURE = new SearchFileType(1, "jpg", "jpeg", "png", "gif", "bmp", "webp");
	private static final SearchFileType VIDEO = new SearchFileType(2, "mp4", "m4v", "3gp", "avi", "mkv", "flv", "mov", "wmv", "webm", "mpg", "mpeg", "ts", "rm", "rmvb");
	private static final SearchFileType DOCUMENT = new SearchFileType(3, "txt", "pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "rtf", "odt", "htm", "html", "xml", "zip", "rar", "7z");
	private static final SearchFileType APPLICATION = new SearchFileType(4, "apk");
	private static final SearchFileType TORRENT = new SearchFileType(6, "torrent");
	/**
	 * The lookup order of fromExtension; the first kind that lists an extension wins.
	 */
	private static final SearchFileType[] ALL = { AUDIO, PICTURE, VIDEO, DOCUMENT, APPLICATION, TORRENT };

	private final int id;
	private final List<String> extensions;

	private SearchFileType(int id, String... extensions) {
		this.id = id;
		// A fixed-size view of the varargs array, never exposed outside.
		this.extensions = Arrays.asList(extensions);
	}

	/**
	 * The kind of an extension, ignoring case; null when unknown.
	 */
	public static SearchFileType fromExtension(String extension) {
		if (extension != null) {
			for (SearchFileType type : ALL) {
				// Example: "MP4" becomes "mp4" and is found in VIDEO, id 2. A leading dot is not
				// stripped, so ".mp4", "" and unknown extensions all fall through to null.
				if (type.extensions.contains(extension.toLowerCase())) {
					return type;
				}
			}
		}
		return null;
	}

	public static SearchFileType audio() {
		return AUDIO;
	}

	public static SearchFileType video() {
		return VIDEO;
	}

	public static SearchFileType picture() {
		return PICTURE;
	}

	public static SearchFileType document() {
		return DOCUMENT;
	}

	public static SearchFileType application() {
		return APPLICATION;
	}

	public static SearchFileType torrent() {
		return TORRENT;
	}

	/**
	 * 0 audio, 1 picture, 2 video, 3 document, 4 application, 6 torrent.
	 */
	public int getId() {
		return id;
	}
}
