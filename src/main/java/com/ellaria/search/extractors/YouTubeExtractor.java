/*
 * Reads streams out of a watch page's HTML: playerArgs finds the player config script and returns
 * its args object, Format.of turns each stream's itag into extension, quality and priority, and
 * LinkInfo pairs a stream address with that format.
 */
package com.ellaria.search.extractors;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads a YouTube watch page: its player arguments and the formats of its streams.
 */
public final class YouTubeExtractor {

	private static final String PLAYER_CONFIG = "ytplayer.config = ";

	private YouTubeExtractor() {
	}

	/**
	 * The args of the player config the page assigns to ytplayer.config.
	 */
	public static JSONObject playerArgs(String page) throws Exception {
		int start = page.indexOf(PLAYER_CONFIG);
		if (start < 0) {
			throw new Exception("no player config in the page");
		}
		// nextValue reads one JSON value after the marker and stops at its closing brace, ignoring
		// the rest of the script; a config without args throws JSONException.
		return ((JSONObject) new JSONTokener(page.substring(start + PLAYER_CONFIG.length())).nextValue()).getJSONObject("args");
	}

	/**
	 * One stream of a video and its format.
	 */
	public static final class LinkInfo {
		private final String link;
		private final Format format;

		public LinkInfo(String link, Format format) {
			this.link = link;
			this.format = format;
		}

		public String getLink() {
			return link;
		}

		public Format getFormat() {
			return format;
		}
	}

	/**
	 * What a stream's itag stands for. A lower priority is better; 1000 marks a format not offered.
	 */
	public static final class Format {
		private final String ext;
		private final String quality;
		private final int priority;

		private Format(String ext, String quality, int priority) {
			this.ext = ext;
			this.quality = quality;
			this.priority = priority;
		}

		public static Format of(int itag) {
			// Each call makes a new Format; a lower priority ranks higher, so 18, 22 and 37 tie at
			// 1, ahead of 17 at 2.
			switch (itag) {
			case 17:
				return new Format("3GP", "144p", 2);
			case 18:
				return new Format("MP4", "360p", 1);
			case 22:
				return new Format("MP4", "720p", 1);
			case 37:
				return new Format("MP4", "1080p", 1);
			case 140:
				return new Format("M4A", "128k", 1);
			default:
				// Any itag not listed falls here, with an empty quality.
				return new Format("WEBM", "", 1000);
			}
		}

		public String getExt() {
			return ext;
		}

		public String getQuality() {
			return quality;
		}

		public int getPriority() {
			return priority;
		}
	}
}
