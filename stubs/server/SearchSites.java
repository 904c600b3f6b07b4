/*
 * Stand-in for the sites the engine search asks, which cannot be reached: SoundCloud's track search
 * (api.soundcloud.com/tracks?q=), YouTube's result page (www.youtube.com/results?search_query=;
 * its watch pages are DigSites'), archive.org's advanced search, item metadata and downloads
 * (/advancedsearch.php?q=, /metadata/ID, /download/ID/FILE) and the KickassTorrents JSON API
 * (a.kickass.to/json.php?q=). Served on port 80 beside the plain pages; other paths of these hosts
 * are left to DigSites and the plain pages. Replies come from matching the keyword against
 * catalogue.json: audio entries for SoundCloud, video for YouTube, both for archive.org (an item's
 * identifier is the entry's name without extension), torrent entries for the torrent site. Streams
 * and downloads are the catalogue's files; a torrent's link is a magnet whose info hash is the
 * SHA-1 of its name.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchSites {

	/** Answers the request and returns true if it is one of the sites' search paths, else false. */
	static boolean serve(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		String at = String.valueOf(x.getRequestHeaders().getFirst("Host")).split(":")[0] + path;
		if (!at.equals("api.soundcloud.com/tracks") && !at.equals("www.youtube.com/results") && !at.equals("a.kickass.to/json.php")
				&& !at.equals("archive.org/advancedsearch.php") && !at.startsWith("archive.org/metadata/") && !at.startsWith("archive.org/download/")) {
			return false;
		}
		Map<String, String> p = BackendServer.params(x);
		String q = p.containsKey("q") ? p.get("q") : p.get("search_query");
		Object json = null;
		if (at.startsWith("api.soundcloud.com")) {
			List<Map<String, Object>> tracks = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(q, "audio", BackendServer.number(p.get("limit"), 50))) {
				tracks.add(map("title", title(e), "permalink_url", "http://soundcloud.com/" + e.source + "/" + id(e), "stream_url",
						BackendServer.url(e), "original_format", e.name.substring(e.name.lastIndexOf('.') + 1), "original_content_size", e.size));
			}
			json = tracks;
		} else if (at.startsWith("www.youtube.com")) {
			StringBuilder html = new StringBuilder("<html><body><ol>\n");
			for (BackendServer.Entry e : BackendServer.find(q, "video", 20)) {
				html.append("<li class=\"yt-lockup\"><h3 class=\"yt-lockup-title\"><a href=\"/watch?v=").append(id(e)).append("\" title=\"")
						.append(BackendServer.escape(title(e))).append("\">").append(BackendServer.escape(title(e)))
						.append("</a></h3><a class=\"yt-user\">").append(e.source).append("</a></li>\n");
			}
			BackendServer.send(x, 200, "text/html; charset=utf-8", html.append("</ol></body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
			return true;
		} else if (at.startsWith("archive.org/advancedsearch.php")) {
			List<Map<String, Object>> docs = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(q, "audio video", BackendServer.number(p.get("rows"), 50))) {
				docs.add(map("identifier", id(e), "title", title(e)));
			}
			// Here numFound is only the number of docs returned, so it is capped by rows, whereas
			// archive.org reports the total number of matches regardless of rows.
			json = Collections.singletonMap("response", map("numFound", docs.size(), "docs", docs));
		} else if (at.startsWith("archive.org/metadata/")) {
			for (BackendServer.Entry e : BackendServer.catalogue()) {
				if ("audio video".contains(e.type) && id(e).equals(path.substring(10))) {
					Object file = map("name", e.name, "size", String.valueOf(e.size), "format", e.type.equals("audio") ? "VBR MP3" : "MPEG4");
					json = map("metadata", map("identifier", id(e), "title", title(e)), "files", Collections.singletonList(file));
				}
			}
		} else if (at.startsWith("archive.org/download/")) {
			// Only the last path segment is used, so the item identifier is ignored and any
			// catalogue file can be fetched under any item, unlike archive.org, which looks the
			// file up within the named item.
			BackendServer.file(x, path.substring(path.lastIndexOf('/') + 1));
			return true;
		} else {
			List<Map<String, Object>> list = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(q, "torrent", 50)) {
				// A real torrent's info hash is the SHA-1 of its bencoded info dictionary, not of
				// its name, so these hashes match no real torrent.
				String hash = sha1(e.name);
				list.add(map("title", title(e), "link", "http://a.kickass.to/" + id(e) + ".html", "hash", hash, "torrentLink",
						"magnet:?xt=urn:btih:" + hash + "&dn=" + URLEncoder.encode(e.name, "UTF-8"), "size", e.size, "seeds", e.seeds));
			}
			json = Collections.singletonMap("list", list);
		}
		if (json == null) {
			BackendServer.send(x, 404, "text/plain", new byte[0]);
		} else {
			BackendServer.send(x, 200, "application/json; charset=utf-8", BackendServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
		}
		return true;
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	static String sha1(String s) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** An entry's id on the sites: its name without extension. */
	static String id(BackendServer.Entry e) {
		return e.name.contains(".") ? e.name.substring(0, e.name.lastIndexOf('.')) : e.name;
	}

	static String title(BackendServer.Entry e) {
		return id(e).replace('_', ' ');
	}
}
