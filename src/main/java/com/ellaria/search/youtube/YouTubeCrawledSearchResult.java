/*
 * Wraps one or two stream links of a watch page as a downloadable file; the video link supplies
 * the download address and extension, and the audio link is used when video is null.
 */
package com.ellaria.search.youtube;

import com.ellaria.search.AbstractFileSearchResult;
import com.ellaria.search.HttpSearchResult;
import com.ellaria.search.extractors.YouTubeExtractor.LinkInfo;

import java.util.Locale;

/**
 * One stream of a YouTube video, read from its watch page. The video link is the stream itself;
 * the audio link is a separate sound track where the stream has none.
 */
public class YouTubeCrawledSearchResult extends AbstractFileSearchResult implements HttpSearchResult {

	private final LinkInfo video;
	private final LinkInfo audio;

	public YouTubeCrawledSearchResult(YouTubeSearchResult sr, String title, LinkInfo video, LinkInfo audio, long size) {
		this.video = video;
		this.audio = audio;
		this.displayName = title;
		this.detailsUrl = sr.getDetailsUrl();
		this.source = sr.user;
		this.size = size;
		// Lowercased with Locale.US so the result does not depend on the device language: "MP4"
		// becomes "mp4". Both links null throws NullPointerException.
		this.filename = title + "." + (video != null ? video : audio).getFormat().getExt().toLowerCase(Locale.US);
	}

	public LinkInfo getVideo() {
		return video;
	}

	public LinkInfo getAudio() {
		return audio;
	}

	@Override
	public String getDownloadUrl() {
		return (video != null ? video : audio).getLink();
	}

	@Override
	public int getDownloadConvertType() {
		return 0;
	}
}
