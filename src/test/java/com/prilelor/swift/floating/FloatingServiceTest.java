/*
 * Tests FloatingService and its banner. While the service runs, a copied URL posts a notification
 * that opens MainActivity with the URL; plain text and a cleared clipboard post none. The banner's
 * text sizes on an xhdpi screen are checked, and so is the boot receiver starting the service only
 * while its preference is on. clipboardNotices counts only notifications whose intent carries the
 * clipboard-text extra, so other notices are left out of the counts.
 */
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
import android.widget.TextView;

import com.prilelor.swift.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {

    /** While the service runs, a copied URL posts a notice that opens MainActivity with it; plain text and a cleared clipboard post none. */
    @Test
    public void copiedUrlPostsNotificationCarryingItAndPlainTextPostsNone() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and started with flags 0 and start id 1; it has to be running to
        // react to the clipboard.
        Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Setting the clip only queues the change; idling the main looper delivers it to the
        // service.
        clipboard.setPrimaryClip(ClipData.newPlainText("swift", "hello world"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, clipboardNotices(nm).size());

        String url = "http://files.example:8088/files/Morning_Rain.mp3";
        clipboard.setPrimaryClip(ClipData.newPlainText("swift", url));
        ShadowLooper.idleMainLooper();
        List<Intent> notices = clipboardNotices(nm);
        // Exactly one notice: the plain text before posted none.
        assertEquals(1, notices.size());
        Intent open = notices.get(0);
        assertEquals("com.prilelor.swift.ui.activity.MainActivity", open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_TEXT"));
        assertTrue(open.getBooleanExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_DOWNlOADABLE", false));

        // Clearing the clip adds no notice, so the count stays at the URL's one.
        clipboard.clearPrimaryClip();
        ShadowLooper.idleMainLooper();
        assertEquals(1, clipboardNotices(nm).size());
    }

    /** On a dense screen the banner's title and link are as large as their dimensions say, scaled once. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerTextKeepsItsSizeOnADenseScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The banner is built directly with a null second argument; the service is not needed for
        // it.
        FloatingView banner = new FloatingView(app, null);
        TextView title = (TextView) banner.root.findViewById(R.id.floating_title);
        // getDimension already turns dp into pixels. At xhdpi's density of 2, a 14dp size is 28
        // px, and scaling it a second time would give 56 px. The 0.5 px tolerance allows for
        // rounding.
        assertEquals(app.getResources().getDimension(R.dimen.floating_title_text_size), title.getTextSize(), 0.5f);
        assertEquals(app.getResources().getDimension(R.dimen.floating_url_text_size), banner.urlView.getTextSize(), 0.5f);
    }

    /** What the posted notices carrying a clipboard text open (transfers of earlier tests post theirs too). */
    static List<Intent> clipboardNotices(NotificationManager nm) {
        List<Intent> opened = new ArrayList<Intent>();
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            // The saved intent is what a tap on the notification would send.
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
        // The boot broadcast reaches the receiver declared in the manifest.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // With the preference never set, boot starts the service, so its default counts as on.
        // getNextStartedService also removes that start from the queue.
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("com.prilelor.swift.prefs.floating_switch", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        // Null means no start was queued after the one taken above.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
