/*
 * Stand-in for the app's backend servers, which cannot be had: the config, update-check, report,
 * search and dig services at appserver, dig-api, reports, app-backend and search-api.example:8088,
 * the file host files.example:8088 that found media download from, and the plain pages the app
 * opens by default (startpage, homepage, search, finder and social.example on port 80).
 * Replies are computed from the data files in stubs/server/data (or -Dserver.data=DIR): the
 * configs from JSON files, search and dig by matching the keyword against catalogue.json, files
 * from data/files or from the catalogue entry. Every request is appended, one line with its
 * parameters, to target/server.log (or -Dserver.log=FILE), shown by log() and GET /log.
 * The sites the engine search asks are served on the page port by SearchSites.
 * The hosts file stubs/hosts, given with -Djdk.net.hosts.file, maps those hosts to loopback.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
	public static final int API_PORT = 8088;
	public static final int PAGE_PORT = 80;
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static boolean started;

	/** One catalogue.json entry; size is ignored when data/files holds a file of that name. */
	static class Entry {
		String name, type, source, resolution, img, desc;
		long size;
		int seeds; // torrents: the seeders the torrent site reports
	}

	/**
	 * Starts the server once per class loader. If the port is already bound (another class loader
	 * or another process runs it), that instance serves and this call just returns.
	 */
	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		// bound from a daemon thread, whose daemon state the server's threads inherit, so the
		// server never keeps the JVM alive
		Thread starter = new Thread(BackendServer::bindAll);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	static void bindAll() {
		HttpServer api = bind(API_PORT, BackendServer::api);
		if (api == null) {
			return;
		}
		try {
			Files.createDirectories(logFile().toAbsolutePath().getParent());
			Files.write(logFile(), new byte[0]);
		} catch (IOException e) {
			System.err.println("BackendServer: cannot write " + logFile() + ": " + e);
		}
		if (bind(PAGE_PORT, BackendServer::page) == null) {
			System.err.println("BackendServer: port " + PAGE_PORT + " not bound, default pages not served");
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("BackendServer on ports " + API_PORT + " and " + PAGE_PORT + ", data "
				+ dataDir().toAbsolutePath() + ", log " + logFile().toAbsolutePath());
		Thread.currentThread().join();
	}

	/** The request log, one line per request: METHOD host path {parameters}. */
	public static String log() {
		try {
			return new String(Files.readAllBytes(logFile()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	static HttpServer bind(int port, final HttpHandler handler) {
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			server.createContext("/", x -> {
				try {
					handler.handle(x);
				} catch (Exception e) {
					System.err.println("BackendServer: " + x.getRequestURI() + " failed: " + e);
					try {
						send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
					} catch (IOException ignored) {
						// the reply had already begun
					}
				} finally {
					x.close();
				}
			});
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "BackendServer-" + port);
				t.setDaemon(true);
				return t;
			}));
			server.start();
			return server;
		} catch (IOException e) {
			return null;
		}
	}

	static Path dataDir() {
		return Paths.get(System.getProperty("server.data", "stubs/server/data"));
	}

	static Path logFile() {
		return Paths.get(System.getProperty("server.log", "target/server.log"));
	}

	/** Query and form-urlencoded body parameters, decoded; the request is logged with them. */
	static Map<String, String> params(HttpExchange x) throws IOException {
		Map<String, String> p = new LinkedHashMap<>();
		String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String raw : Arrays.asList(x.getRequestURI().getRawQuery(), body)) {
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int i = pair.indexOf('=');
				if (!pair.isEmpty()) {
					p.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
				}
			}
		}
		String line = x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + " "
				+ x.getRequestURI().getRawPath() + " " + p + "\n";
		synchronized (BackendServer.class) {
			Files.write(logFile(), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		return p;
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static void api(HttpExchange x) throws IOException {
		Map<String, String> p = params(x);
		String path = x.getRequestURI().getPath();
		Object data = null;
		if (path.startsWith("/files/")) {
			file(x, path.substring(7));
			return;
		} else if (path.equals("/log")) {
			send(x, 200, "text/plain; charset=utf-8", log().getBytes(StandardCharsets.UTF_8));
			return;
		} else if (path.equals("/commonsConfig/ad.do")) {
			data = config("ad.json", p);
		} else if (path.equals("/base/digConfig.do")) {
			data = config("digConfig.json", p);
		} else if (path.equals("/commonsConfig/get.do")) {
			data = config("mainPageConfig.json", p);
		} else if (path.equals("/client/checkVersion.do")) {
			// the release in ota.json if it is newer than the caller's, else the caller's own version
			data = config("ota.json", p);
			if (data == null) {
				JsonObject same = new JsonObject();
				same.addProperty("versionCode", number(p.get("versionCode"), 0));
				data = same;
			}
		} else if (path.equals("/songSearch/get.do")) {
			List<Map<String, Object>> result = new ArrayList<>();
			for (Entry e : find(p.get("key"), "audio", Integer.MAX_VALUE)) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("displayName", e.name);
				m.put("downloadUrl", url(e));
				m.put("size", e.size);
				m.put("source", e.source);
				m.put("playStatus", 0);
				result.add(m);
			}
			data = Collections.singletonMap("result", result);
		} else if (path.equals("/base/search.do") || path.equals("/base/pageDig.do")) {
			List<Map<String, Object>> result = new ArrayList<>();
			for (Entry e : find(p.get("key"), "audio video", number(p.get("size"), 20))) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("name", e.name);
				m.put("resolution", e.resolution == null ? "" : e.resolution);
				m.put("img", e.img == null ? "" : e.img);
				m.put("mediumType", e.name.substring(e.name.lastIndexOf('.') + 1));
				m.put("size", e.size < 1000000 ? (e.size + 999) / 1000 + " KB" : String.format(Locale.US, "%.1f MB", e.size / 1e6));
				m.put("source", e.source);
				m.put("desc", e.desc);
				m.put("sourceUrl", "http://search.example/googleCustomSearch/index.html?q=" + URLEncoder.encode(e.name, "UTF-8"));
				m.put("downLoadUrl", url(e));
				result.add(m);
			}
			data = result;
		} else if (!path.startsWith("/client/")) {
			// reports (/client/notFound.do, visit.do, dlProcess.do) are only logged
			send(x, 404, "text/plain", new byte[0]);
			return;
		}
		send(x, 200, "application/json; charset=utf-8",
				GSON.toJson(Collections.singletonMap("data", data)).getBytes(StandardCharsets.UTF_8));
	}

	/** The config file if its versionCode is newer than the caller's, else null (nothing new). */
	static JsonObject config(String file, Map<String, String> p) throws IOException {
		JsonObject c = GSON.fromJson(new String(Files.readAllBytes(dataDir().resolve(file)), StandardCharsets.UTF_8), JsonObject.class);
		return c.get("versionCode").getAsInt() > number(p.get("versionCode"), 0) ? c : null;
	}

	static int number(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return fallback;
		}
	}

	static List<Entry> catalogue() throws IOException {
		List<Entry> all = GSON.fromJson(new String(Files.readAllBytes(dataDir().resolve("catalogue.json")), StandardCharsets.UTF_8),
				new TypeToken<List<Entry>>() {}.getType());
		for (Entry e : all) {
			Path real = dataDir().resolve("files").resolve(e.name);
			if (Files.isRegularFile(real)) {
				e.size = Files.size(real);
			}
		}
		return all;
	}

	/** Entries of the given types whose name or description holds every word of the keyword. */
	static List<Entry> find(String keyword, String types, int max) throws IOException {
		List<Entry> found = new ArrayList<>();
		String[] words = (keyword == null ? "" : keyword).toLowerCase(Locale.ROOT).trim().split("\\s+");
		for (Entry e : catalogue()) {
			String text = (e.name + " " + e.desc).toLowerCase(Locale.ROOT);
			boolean match = types.contains(e.type);
			for (String w : words) {
				match &= text.contains(w);
			}
			if (match && found.size() < max) {
				found.add(e);
			}
		}
		return found;
	}

	static String url(Entry e) throws IOException {
		return "http://files.example:" + API_PORT + "/files/" + URLEncoder.encode(e.name, "UTF-8").replace("+", "%20");
	}

	/**
	 * A file from data/files, else a catalogue entry's bytes: its name repeated up to its size.
	 * Honours a single Range (206 with Content-Range, 416 past the end) and HEAD.
	 */
	static void file(HttpExchange x, String name) throws IOException {
		byte[] bytes = null;
		Path real = dataDir().resolve("files").resolve(name);
		if (!name.contains("/") && !name.startsWith(".") && Files.isRegularFile(real)) {
			bytes = Files.readAllBytes(real);
		}
		for (Entry e : bytes == null ? catalogue() : new ArrayList<Entry>()) {
			if (e.name.equals(name)) {
				byte[] pattern = name.getBytes(StandardCharsets.UTF_8);
				bytes = new byte[(int) e.size];
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = pattern[i % pattern.length];
				}
			}
		}
		if (bytes == null) {
			send(x, 404, "text/plain", new byte[0]);
			return;
		}
		int from = 0, to = bytes.length - 1, status = 200;
		String range = x.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
			String[] r = range.substring(6).trim().split("-", 2);
			if (r[0].isEmpty()) {
				from = Math.max(0, bytes.length - number(r[1], 0));
			} else {
				from = number(r[0], 0);
				to = r[1].isEmpty() ? to : Math.min(to, number(r[1], to));
			}
			if (from > to) {
				x.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
				send(x, 416, "text/plain", new byte[0]);
				return;
			}
			status = 206;
			x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
		}
		x.getResponseHeaders().set("Accept-Ranges", "bytes");
		String type = URLConnection.guessContentTypeFromName(name);
		send(x, status, type == null ? "application/octet-stream" : type, Arrays.copyOfRange(bytes, from, to + 1));
	}

	/** The plain pages: a search form, and the matching media as links when q is given. */
	static void page(HttpExchange x) throws IOException {
		if (SearchSites.serve(x) || DigSites.handle(x)) {
			return;
		}
		Map<String, String> p = params(x);
		StringBuilder html = new StringBuilder("<html><head><title>" + x.getRequestHeaders().getFirst("Host")
				+ "</title></head><body>\n<form action=\"/googleCustomSearch/index.html\"><input name=\"q\" value=\""
				+ escape(p.get("q")) + "\"><input type=\"submit\" value=\"Search\"></form>\n<ul>\n");
		for (Entry e : p.containsKey("q") ? find(p.get("q"), "audio video", 20) : new ArrayList<Entry>()) {
			html.append("<li><a href=\"").append(url(e)).append("\">").append(escape(e.name)).append("</a> ")
					.append(escape(e.desc)).append("</li>\n");
		}
		send(x, 200, "text/html; charset=utf-8", html.append("</ul>\n</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		if (x.getRequestMethod().equals("HEAD")) {
			x.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
			x.sendResponseHeaders(status, -1);
			return;
		}
		x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}
}
