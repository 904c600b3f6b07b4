/*
 * Sends one search request to the site's JSON endpoint and turns every element of its list array
 * into a torrent result whose source is the domain.
 */
package com.ellaria.search.torrent;

import com.ellaria.search.SearchPerformer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the KickassTorrents JSON API.
 */
public class KickassSearchPerformer extends SearchPerformer {

	public KickassSearchPerformer(String domainName, long token, String keywords, int timeout) {
		super(domainName, token, keywords, timeout);
	}

	@Override
	public List<TorrentSearchResult> perform() throws Exception {
		JSONArray list = new JSONObject(fetch("http://" + domainName + "/json.php?q=" + encodedKeywords())).getJSONArray("list");
		List<TorrentSearchResult> results = new ArrayList<TorrentSearchResult>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject t = list.getJSONObject(i);
			// title, link and torrentLink are required; a missing one throws JSONException and
			// ends the search, while size and seeds default to 0.
			results.add(new TorrentSearchResult(t.getString("title"), t.getString("link"), t.getString("torrentLink"),
					t.optLong("size"), t.optInt("seeds"), domainName));
		}
		return results;
	}
}
