/*
 * Package-private fields feed the crawled results: title is the fallback title, user becomes the
 * source, and link completes the details address.
 */
package com.ellaria.search.youtube;

/**
 * A hit of YouTube's result page: the watch link relative to the site, title and user (the
 * duration is not kept).
 */
public class YouTubeSearchResult {

	final String link;
	final String title;
	final String user;

	public YouTubeSearchResult(String link, String title, String duration, String user) {
		this.link = link;
		this.title = title;
		this.user = user;
	}

	String getDetailsUrl() {
		return "http://www.youtube.com/" + link;
	}
}
