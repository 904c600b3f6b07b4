/*
 * Adds download URLs through Item_Download as the add screen does, and checks the engine's
 * transfers. It covers a complete download, a duplicate, an empty URL, pause and resume, delete
 * with the file, and HTTP error notices. An HttpServer on loopback serves one random
 * 3,000,000-byte body, honours a single byte range, and answers 404 or 500 by path prefix. Each
 * test starts from an app model AppStartTest has initialized. awaitComplete waits for completion
 * and for the broadcast carrying the transfer's name.
 */
package com.prilelor.swift.model.item;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.download.TransferManager;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Downloads added by URL as the add screen does, run by the engine against a file host on loopback. */
@RunWith(RobolectricTestRunner.class)
public class Item_DownloadTest {

	/**
	 * Seed 7 makes the body the same on every run; the server and the byte comparisons share this
	 * one array.
	 */
	static final byte[] BODY = new byte[3000000];
	/**
	 * Set once in serve, it carries the server's randomly chosen port.
	 */
	static String FILES;
	Application app;
	Item_Download item;

	/** Serves BODY under /files/ (a single "Range: bytes=from-[to]" gets 206), but 404 for Missing* and 500 for Broken*. */
	@BeforeClass
	public static void serve() throws Exception {
		new Random(7).nextBytes(BODY);
		// Port 0 lets the system pick a free port. A backlog of 0 uses the default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A cached pool serves the concurrent requests of several downloads in parallel.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", x -> {
			String range = x.getRequestHeaders().getFirst("Range");
			// "bytes=" is 6 characters long. Split with limit 2 keeps an empty end, so
			// "bytes=1000-" gives ["1000", ""], and the end becomes 2999999.
			String[] r = range == null ? new String[] {"0", ""} : range.substring(6).split("-", 2);
			// With no Range header, the range runs from 0 to the last byte, so the whole body is
			// sent.
			int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? BODY.length - 1 : Integer.parseInt(r[1]);
			try {
				if (x.getRequestURI().getPath().startsWith("/files/Missing")) {
					// A length of -1 sends the status with no body.
					x.sendResponseHeaders(404, -1);
				} else if (x.getRequestURI().getPath().startsWith("/files/Broken")) {
					x.sendResponseHeaders(500, -1);
				} else {
					// For "bytes=1000-" the reply is 206 with 2999000 bytes; with no Range header
					// it is 200 with all 3000000.
					x.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
					x.getResponseBody().write(BODY, from, to - from + 1);
				}
			} catch (Exception e) {
			}
			// The exchange is closed on every path, even after an exception, so the client is
			// never left waiting.
			x.close();
		});
		server.start();
		FILES = "http://files.example:" + server.getAddress().getPort() + "/files/";
	}

	@Before
	public void start() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Each test gets the download item from an app model that has finished initializing.
		item = (Item_Download) AppStartTest.started(new boolean[1]).getItem(IItem.ItemType.eItemDownload);
	}

	@Test
	public void addedUrlArrivesWholeIsListedCompletedAndAnnounced() throws Exception {
		String url = FILES + "Ocean_Waves.mp4";
		assertTrue(add(url));
		HttpDownload download = (HttpDownload) TransferManager.getInstance().findTransfer(url);
		awaitComplete(download);
		// The saved file must be byte for byte the served body.
		assertArrayEquals(BODY, Files.readAllBytes(download.getSavePath().toPath()));
		assertTrue(TransferManager.getInstance().getTransfers().contains(download));
		assertTrue(download.isCompleted());

		// Adding the same URL again is refused while the first transfer is listed.
		assertFalse(add(url));
		assertEquals(app.getString(R.string.error_downloads_duplicated), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyUrlIsRefusedWithItsToast() {
		int before = TransferManager.getInstance().getTransfers().size();
		assertFalse(add(""));
		assertEquals(app.getString(R.string.error_download_link_invalidated), ShadowToast.getTextOfLatestToast());
		assertEquals(before, TransferManager.getInstance().getTransfers().size());
	}

	@Test
	public void pausedDownloadWaitsAndCompletesOnResume() throws Exception {
		String url = FILES + "Night_Drive.mp4";
		assertTrue(add(url));
		HttpDownload download = (HttpDownload) TransferManager.getInstance().findTransfer(url);
		download.stop();
		// Gives the engine 1.5 s to settle into the paused state.
		Thread.sleep(1500);
		assertTrue(download.isPaused());
		// While paused, nothing exists yet at the save path.
		assertFalse(download.getSavePath().exists());
		TransferManager.getInstance().resumeAll();
		awaitComplete(download);
		assertArrayEquals(BODY, Files.readAllBytes(download.getSavePath().toPath()));
	}

	@Test
	public void deleteWithTheFileRemovesBoth() throws Exception {
		String url = FILES + "City_Lights.mp3";
		assertTrue(add(url));
		FileTransfer download = TransferManager.getInstance().findTransfer(url);
		awaitComplete(download);
		File file = download.getFile();
		assertTrue(file.exists());
		// true asks for the file to be deleted along with the transfer.
		download.delete(true);
		assertFalse(file.exists());
		assertFalse(TransferManager.getInstance().getTransfers().contains(download));
	}

	/** Links the host answers 404 and 500 give notices that each open the app's error dialog with their own code and link. */
	@Test
	public void httpErrorsAreNotifiedEachWithItsCodeAndLink() throws Exception {
		String missing = FILES + "Missing_Song.mp3", broken = FILES + "Broken_Song.mp3";
		assertTrue(add(missing));
		assertTrue(add(broken));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Map<String, Integer> codes = new TreeMap<String, Integer>();
		// Polls up to 200 times 50 ms, about 10 s. The map is rebuilt on each pass so it reflects
		// only the notices present now.
		for (int i = 0; i < 200 && codes.size() < 2; i++) {
			Thread.sleep(50);
			codes.clear();
			for (Notification n : shadowOf(nm).getAllNotifications()) {
				Intent intent = shadowOf(n.contentIntent).getSavedIntent();
				// Only notices flagged as HTTP errors count; a completion notice or any other
				// notice is ignored.
				if (intent.getBooleanExtra("com.prilelor.swift.android.EXTRA_DOWNLOAD_HTTP_ERROR_NOTIFICATION", false)) {
					codes.put(intent.getStringExtra("url"), intent.getIntExtra("statusCode", 0));
				}
			}
		}
		// TreeMap sorts the keys, so the Broken link comes before the Missing one, in the form
		// "{url=500, url=404}".
		assertEquals("{" + broken + "=500, " + missing + "=404}", codes.toString());
	}

	boolean add(String url) {
		// Adds the link as added by others, with the same arguments TorrentTransferTest uses.
		return item.operate_doAdd(url, null, null, Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0);
	}

	/** Complete, and the completion broadcast sent with its file name. */
	void awaitComplete(Transfer download) throws InterruptedException {
		boolean announced = false;
		// Waits up to 600 times 50 ms, about 30 s. The broadcast must name this transfer, since
		// other transfers' broadcasts can be in the same list.
		for (int i = 0; i < 600 && !announced; i++) {
			Thread.sleep(50);
			List<Intent> sent = shadowOf(app).getBroadcastIntents();
			// Iterates while holding the list's monitor, because download threads can add
			// broadcasts while it is read.
			synchronized (sent) {
				for (Intent intent : sent) {
					announced |= "com.prilelor.swift.downlod.complete".equals(intent.getAction())
							&& download.getName().equals(intent.getStringExtra("filename"));
				}
			}
		}
		// The status text becomes the failure message, so a timeout shows what state the transfer
		// was in.
		assertTrue(download.getStatusText(), download.isComplete() && announced);
	}
}
