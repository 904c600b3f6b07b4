/*
 * Fetches YouTube's search page, parses its hit list with Jsoup, then fetches every hit's watch
 * page through crawlResult and keeps the stream with the lowest priority under 1000; hits without
 * such a stream are dropped. Watch pages are fetched one after another, and any exception ends the
 * whole search.
 */
package com.ellaria.search.youtube;

import com.ellaria.search.SearchPerformer;
import com.ellaria.search.extractors.YouTubeExtractor;
import com.ellaria.search.extractors.YouTubeExtractor.Format;
import com.ellaria.search.extractors.YouTubeExtractor.LinkInfo;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches YouTube's result page, then reads each hit's watch page for its streams and keeps the
 * best one.
 */
public class YouTubeSearchPerformer extends SearchPerformer {

	public YouTubeSearchPerformer(String domainName, long token, String keywords, int timeout) {
		super(domainName, token, keywords, timeout);
	}

	@Override
	public List<YouTubeCrawledSearchResult> perform() throws Exception {
		List<YouTubeCrawledSearchResult> results = new ArrayList<YouTubeCrawledSearchResult>();
		String page = fetch("http://" + domainName + "/results?search_query=" + encodedKeywords());
		for (Element hit : Jsoup.parse(page).select("li.yt-lockup")) {
			Element a = hit.select("h3.yt-lockup-title a").first();
			// substring(1) drops the href's leading slash, because getDetailsUrl adds its own
			// before the link; the duration is passed empty.
			YouTubeSearchResult sr = new YouTubeSearchResult(a.attr("href").substring(1), a.attr("title"), "",
					hit.select(".yt-user").text());
			YouTubeCrawledSearchResult best = null;
			for (YouTubeCrawledSearchResult r : crawlResult(sr, null)) {
				int priority = r.getVideo().getFormat().getPriority();
				// Strict less-than keeps the first of equal priorities: streams with itags 22, 18
				// and 17 have priorities 1, 1 and 2, so the 22 stream wins.
				if (priority < 1000 && (best == null || priority < best.getVideo().getFormat().getPriority())) {
					best = r;
				}
			}
			if (best != null) {
				results.add(best);
			}
		}
		return results;
	}

	/**
	 * One result per stream of the watch page's stream map; the page is fetched when data is null.
	 */
	public List<YouTubeCrawledSearchResult> crawlResult(YouTubeSearchResult sr, byte[] data) throws Exception {
		// Passing page bytes skips the request; they are decoded as UTF-8.
		String page = data != null ? new String(data, "UTF-8") : fetch(sr.getDetailsUrl());
		JSONObject args = YouTubeExtractor.playerArgs(page);
		String title = args.optString("title", sr.title);
		List<YouTubeCrawledSearchResult> results = new ArrayList<YouTubeCrawledSearchResult>();
		for (String stream : args.getString("url_encoded_fmt_stream_map").split(",")) {
			Map<String, String> fields = new HashMap<String, String>();
			for (String pair : stream.split("&")) {
				// Streams are comma-separated lists of key=value pairs joined by "&"; the key is
				// everything before the first '=' and the value the decoded rest, and a pair
				// without '=' throws StringIndexOutOfBoundsException.
				fields.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
			}
			LinkInfo link = new LinkInfo(fields.get("url"), Format.of(Integer.parseInt(fields.get("itag"))));
			// A stream without clen gets size 0; a missing itag throws NumberFormatException.
			long size = fields.containsKey("clen") ? Long.parseLong(fields.get("clen")) : 0;
			results.add(new YouTubeCrawledSearchResult(sr, title, link, null, size));
		}
		return results;
	}
}
