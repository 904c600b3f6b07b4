/*
 * Fetches up to MAX_RESULTS tracks as a JSON array and maps each to a result; the client id goes
 * on the search request and on every stream address.
 */
package com.ellaria.search.soundcloud;

import com.ellaria.search.SearchPerformer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches SoundCloud's track API with the client id the app's config gives.
 */
public class SoundcloudSearchPerformer extends SearchPerformer {

	/**
	 * Read on every request, so it must be set before perform runs.
	 */
	public static String SOUNDCLOUD_CLIENTID = "";

	private static final int MAX_RESULTS = 20;

	public SoundcloudSearchPerformer(String domainName, long token, String keywords, int timeout) {
		super(domainName, token, keywords, timeout);
	}

	@Override
	public List<SoundcloudSearchResult> perform() throws Exception {
		JSONArray tracks = new JSONArray(fetch("http://" + domainName + "/tracks?q=" + encodedKeywords()
				+ "&limit=" + MAX_RESULTS + "&client_id=" + SOUNDCLOUD_CLIENTID));
		List<SoundcloudSearchResult> results = new ArrayList<SoundcloudSearchResult>();
		for (int i = 0; i < tracks.length(); i++) {
			JSONObject t = tracks.getJSONObject(i);
			// title and stream_url are required and throw JSONException when missing; format
			// defaults to mp3 and size to 0.
			results.add(new SoundcloudSearchResult(t.getString("title"), t.optString("permalink_url"),
					t.getString("stream_url") + "?client_id=" + SOUNDCLOUD_CLIENTID,
					t.optString("original_format", "mp3"), t.optLong("original_content_size")));
		}
		return results;
	}
}
