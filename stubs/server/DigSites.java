/*
 * Stand-in for the media sites the dig extractors read, which cannot be reached: the Dailymotion
 * embed player page (www.dailymotion.com/embed/video/KEY), the SoundCloud API
 * (api.soundcloud.com/resolve.json?url=...) and the YouTube watch page (www.youtube.com and
 * m.youtube.com /watch?v=KEY), all on port 80 beside BackendServer's plain pages. KEY is a keyword
 * ('-', '_' and '+' read as spaces) matched against catalogue.json like search and dig; the
 * media URLs point at the files BackendServer serves. Unknown videos and tracks answer 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DigSites {
	/** Answers the request and returns true if its Host is one of the sites, else returns false. */
	static boolean handle(HttpExchange x) throws IOException {
		String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).split(":")[0];
		String path = x.getRequestURI().getPath();
		if (!host.equals("www.dailymotion.com") && !host.equals("api.soundcloud.com")
				&& !host.equals("www.youtube.com") && !host.equals("m.youtube.com")) {
			return false;
		}
		Map<String, String> p = BackendServer.params(x);
		String page = null;
		if (host.equals("api.soundcloud.com") && path.equals("/resolve.json")) {
			String track = String.valueOf(p.get("url")).replaceAll("[?#].*", "").replaceAll("/+$", "");
			for (BackendServer.Entry e : BackendServer.find(keyword(track.substring(track.lastIndexOf('/') + 1)), "audio", 1)) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("title", e.name.substring(0, e.name.lastIndexOf('.')));
				m.put("stream_url", BackendServer.url(e));
				m.put("original_format", e.name.substring(e.name.lastIndexOf('.') + 1));
				m.put("original_content_size", e.size);
				// The track JSON is answered directly with status 200, whereas the real SoundCloud
				// resolve endpoint answers with a redirect to the track's API URL.
				page = BackendServer.GSON.toJson(m);
			}
		} else if (host.equals("www.dailymotion.com") && path.startsWith("/embed/video/")) {
			// the player config the page script holds: title, duration, then the qualities by height
			String key = keyword(path.substring(13));
			Map<String, Object> qualities = new LinkedHashMap<>();
			for (BackendServer.Entry e : BackendServer.find(key, "video", 20)) {
				Map<String, String> source = new LinkedHashMap<>();
				source.put("type", "video/mp4");
				source.put("url", BackendServer.url(e));
				qualities.put(height(e), Collections.singletonList(source));
			}
			Map<String, Object> metadata = new LinkedHashMap<>();
			metadata.put("title", key);
			// The duration is always 0 and the title is the looked-up keyword, whereas the real
			// Dailymotion player config carries the video's own title and its length in seconds.
			metadata.put("duration", 0);
			metadata.put("qualities", qualities);
			page = qualities.isEmpty() ? null : "<html><head><title>" + BackendServer.escape(key)
					+ "</title><script>window.playerV5 = " + BackendServer.GSON.toJson(Collections.singletonMap("metadata", metadata))
					+ ";</script></head><body></body></html>";
		} else if (path.equals("/watch") && p.get("v") != null) {
			// the player arguments: title and the stream map, one url-encoded stream per video
			List<String> streams = new ArrayList<>();
			for (BackendServer.Entry e : BackendServer.find(keyword(p.get("v")), "video", 20)) {
				boolean hd = Integer.parseInt(height(e)) >= 720;
				streams.add("itag=" + (hd ? 22 : 18) + "&quality=" + (hd ? "hd720" : "medium") + "&type="
						+ URLEncoder.encode("video/mp4", "UTF-8") + "&clen=" + e.size + "&url="
						+ URLEncoder.encode(BackendServer.url(e), "UTF-8"));
			}
			Map<String, String> args = new LinkedHashMap<>();
			args.put("title", keyword(p.get("v")));
			args.put("url_encoded_fmt_stream_map", String.join(",", streams));
			page = streams.isEmpty() ? null : "<html><head><title>" + BackendServer.escape(args.get("title"))
					+ " - YouTube</title></head><body><script>var ytplayer = ytplayer || {};ytplayer.config = "
					+ BackendServer.GSON.toJson(Collections.singletonMap("args", args)) + ";</script></body></html>";
		}
		if (page == null) {
			BackendServer.send(x, 404, "text/plain", new byte[0]);
		} else {
			BackendServer.send(x, 200, (path.endsWith(".json") ? "application/json" : "text/html") + "; charset=utf-8",
					page.getBytes(StandardCharsets.UTF_8));
		}
		return true;
	}

	static String keyword(String key) {
		return BackendServer.decode(key).replaceAll("[-_+]", " ").trim();
	}

	/** The picture height of a catalogue video ("1280x720" gives "720"). */
	static String height(BackendServer.Entry e) {
		return e.resolution == null ? "0" : e.resolution.substring(e.resolution.indexOf('x') + 1);
	}
}
