/*
 * Runs one search request for up to MAX_ITEMS items, then one metadata request per item, and keeps
 * every file whose format is in MEDIA_FORMATS; a search thus costs up to eleven requests, each
 * under the timeout, and any failing request or missing required field ends the whole search with
 * its exception.
 */
package com.ellaria.search.archiveorg;

import com.ellaria.search.SearchPerformer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches archive.org's advanced search for items, then reads each item's metadata for its
 * audio and video files.
 */
public class ArchiveorgSearchPerformer extends SearchPerformer {

	private static final int MAX_ITEMS = 10;
	/**
	 * Matched by exact, case-sensitive string equality against each file's format field.
	 */
	private static final List<String> MEDIA_FORMATS = Arrays.asList("VBR MP3", "MP3", "Ogg Vorbis", "MPEG4", "h.264");

	public ArchiveorgSearchPerformer(String domainName, long token, String keywords, int timeout) {
		super(domainName, token, keywords, timeout);
	}

	@Override
	public List<ArchiveorgCrawledSearchResult> perform() throws Exception {
		JSONArray docs = new JSONObject(fetch("http://" + domainName + "/advancedsearch.php?q=" + encodedKeywords()
				+ "&fl[]=identifier&fl[]=title&rows=" + MAX_ITEMS + "&output=json"))
				.getJSONObject("response").getJSONArray("docs");
		List<ArchiveorgCrawledSearchResult> results = new ArrayList<ArchiveorgCrawledSearchResult>();
		for (int i = 0; i < docs.length(); i++) {
			String identifier = docs.getJSONObject(i).getString("identifier");
			// An item without a title is shown under its identifier.
			String title = docs.getJSONObject(i).optString("title", identifier);
			JSONArray files = new JSONObject(fetch("http://" + domainName + "/metadata/" + identifier)).getJSONArray("files");
			for (int j = 0; j < files.length(); j++) {
				JSONObject f = files.getJSONObject(j);
				if (MEDIA_FORMATS.contains(f.optString("format"))) {
					// A file without a size gets 0 from optLong.
					results.add(new ArchiveorgCrawledSearchResult(domainName, identifier, title, f.getString("name"), f.optLong("size")));
				}
			}
		}
		return results;
	}
}
