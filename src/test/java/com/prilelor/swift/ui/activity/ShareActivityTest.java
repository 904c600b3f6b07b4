/*
 * Follows sharing from a plain activity through HotwordCache.shareApp to the Share screen and its
 * copy-link row. The intent that shareApp starts is used to build ShareActivity, and after the
 * looper runs, the row at the copy-link position is clicked. The test then checks that the
 * clipboard holds the intent's shareDesc and url joined by a newline.
 */
package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.prilelor.swift.R;
import com.prilelor.swift.util.HotwordCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** Share from search opens the Share screen; its "copy link" row puts the text and link on the clipboard. */
    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() {
        Application app = RuntimeEnvironment.getApplication();
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        HotwordCache.shareApp(search, "Try this: ");
        // The started intent carries the shareDesc and url extras that are compared below.
        Intent share = shadowOf(search).getNextStartedActivity();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // Runs the work posted on the main looper before the list is read.
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) activity.findViewById(R.id.activity_share_listView);
        int copy = activity.shareTargets.size() - 2; // SMS, copy link, others: no other app is installed
        assertEquals("copy_link_to_app", activity.shareTargets.get(copy).key);
        // Clicks the adapter's view for that position, as a tap on the row would.
        list.performItemClick(list.getAdapter().getView(copy, null, list), copy, 0);

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The clipboard text is the description, a newline, then the url.
        assertEquals(share.getStringExtra("shareDesc") + "\n" + share.getStringExtra("url"), text);
        // The prefix passed to shareApp comes first, followed by the app's own description.
        assertEquals("Try this: Swift finds and downloads videos and music.", share.getStringExtra("shareDesc"));
    }
}
