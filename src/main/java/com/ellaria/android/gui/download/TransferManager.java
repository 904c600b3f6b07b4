/*
 * Owns the download list. Search results and torrent links become transfers here, and a .torrent
 * waits as the pending torrent until startTorrent adds it with the picked files. setup must run
 * before any download, since it creates the task manager and stores the context and engine that
 * the other methods use. A self-posting runnable on the main looper ticks every transfer once a
 * second until shutdown. The manager also posts the notices that open the app, telling them apart
 * by launch extras and request codes.
 */
package com.ellaria.android.gui.download;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.downloader.engine.manager.TaskManager;
import com.ellaria.android.DrawableIds;
import com.ellaria.android.core.SystemPaths;
import com.ellaria.search.HttpSearchResult;
import com.ellaria.search.SearchResult;
import com.ellaria.search.torrent.TorrentSearchResult;
import com.frostwire.jlibtorrent.AddTorrentParams;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.Session;
import com.frostwire.jlibtorrent.TorrentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one transfer manager, set up once at start with the transfer engine. It holds the
 * download list, starts HTTP downloads on the task manager, ticks them every second on the main
 * thread (speed and the progress notification), and posts the HTTP error notice. It is also the
 * part the download engine calls: URLs that failed when fetched in several chunks, which later
 * downloads fetch in one.
 */
public final class TransferManager {

	/**
	 * Created lazily by getInstance; setup is still needed before use.
	 */
	private static TransferManager instance;

	/**
	 * Synchronized, since download engine threads may report while other threads query.
	 */
	private final Set<String> badUrls = Collections.synchronizedSet(new HashSet<String>());
	/**
	 * Copy-on-write, so transfers can leave the list while the ticker or the other loops walk it.
	 */
	private final List<Transfer> transfers = new CopyOnWriteArrayList<Transfer>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Reposts itself after each pass, so one post keeps it running until the callbacks are
	 * removed.
	 */
	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			for (Transfer t : transfers) {
				t.tick();
				// A transfer that is not downloading has its progress notification removed.
				t.updateNotification(!t.isDownloading());
			}
			handler.postDelayed(this, 1000);
		}
	};

	private Context context;
	private TransferEngine engine;
	private TaskManager taskManager;
	/**
	 * Only one torrent waits at a time; a newer .torrent replaces the older one.
	 */
	private TorrentHolder pendingTorrent;

	public static synchronized TransferManager getInstance() {
		if (instance == null) {
			instance = new TransferManager();
		}
		return instance;
	}

	/**
	 * Tasks live in the task manager for this run only, so there are none to restore here.
	 */
	public void setup(Context context, TransferEngine engine) {
		this.context = context;
		this.engine = engine;
		taskManager = new TaskManager();
		// Removing the ticker first means a second setup does not start a second loop that would
		// tick twice a second.
		handler.removeCallbacks(ticker);
		handler.post(ticker);
	}

	public TaskManager getTaskManager() {
		return taskManager;
	}

	public Context getContext() {
		return context;
	}

	/** Less than 1 MB left where downloads are saved. */
	public static boolean isStorageFull() {
		File dir = SystemPaths.getDownloadsDirectory();
		// Climbs to the nearest existing folder, since a folder not yet made reports no usable
		// space.
		while (dir != null && !dir.exists()) {
			dir = dir.getParentFile();
		}
		// The limit is 1 << 20, which is 1,048,576 bytes. When no folder on the path exists,
		// storage is not counted as full.
		return dir != null && dir.getUsableSpace() < 1 << 20;
	}

	/** Nothing can be resumed while the storage is full. */
	public static boolean isDownloadBlocked() {
		return isStorageFull();
	}

	public static boolean hasPendingWarning() {
		return isStorageFull();
	}

	/**
	 * An HTTP result becomes a started HttpDownload, or a DuplicateTransfer when its URL is
	 * already in the list; a torrent result is downloaded from its link; any other result is not
	 * supported here.
	 */
	public FileTransfer download(SearchResult sr) {
		if (sr instanceof TorrentSearchResult) {
			FileTransfer transfer = downloadTorrent(((TorrentSearchResult) sr).getTorrentUrl());
			// The instanceof also skips null, which downloadTorrent returns for a .torrent waiting
			// to be picked.
			if (transfer instanceof TorrentTransfer) {
				((TorrentTransfer) transfer).detailsUrl = sr.getDetailsUrl();
			}
			return transfer;
		}
		if (!(sr instanceof HttpSearchResult)) {
			return new UnsupportedDownload();
		}
		HttpSearchResult r = (HttpSearchResult) sr;
		// Checks duplicates by download URL before anything is added.
		if (findTransfer(r.getDownloadUrl()) != null) {
			return new DuplicateTransfer();
		}
		// Listed even when it cannot start, so its status shows in the list.
		HttpDownload download = new HttpDownload(this, new SearchDownloadRequest(r));
		transfers.add(download);
		// 6 (no save directory) and 7 (storage full) stay in the list without starting.
		if (download.getStatus() != 6 && download.getStatus() != 7) {
			download.start();
			taskManager.setListener(download.getTaskId(), download);
		}
		return download;
	}

	/**
	 * A .torrent file (a file:// URI) waits, with a notice that opens the picker, for its files to
	 * be picked (getPendingTorrent), and gives null; one that can't be read is not supported. Any
	 * other link (a magnet link) starts a torrent transfer at once; its files are known once the
	 * session has fetched the metadata. A link already listed gives a DuplicateTransfer.
	 */
	public FileTransfer downloadTorrent(String uri) {
		// The same link cannot be added twice, whether it is still pending or already listed.
		if (findTransfer(uri) != null) {
			return new DuplicateTransfer();
		}
		Session session = engine.engine.getSession();
		File dir = SystemPaths.getDownloadsDirectory();
		// Anything that is not a file: URI goes to the session as a link.
		if (!uri.startsWith("file:")) {
			AddTorrentParams params = AddTorrentParams.createInstance();
			params.url(uri);
			params.savePath(dir.getAbsolutePath());
			TorrentTransfer transfer = new TorrentTransfer(this, session, session.addTorrent(params), uri, dir);
			transfers.add(transfer);
			return transfer;
		}
		TorrentHolder holder = new TorrentHolder();
		holder.url = uri;
		try {
			// Any failure to read or parse the file, including an Error, makes the result
			// unsupported.
			holder.torrentInfo = new TorrentInfo(new File(Uri.parse(uri).getPath()));
		} catch (Throwable e) {
			return new UnsupportedDownload();
		}
		// Replaces any torrent already pending, without a notice.
		pendingTorrent = holder;
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(DrawableIds.swift_notification_small)
				.setContentTitle(holder.torrentInfo.getName())
				.setAutoCancel(true)
				.setContentIntent(openApp("com.ellaria.android.EXTRA_DOWNLOAD_PICK_FILES_NOTIFICATION", null, 0));
		// Keyed by the URI's hash, so adding the same file again replaces its notice.
		NotificationManagerCompat.from(context).notify(uri.hashCode(), builder.build());
		// Callers must accept null: nothing is listed until startTorrent runs.
		return null;
	}

	/** Whether a torrent waits for its files to be picked. */
	public boolean isAddTorrentAllowed() {
		return pendingTorrent != null;
	}

	public TorrentHolder getPendingTorrent() {
		return pendingTorrent;
	}

	/** Adds the held torrent to the session with only its picked files wanted, and lists it. */
	public void startTorrent(TorrentHolder holder) {
		// Example: flags {true, false} give NORMAL for file 0 and IGNORE for file 1.
		Priority[] priorities = new Priority[holder.selectedFiles.length];
		for (int i = 0; i < priorities.length; i++) {
			priorities[i] = holder.selectedFiles[i] ? Priority.NORMAL : Priority.IGNORE;
		}
		Session session = engine.engine.getSession();
		File dir = SystemPaths.getDownloadsDirectory();
		// Duplicates are not checked and the pending torrent is not cleared here; releaseTorrent
		// clears it.
		transfers.add(new TorrentTransfer(this, session, session.addTorrent(holder.torrentInfo, dir, priorities, null), holder.url, dir));
	}

	/** The picker is done with holder (null: none was pending). */
	public void releaseTorrent(TorrentHolder holder) {
		// Only the holder still pending is cleared, so a late release cannot drop a newer torrent.
		if (holder == pendingTorrent) {
			pendingTorrent = null;
		}
	}

	/** The listed transfer with this URL, or a torrent added from the search result of this page; else null. */
	public FileTransfer findTransfer(String url) {
		for (Transfer t : transfers) {
			// A null url never matches. A torrent also matches by the page of the search result it
			// came from.
			if (t instanceof FileTransfer && url != null && (url.equals(t.getUrl())
					|| t instanceof TorrentTransfer && url.equals(((TorrentTransfer) t).detailsUrl))) {
				return (FileTransfer) t;
			}
		}
		return null;
	}

	public boolean isAlreadyDownloading(String url) {
		return findTransfer(url) != null;
	}

	/** A new list, which the caller may change. */
	public List<Transfer> getTransfers() {
		// The copy can be changed freely and never alters the list itself.
		return new ArrayList<Transfer>(transfers);
	}

	public Collection<Transfer> getTasks() {
		return getTransfers();
	}

	public int getActiveTransfersCount() {
		int count = 0;
		for (Transfer t : transfers) {
			// Finishing transfers still count as active.
			if (t.isDownloading() || t.isFinishing()) {
				count++;
			}
		}
		return count;
	}

	public void pauseAll() {
		for (Transfer t : transfers) {
			// Torrents are always stopped; HTTP downloads are stopped only while they run.
			if (t instanceof ResumableTransfer) {
				((ResumableTransfer) t).stop();
			} else if (t instanceof HttpDownload && t.isDownloading()) {
				((HttpDownload) t).stop();
			}
		}
	}

	public void resumeAll() {
		for (Transfer t : transfers) {
			// Finished transfers are skipped, so this never restarts an HTTP download that is
			// done.
			if (!t.isComplete()) {
				resume(t);
			}
		}
	}

	public void downloadAll() {
		resumeAll();
	}

	/** Completed transfers that can share (seed) again. */
	public void uploadAll() {
		for (Transfer t : transfers) {
			// Only resumable transfers, which are torrents here, take part; finished HTTP
			// downloads are left alone.
			if (t.isComplete() && t instanceof ResumableTransfer) {
				resume(t);
			}
		}
	}

	/** On exit: every transfer stops and its notification goes. */
	public void shutdown() {
		// The ticker goes first so that no later tick posts a notification again after the ones
		// removed below.
		handler.removeCallbacks(ticker);
		pauseAll();
		for (Transfer t : transfers) {
			t.updateNotification(true);
		}
	}

	private static void resume(Transfer t) {
		if (t instanceof ResumableTransfer) {
			((ResumableTransfer) t).resume();
		} else if (t instanceof HttpDownload) {
			((HttpDownload) t).resume();
		}
	}

	/** The ongoing notification of a running download; it opens the downloading list. */
	NotificationCompat.Builder createNotificationBuilder(HttpDownload download) {
		return new NotificationCompat.Builder(context)
				.setSmallIcon(DrawableIds.swift_notification_small)
				.setContentTitle(download.getName())
				.setContentIntent(openApp("com.prilelor.swift.android.EXTRA_DOWNLOAD_NEW_ADDED_NOTIFICATION", null, 0));
	}

	/**
	 * The first HTTP error of a download: a notification that opens the app's error dialog with
	 * the code and URL, and the error report broadcast.
	 */
	void onHttpError(int statusCode, HttpDownload download) {
		// These extras reach the app's launch intent through openApp.
		Intent open = new Intent().putExtra("statusCode", statusCode).putExtra("url", download.getUrl());
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(DrawableIds.swift_notification_small)
				.setContentTitle(download.getName())
				.setContentText("HTTP " + statusCode)
				.setAutoCancel(true)
				.setContentIntent(openApp("com.prilelor.swift.android.EXTRA_DOWNLOAD_HTTP_ERROR_NOTIFICATION", open,
						download.getUrl().hashCode()));
		// Keyed by the URL's hash, so a later error for the same URL replaces this notice.
		NotificationManagerCompat.from(context).notify(download.getUrl().hashCode(), builder.build());

		// Limited to this package, so only the app's own receivers get the report.
		Intent report = new Intent("com.prilelor.swift.model.Item_Reporter.DOWNLOAD_ERROR");
		report.setPackage(context.getPackageName());
		report.putExtra("type", download.getDownloadType());
		report.putExtra("url", download.getUrl());
		report.putExtra("title", download.getName());
		report.putExtra("errCode", statusCode);
		context.sendBroadcast(report);
	}

	/** requestCode tells apart the notices of one flag whose extras differ. */
	private PendingIntent openApp(String flag, Intent extras, int requestCode) {
		// Every notice opens the app's launcher screen; the flag extra tells it which notice was
		// tapped.
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (extras != null) {
			open.putExtras(extras);
		}
		open.putExtra(flag, true);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The request code is flag.hashCode() plus requestCode. Notices with the same code share
		// one PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras.
		return PendingIntent.getActivity(context, flag.hashCode() + requestCode, open, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	void remove(Transfer transfer) {
		// Called only by a transfer cancelling itself; the session side is up to that transfer.
		transfers.remove(transfer);
	}

	/** The download has posted its own notice; its progress notification goes on the next tick. */
	void onTransferComplete() {
	}

	public void reportBadUrl(String url) {
		// URLs are kept only in memory, for this run.
		badUrls.add(url);
	}

	/** Whether url was reported bad, so that it is fetched in one chunk. */
	boolean isBadUrl(String url) {
		return badUrls.contains(url);
	}
}
