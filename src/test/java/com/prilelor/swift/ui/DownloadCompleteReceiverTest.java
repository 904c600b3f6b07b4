/*
 * Sends the app's download-complete broadcast repeatedly and checks the two prompts it raises and
 * where each OK button leads. The count carries over between calls, so three downloads and then
 * seven more make ten.
 */
package com.prilelor.swift.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.prilelor.swift.R;
import com.prilelor.swift.util.HotwordCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class DownloadCompleteReceiverTest {

    /**
     * The main looper idles after each broadcast so the receiver runs, and any dialog appears,
     * before the next one; the latest alert is returned even if an earlier call raised it.
     */
    private static AlertDialog finish(Application app, int downloads) {
        for (int i = 0; i < downloads; i++) {
            app.sendBroadcast(new Intent("com.prilelor.swift.downlod.complete").setPackage(app.getPackageName())
                    .putExtra("filename", "Morning Rain.mp3"));
            ShadowLooper.idleMainLooper();
        }
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The third finished download asks for a rating, whose OK opens the store; the tenth asks for a like, whose OK opens the fan page. */
    @Test
    public void promptsAfterDownloadsAndTheirOkButtonsAct() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);

        AlertDialog rate = finish(app, 3);
        rate.findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.prilelor.swift", shadowOf(app).getNextStartedActivity().getDataString());
        // After OK the rate counter reads -1, and after the second prompt's OK the like counter
        // reads -2.
        assertEquals(-1, HotwordCache.getRateUsCount(app));

        AlertDialog like = finish(app, 7);
        like.findViewById(R.id.dialog_ok).performClick();
        assertEquals("https://social.example/app-page", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(-2, app.getSharedPreferences("sp_download_complete_num_likeus_two", 0).getInt("download_complete_num_likeus_two", 0));
    }
}
