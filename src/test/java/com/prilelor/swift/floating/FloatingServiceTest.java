package com.prilelor.swift.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

    /** While the service runs, a copied URL posts a notice that opens MainActivity with it; plain text posts none. */
    @Test
    public void copiedUrlPostsNotificationCarryingItAndPlainTextPostsNone() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("swift", "hello world"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, clipboardNotices(nm).size());

        String url = "http://files.example:8088/files/Morning_Rain.mp3";
        clipboard.setPrimaryClip(ClipData.newPlainText("swift", url));
        ShadowLooper.idleMainLooper();
        List<Intent> notices = clipboardNotices(nm);
        assertEquals(1, notices.size());
        Intent open = notices.get(0);
        assertEquals("com.prilelor.swift.ui.activity.MainActivity", open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_TEXT"));
        assertTrue(open.getBooleanExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_DOWNlOADABLE", false));
    }

    /** What the posted notices carrying a clipboard text open (transfers of earlier tests post theirs too). */
    static List<Intent> clipboardNotices(NotificationManager nm) {
        List<Intent> opened = new ArrayList<Intent>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            if (open.hasExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_TEXT")) {
                opened.add(open);
            }
        }
        return opened;
    }

    /** After boot the receiver starts the service only while the floating switch is on. */
    @Test
    public void bootStartsTheServiceOnlyWhenItsPreferenceIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("com.prilelor.swift.prefs.floating_switch", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
