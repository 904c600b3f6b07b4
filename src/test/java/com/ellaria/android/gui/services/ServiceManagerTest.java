/*
 * Tests that ServiceManager's download-finished call sends a broadcast for this package and posts
 * a notification. The broadcast must reach the receiver declared in the manifest, and the
 * notification opens the app with the completion extra set. ServiceManager.create has to run
 * before getInstance.
 */
package com.ellaria.android.gui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    /** A finished download posts its notice and tells the app's receivers, the manifest's one too. */
    @Test
    public void finishedDownloadIsNotifiedAndBroadcastToThisPackage() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.create(app);
        // The file does not need to exist; only its name and path are passed.
        ServiceManager.getInstance().notifyDownloadFinished("Morning Rain.mp3", new File(app.getFilesDir(), "Morning Rain.mp3"));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast sent is the one this call made; earlier ones from app start may come
        // before it.
        Intent complete = sent.get(sent.size() - 1);
        assertEquals("com.prilelor.swift.downlod.complete", complete.getAction());
        assertEquals("Morning Rain.mp3", complete.getStringExtra("filename"));
        // The package is set on the intent, so only this app's receivers get it.
        assertEquals(app.getPackageName(), complete.getPackage());
        boolean reachesManifestReceiver = false;
        // The package manager resolves receivers from the manifest, so a receiver registered only
        // at runtime would not show up in this list.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(complete, 0)) {
            reachesManifestReceiver |= receiver.activityInfo.name.endsWith(".ui.DownloadCompleteReceiver");
        }
        assertTrue(reachesManifestReceiver);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric starts each test with a fresh application, so this notice is the first one
        // posted.
        Notification notice = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Morning Rain.mp3", shadowOf(notice).getContentText());
        // The saved intent is the one wrapped in the notification's PendingIntent, which is what a
        // tap would send.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertTrue(open.getBooleanExtra("com.ellaria.android.EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION", false));
    }
}
