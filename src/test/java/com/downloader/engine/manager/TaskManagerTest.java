/*
 * Tests TaskManager against two servers. One is a local HttpServer that serves a fixed random
 * body, with switchable range support and a latch that can stall each chunk one byte short; the
 * other is the BackendServer, which serves named files and HTTP errors. Each test creates a task
 * in a temporary folder, attaches the Events recorder, starts the task and polls the recorded
 * events. The static ranges, hold and requests fields are shared by every test, so a test that
 * depends on them sets them first.
 */
package com.downloader.engine.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.downloader.engine.task.listener.DownloadTaskListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** Downloads driven the way HttpDownload drives the task manager: create, listen, start, pause, resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskManagerTest {

	/**
	 * 3,000,000 bytes, so each of four chunks is 750,000 bytes.
	 */
	static final byte[] BODY = new byte[3000000];
	static HttpServer server;
	/** Range requests (with "Range" headers) this server honours; off, it sends the whole body. */
	static volatile boolean ranges;
	/** While set, a request for a closed range gets all but its last byte and then waits for it. */
	static volatile CountDownLatch hold;
	static final List<String> requests = new CopyOnWriteArrayList<String>();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	final TaskManager manager = new TaskManager();
	final Events events = new Events();

	@BeforeClass
	public static void serve() throws Exception {
		// A fixed seed makes every run serve the same bytes, so any misplaced byte shows up in the
		// array comparisons.
		new Random(7).nextBytes(BODY);
		// Listens on loopback at port 0, so the system picks a free port; the tests read it back
		// with getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange x) {
				// With ranges off, the header is ignored and recorded as "null".
				String range = ranges ? x.getRequestHeaders().getFirst("Range") : null;
				requests.add(String.valueOf(range));
				// substring(6) drops the "bytes=" prefix: "bytes=750000-1499999" gives from 750000
				// and to 1499999, while "bytes=0-" leaves an open end that runs to the last byte.
				String[] r = range == null ? new String[] {"0", ""} : range.substring(6).split("-", 2);
				int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? BODY.length - 1 : Integer.parseInt(r[1]);
				// Only closed ranges are held back; open ranges and whole-body requests always get
				// every byte.
				CountDownLatch held = r[1].isEmpty() ? null : hold;
				try {
					// The content length covers the full range even when one byte is held back, so
					// the client keeps waiting for that byte.
					x.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
					OutputStream out = x.getResponseBody();
					// When held, it writes to - from bytes, for example 749,999 of 750,000;
					// otherwise it writes all of them.
					out.write(BODY, from, to - from + (held == null ? 1 : 0));
					out.flush();
					if (held != null) {
						held.await();
					}
				} catch (Exception e) {
				}
				// Closing after the latch opens ends the response, whether or not the last byte
				// was sent.
				x.close();
			}
		});
		server.start();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void downloadsAFileInChunksByteIdentical() throws Exception {
		// The backend serves the named file used by this test and the missing file used by the
		// HTTP error test.
		BackendServer.start();
		String url = "http://files.example:8088/files/Morning_Rain.mp3";
		int id = start("Morning_Rain.mp3", url, 4);
		events.await("completed");
		// The task's name is the file name without its extension.
		assertEquals("Morning_Rain", manager.getTask(id).getName());
		assertEquals(5, manager.getTask(id).getState());
		// The saved file must match a direct fetch of the same URL byte for byte.
		assertArrayEquals(read(new URL(url).openStream()), Files.readAllBytes(manager.getTask(id).getSaveFile().toPath()));
		// The chunks finish, then the merge (rebuild) starts and finishes, then the task
		// completes, in exactly this order.
		assertEquals("[started, finished, rebuildStart, rebuildFinished, completed]", events.seen.toString());
	}

	/** Each chunk is paused with one byte left; the resumed download fetches those bytes. */
	@Test
	public void resumesAPausedDownloadToTheLastByte() throws Exception {
		int id = pauseOneByteShort("paused.bin");
		// The resumed task must fetch the four bytes that pauseOneByteShort held back.
		manager.startTask(id);
		events.await("completed");
		assertArrayEquals(BODY, Files.readAllBytes(manager.getTask(id).getSaveFile().toPath()));
	}

	/** The chunk files were completed while the task was paused: resumed, it merges them. */
	@Test
	public void resumesADownloadWhoseChunksAreComplete() throws Exception {
		int id = pauseOneByteShort("complete.bin");
		for (File chunk : new File(dir.getRoot(), ".chunks").listFiles()) {
			// Each chunk file's name is read as a number n, and its missing byte is at n times a
			// quarter of the body minus one; name 1 gives 749,999, so appending that byte
			// completes the chunk.
			int last = Integer.parseInt(chunk.getName()) * BODY.length / 4 - 1;
			Files.write(chunk.toPath(), new byte[] {BODY[last]}, StandardOpenOption.APPEND);
		}
		// Every chunk is now full, so resuming leads straight to the merge.
		manager.startTask(id);
		events.await("completed");
		assertArrayEquals(BODY, Files.readAllBytes(manager.getTask(id).getSaveFile().toPath()));
	}

	/** A merge that cannot write reports an error and keeps the chunks, which the resumed task merges; no chunk stays open. */
	@Test
	public void aFailedMergeKeepsTheChunksForTheResumedTask() throws Exception {
		// With range support on, the download is split into four range requests.
		ranges = true;
		File chunks = new File(dir.getRoot(), ".chunks");
		String url = "http://files.example:" + server.getAddress().getPort() + "/kept.bin";
		int id = manager.createTask("kept.bin", url, url, 4, dir.getRoot().getPath(), false, false, 0);
		File target = manager.getTask(id).getSaveFile();
		// A folder where the merged file should go makes the merge fail to write.
		assertTrue(target.mkdir());
		manager.setListener(id, events);
		manager.startTask(id);
		events.await("error");
		// All four chunk files survive the failed merge.
		assertEquals(4, chunks.list().length);
		// With the folder gone, the resumed task can write the merged file.
		assertTrue(target.delete());
		manager.startTask(id);
		events.await("completed");
		// /proc/self/fd lists this process's open descriptors on Linux; none of them may point
		// into the chunks folder.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				// A descriptor that closes between the listing and the read throws
				// NoSuchFileException and is skipped.
				assertFalse(fd.getName(), Files.readSymbolicLink(fd.toPath()).startsWith(chunks.getCanonicalFile().toPath()));
			} catch (NoSuchFileException closedMeanwhile) {
			}
		}
		assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));
	}

	@Test
	public void downloadsInOneRequestWithoutRangeSupport() throws Exception {
		// ranges is static and other tests leave it on, so it is switched off here.
		ranges = false;
		// requests is shared by all tests, so it is cleared to count only this task's requests.
		requests.clear();
		int id = start("whole.bin", "http://files.example:" + server.getAddress().getPort() + "/whole.bin", 4);
		events.await("completed");
		assertArrayEquals(BODY, Files.readAllBytes(manager.getTask(id).getSaveFile().toPath()));
		assertEquals(2, requests.size()); // the probe and one download
	}

	@Test
	public void reportsAnHttpError() throws Exception {
		BackendServer.start();
		// A file the backend does not have.
		int id = start("gone.mp3", "http://files.example:8088/files/gone.mp3", 4);
		events.await("paused");
		// The error is reported, then the task pauses; state 3 is the same value pauseOneByteShort
		// sees right after pauseTask.
		assertEquals("[httpError 404, error, paused]", events.seen.toString());
		assertEquals(3, manager.getTask(id).getState());
	}

	/** Starts a download of name in 4 chunks from this server and pauses it with each chunk one byte short. */
	int pauseOneByteShort(String name) throws Exception {
		ranges = true;
		// Set before the start, so every closed range request is held one byte short.
		hold = new CountDownLatch(1);
		int id = start(name, "http://files.example:" + server.getAddress().getPort() + "/" + name, 4);
		// Polls up to 600 times at 50 ms, which is 30 seconds, until each of the four chunks is
		// one byte short.
		for (int i = 0; i < 600 && manager.getTask(id).getDownloadedSize() < BODY.length - 4; i++) {
			Thread.sleep(50);
		}
		// Exactly four bytes are missing, one per chunk.
		assertEquals(BODY.length - 4, manager.getTask(id).getDownloadedSize());
		manager.pauseTask(id);
		assertEquals(3, manager.getTask(id).getState());
		assertTrue(events.seen.contains("paused"));
		// hold is cleared before the release, so later requests from the resumed task are served
		// in full; the countdown lets the held handlers close.
		CountDownLatch release = hold;
		hold = null;
		release.countDown();
		return id;
	}

	int start(String name, String url, int threads) throws Exception {
		// The same url fills both URL parameters.
		int id = manager.createTask(name, url, url, threads, dir.getRoot().getPath(), false, false, 0);
		manager.setListener(id, events);
		manager.startTask(id);
		return id;
	}

	static byte[] read(InputStream in) throws Exception {
		// Reads until the end of the stream, or until the 10,000,000-byte buffer is full, when a
		// zero-length read ends the loop.
		byte[] bytes = new byte[10000000];
		int n = 0;
		for (int r; (r = in.read(bytes, n, bytes.length - n)) > 0; n += r) {
		}
		in.close();
		// Trimmed to the bytes actually read.
		return java.util.Arrays.copyOf(bytes, n);
	}

	/** The events as HttpDownload receives them, progress left out. */
	static class Events implements DownloadTaskListener {
		/**
		 * Copy-on-write, since download threads add events while the test thread reads them.
		 */
		final List<String> seen = new CopyOnWriteArrayList<String>();

		void await(String event) throws InterruptedException {
			// Polls for up to 30 seconds; the assert then fails and shows the events seen so far.
			for (int i = 0; i < 600 && !seen.contains(event); i++) {
				Thread.sleep(50);
			}
			assertTrue(event + " in " + seen, seen.contains(event));
		}

		public void onDownloadStarted(long taskId) { seen.add("started"); }
		/**
		 * Progress is not recorded, which keeps seen short enough to compare whole.
		 */
		public void onDownloadProgress(long taskId, double percentage, long downloaded) { }
		public void onDownloadHttpError(long taskId, int httpStatus) { seen.add("httpError " + httpStatus); }
		public void onDownloadFinished(long taskId) { seen.add("finished"); }
		public void onDownloadRebuildStart(long taskId) { seen.add("rebuildStart"); }
		public void onDownloadRebuildFinished(long taskId) { seen.add("rebuildFinished"); }
		public void onDownloadCompleted(long taskId) { seen.add("completed"); }
		public void onDownloadError(long taskId) { seen.add("error"); }
		public void onDownloadPaused(long taskId) { seen.add("paused"); }
	}
}
