/*
 * Subclasses build request URLs from domainName and encodedKeywords, download them with fetch and
 * parse the body; all fields are fixed at construction.
 */
package com.ellaria.search;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Asks one site for the keywords and turns its reply into results.
 */
public abstract class SearchPerformer {

	protected final String domainName;
	protected final long token;
	protected final String keywords;
	protected final int timeout;

	public SearchPerformer(String domainName, long token, String keywords, int timeout) {
		this.domainName = domainName;
		this.token = token;
		this.keywords = keywords;
		this.timeout = timeout;
	}

	public abstract List<? extends SearchResult> perform() throws Exception;

	protected String encodedKeywords() throws IOException {
		// Form encoding: a space becomes "+", so "a b" is sent as "a+b".
		return URLEncoder.encode(keywords, "UTF-8");
	}

	protected String fetch(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(timeout);
		c.setReadTimeout(timeout);
		try {
			// The whole body is read as UTF-8; an error status or timeout throws IOException, and
			// finally disconnects in either case.
			return IOUtils.toString(c.getInputStream(), "UTF-8");
		} finally {
			c.disconnect();
		}
	}
}
