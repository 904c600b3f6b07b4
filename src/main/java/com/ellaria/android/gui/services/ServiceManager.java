/*
 * Holds the app-wide services. create must run before getInstance, which returns null until then.
 * create replaces any earlier instance and stores the application context. The torrent engine is
 * read from its own singleton on each call and is not held here. notifyDownloadFinished is called
 * by torrents when they finish; it posts the notice and the completion broadcast.
 */
package com.ellaria.android.gui.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.ellaria.android.DrawableIds;
import com.ellaria.android.StringIds;
import com.ellaria.torrent.TorrentEngine;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background services: the BitTorrent engine, a thread pool for work the screens hand
 * off, and the notice that a download finished.
 */
public final class ServiceManager {

	private static ServiceManager instance;

	private final Context context;
	private final ExecutorService executor;

	private ServiceManager(Context context) {
		this.context = context;
		// Threads are made as needed and reused while idle.
		this.executor = Executors.newCachedThreadPool();
	}

	public static synchronized void create(Context context) {
		// The application context, not the caller's, so no activity is held for the app's
		// lifetime.
		instance = new ServiceManager(context.getApplicationContext());
	}

	public static ServiceManager getInstance() {
		return instance;
	}

	public Executor getExecutor() {
		return executor;
	}

	public TorrentEngine getEngine() {
		// The same TorrentEngine singleton on every call, not a field of this object.
		return TorrentEngine.getInstance();
	}

	/**
	 * Makes sure the engine's session runs; called once the app is initialized.
	 */
	public void start() {
		getEngine().start();
	}

	/**
	 * On exit: the finished-download notices go with the app.
	 */
	public void shutdown() {
		// Clears every notification the app has posted, including those posted by TransferManager.
		NotificationManagerCompat.from(context).cancelAll();
	}

	/**
	 * Posts the "download finished" notification, which opens the app's launcher screen on its
	 * completed list, and broadcasts com.prilelor.swift.downlod.complete with the name as extra
	 * "filename". The broadcast names this package, so the manifest's receiver gets it too.
	 */
	public void notifyDownloadFinished(String displayName, File file) {
		// Opens the same launcher screen as TransferManager's notices, told apart by this extra.
		Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		open.putExtra("com.ellaria.android.EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION", true);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(DrawableIds.swift_notification_small)
				.setContentTitle(context.getString(StringIds.download_finished))
				.setContentText(displayName)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT));
		// Keyed by the file's path hash, so finishing the same file again replaces its notice
		// rather than adding one.
		NotificationManagerCompat.from(context).notify(file.getAbsolutePath().hashCode(), builder.build());

		Intent complete = new Intent("com.prilelor.swift.downlod.complete");
		complete.setPackage(context.getPackageName());
		complete.putExtra("filename", displayName);
		context.sendBroadcast(complete);
	}
}
