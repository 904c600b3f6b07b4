/*
 * Stand-in for the sites the engine search asks (they cannot be reached): SoundCloud's track API
 * (api.soundcloud.com /tracks), YouTube's result and watch pages (www.youtube.com /results,
 * /watch), archive.org's advanced search, item metadata and downloads (/advancedsearch.php,
 * /metadata/ID, /download/ID/FILE) and the KickassTorrents JSON API (a.kickass.to /json.php).
 * Served on BackendServer's page port (80); replies are computed by matching the keyword against
 * catalogue.json: audio entries for SoundCloud, video for YouTube, both for archive.org (an
 * entry's item identifier is its name without extension), torrent entries for the torrent site.
 * Streams and downloads are the catalogue's files at files.example; a torrent's link is a magnet
 * whose info hash is the SHA-1 of its name.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchSites {
	static final List<String> HOSTS = Arrays.asList("api.soundcloud.com", "www.youtube.com", "archive.org", "a.kickass.to");

	/** Answers the request if it is for one of the sites, else returns false. */
	static boolean serve(HttpExchange x) throws IOException {
		String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
		if (!HOSTS.contains(host)) {
			return false;
		}
		Map<String, String> p = BackendServer.params(x);
		String path = x.getRequestURI().getPath();
		String q = p.containsKey("q") ? p.get("q") : p.get("search_query");
		Object json = null;
		StringBuilder html = new StringBuilder("<html><body>\n");
		if (path.equals("/tracks")) {
			List<Map<String, Object>> tracks = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(q, "audio", BackendServer.number(p.get("limit"), 50))) {
				Map<String, Object> t = new LinkedHashMap<>();
				t.put("title", title(e));
				t.put("permalink_url", "http://soundcloud.com/" + e.source + "/" + id(e));
				t.put("stream_url", BackendServer.url(e));
				t.put("original_format", e.name.substring(e.name.lastIndexOf('.') + 1));
				t.put("original_content_size", e.size);
				tracks.add(t);
			}
			json = tracks;
		} else if (path.equals("/results")) {
			for (BackendServer.Entry e : BackendServer.find(q, "video", 20)) {
				html.append("<li class=\"yt-lockup\"><h3 class=\"yt-lockup-title\"><a href=\"/watch?v=").append(id(e))
						.append("\" title=\"").append(BackendServer.escape(title(e))).append("\">").append(BackendServer.escape(title(e)))
						.append("</a></h3><a class=\"yt-user\">").append(e.source).append("</a></li>\n");
			}
		} else if (path.equals("/watch") && entry(p.get("v"), "video") != null) {
			BackendServer.Entry e = entry(p.get("v"), "video");
			Map<String, Object> format = new LinkedHashMap<>();
			format.put("itag", e.resolution != null && e.resolution.endsWith("x720") ? 22 : 18);
			format.put("url", BackendServer.url(e));
			format.put("contentLength", String.valueOf(e.size));
			Map<String, Object> player = new LinkedHashMap<>();
			player.put("videoDetails", map("videoId", id(e), "title", title(e), "author", e.source));
			player.put("streamingData", Collections.singletonMap("formats", Collections.singletonList(format)));
			html.append("<script>var ytInitialPlayerResponse = ").append(BackendServer.GSON.toJson(player)).append(";</script>\n");
		} else if (path.equals("/advancedsearch.php")) {
			List<Map<String, Object>> docs = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(q, "audio video", BackendServer.number(p.get("rows"), 50))) {
				docs.add(map("identifier", id(e), "title", title(e)));
			}
			json = Collections.singletonMap("response", map("numFound", docs.size(), "docs", docs));
		} else if (path.startsWith("/metadata/") && entry(path.substring(10), "audio video") != null) {
			BackendServer.Entry e = entry(path.substring(10), "audio video");
			Object file = map("name", e.name, "size", String.valueOf(e.size), "format", e.type.equals("audio") ? "VBR MP3" : "MPEG4");
			json = map("metadata", map("identifier", id(e), "title", title(e)), "files", Collections.singletonList(file));
		} else if (path.startsWith("/download/")) {
			BackendServer.file(x, path.substring(path.lastIndexOf('/') + 1));
			return true;
		} else if (path.equals("/json.php")) {
			List<Map<String, Object>> list = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(q, "torrent", 50)) {
				String hash = sha1(e.name);
				Map<String, Object> t = map("title", title(e), "link", "http://a.kickass.to/" + id(e) + ".html",
						"torrentLink", "magnet:?xt=urn:btih:" + hash + "&dn=" + URLEncoder.encode(e.name, "UTF-8"), "hash", hash);
				t.put("size", e.size);
				t.put("seeds", e.seeds);
				list.add(t);
			}
			json = Collections.singletonMap("list", list);
		} else {
			BackendServer.send(x, 404, "text/plain", new byte[0]);
			return true;
		}
		byte[] body = (json != null ? BackendServer.GSON.toJson(json) : html.append("</body></html>\n").toString()).getBytes(StandardCharsets.UTF_8);
		BackendServer.send(x, 200, json != null ? "application/json; charset=utf-8" : "text/html; charset=utf-8", body);
		return true;
	}

	static String sha1(String s) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	/** An entry's id on the sites: its name without extension. */
	static String id(BackendServer.Entry e) {
		return e.name.contains(".") ? e.name.substring(0, e.name.lastIndexOf('.')) : e.name;
	}

	static String title(BackendServer.Entry e) {
		return id(e).replace('_', ' ');
	}

	static BackendServer.Entry entry(String id, String types) throws IOException {
		for (BackendServer.Entry e : BackendServer.catalogue()) {
			if (types.contains(e.type) && id(e).equals(id)) {
				return e;
			}
		}
		return null;
	}
}
