/*
 * Long-running service that watches the clipboard and reacts to copied web or magnet links.
 * onCreate registers a ClipListener, which passes copied text to handleClipboardText. That method
 * filters and classifies the link, posts a notification that opens MainActivity, and broadcasts a
 * show action with the URL. When overlay drawing is permitted, it also fills and shows one lazily
 * built FloatingView. Tapping the overlay calls onUrlTapped, which cancels the latest
 * notification, and onDestroy unregisters the listener before ending the whole process.
 */
package com.prilelor.swift.floating;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.prilelor.swift.AppMarker;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.util.SdkVersion;
import com.ellaria.util.UrlUtils;

public class FloatingService extends Service implements AppMarker, FloatingListener {
    /**
     * Package-private so ClipListener can read the current clip; set in onCreate and cleared in
     * onDestroy.
     */
    ClipboardManager clipboard;

    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    
    /**
     * Id of the most recent notification; each new one overwrites it, so onUrlTapped cancels only
     * the latest notification.
     */
    private int notificationId;
    
    private FloatingView floatingView;
    
    private void showNotification(final String text, final boolean downloadable, final boolean socialUrl) {
        try {
            Context context = getApplicationContext();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), "com.prilelor.swift.ui.activity.MainActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL", true);
            intent.putExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_TEXT", text);
            intent.putExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_DOWNlOADABLE", downloadable);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent whose extras are replaced by the newest text, so tapping an older
            // notification also delivers the latest URL.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String title = getString(2131099782);
            // Downloadable and social links share the alternate title; any other link keeps the
            // default one.
            if (downloadable || socialUrl) {
                title = getString(2131099781);
            }
            
            Notification n = new NotificationCompat.Builder(context)
		            .setWhen(System.currentTimeMillis())
		            .setContentText(text)
		            .setContentTitle(title)
		            .setSmallIcon(2130837827)
		            .setContentIntent(contentIntent)
		            .build();
            
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            // The millisecond time is cast to int, which keeps only its low 32 bits; the id can be
            // negative, and two calls in the same millisecond get the same id.
            notificationId = (int)System.currentTimeMillis();
            notificationManager.notify(notificationId, n);
        } catch (Throwable throwable) {
            Utils.Log.logError("Error creating notification for floating service" + throwable);
        }
    }

    final void handleClipboardText(String url) {
        boolean floatingEnabled = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
		        .getBoolean("com.prilelor.swift.prefs.floating_switch", true);
        Utils.Log.logDebug("FloatingService onPrimaryClipChangedImpl floating enabled:" + floatingEnabled);
        if (floatingEnabled && !UrlUtils.isEmpty(url)) {
            boolean downloadable = false, isSocialUrl = false;
            if (!url.startsWith("http://")
		            && !url.startsWith("https://")
		            && !url.startsWith("magnet:?")) {
                Utils.Log.logDebug("FloatingService onPrimaryClipChangedImpl not a cared text:" + url);
                return;
            }

            // Text that reaches here and starts with magnet carries the magnet:? prefix, so it is
            // downloadable without further checks and is never marked social.
            if (url.startsWith("magnet")) {
                downloadable = true;
            } else {
                // A web URL without any dot is dropped entirely: no notification, broadcast or
                // overlay.
                if (url.lastIndexOf(".") < 0) {
                    return;
                }
                String fileName = UrlUtils.getFileNameFromUrl(url);
                // A web URL counts as downloadable when a file name can be taken from it and
                // getKnownExtension of that name is non-empty.
                if (!UrlUtils.isEmpty(fileName)) {
                    String extension = UrlUtils.getKnownExtension(fileName);
                    if (!UrlUtils.isEmpty(extension)) {
                        downloadable = true;
                    }
                }
                // Social detection is a plain substring match anywhere in the URL, including its
                // path and query.
                if (url.contains("facebook.com") || url.contains("instagram.com")) {
                	isSocialUrl = true;
                }
            }
            showNotification(url, downloadable, isSocialUrl);
            Intent intent = new Intent();
            intent.setAction("com.prilelor.swift.model.Item_Reporter.ACTION_FLOATING_VIEW_SHOW");
            intent.putExtra("url", url);
            sendBroadcast(intent);
            // From Android 6.0 the overlay needs the draw-over-other-apps permission; without it
            // the method ends after the notification and broadcast.
            if (SdkVersion.isAtLeast(android.os.Build.VERSION_CODES.M)
		            &&  !Settings.canDrawOverlays(this)) {
                return;
            }
            // One view is reused for later clips; calling show() while it is visible replays the
            // fade-in with the new content.
            if (floatingView == null) {
                floatingView = new FloatingView(getApplicationContext(), this);
            }
            floatingView.setContent(url, downloadable, isSocialUrl);
            floatingView.show();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.Log.logDebug("FloatingService onCreate...");
            clipboard = (ClipboardManager) this
                    .getSystemService(CLIPBOARD_SERVICE);
            clipListener = new ClipListener(this);
            clipboard.addPrimaryClipChangedListener(clipListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.Log.logDebug("FloatingService onDestroy...");
        clipboard.removePrimaryClipChangedListener(clipListener);
        clipListener = null;
        clipboard = null;
        // The thread kills this app's process, so every component running in it ends along with
        // the service.
        new ShutdownThread(this, "shutdown-halt-floating").start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    /**
     * is called when url on text view is tapped
     */
    @Override
    public void onUrlTapped(String url) {
    	// cancel the notification
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
