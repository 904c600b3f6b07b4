/*
 * Feeds torrents into the download flow and checks the file picker, the transfer it creates and
 * the detail pages. The first test adds a single-file torrent directly to the download item. The
 * second builds a three-file torrent from bencoded text and picks it through the file explorer and
 * the add screen. In both, the picker and detail activities are built without intents and read the
 * pending torrent, and the clipboard item's transfer, from app state set just before.
 */
package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaria.android.gui.download.TorrentTransfer;
import com.ellaria.android.gui.download.TorrentTransferTest;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.soltanix.FileExplorerTabActivity;
import com.soltanix.FileExplorerTest;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Clipboard;
import com.prilelor.swift.model.item.Item_Download;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A .torrent opened from the files waits for its files to be picked in the picker. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDownloadTorrentPickerTest {

    /** Nothing starts until the file is picked; the transfer it starts shows its size in the details. */
    @Test
    public void torrentFileListsItsFileAndStartsOnlyWithOnePicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppModel model = AppStartTest.started(new boolean[1]);
        Item_Download item = (Item_Download) model.getItem(IItem.ItemType.eItemDownload);
        File dir = Files.createTempDirectory("torrent").toFile();
        File song = new File(dir, "Harbour_Song.mp3");
        Files.write(song.toPath(), new byte[40000]);
        File torrent = new File(dir, "Harbour_Song.torrent");
        // The first element returned by torrentFor(song) holds the torrent bytes, written next to
        // the song.
        Files.write(torrent.toPath(), TorrentTransferTest.torrentFor(song)[0]);
        String uri = Uri.fromFile(torrent).toString();
        // The torrent's file URI is both what is added and the key the transfer is found by later.
        assertTrue(item.operate_doAdd(uri, null, torrent.getName(), Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0));
        assertTrue(TransferManager.getInstance().isAddTorrentAllowed());

        ActivityDownloadTorrentPicker picker = Robolectric.buildActivity(ActivityDownloadTorrentPicker.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_torrents);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(song.getName(), ((TextView) row.findViewById(R.id.item_download_scan_file_name)).getText().toString());
        assertEquals(ToastHelper.formatSize(40000), ((TextView) row.findViewById(R.id.item_download_scan_file_size)).getText().toString());

        // Transfers are counted before any click, so the refused download can be shown to add
        // none.
        int listed = TransferManager.getInstance().getTransfers().size();
        // The row starts picked, so this first click unpicks it and Download finds nothing to
        // start, showing the selectsome toast.
        list.performItemClick(row, 0, 0);
        picker.findViewById(R.id.button_download).performClick();
        assertEquals(app.getString(R.string.selectsome), ShadowToast.getTextOfLatestToast());
        assertEquals(listed, TransferManager.getInstance().getTransfers().size());

        // A second click picks the file again, and Download then adds the transfer and moves on to
        // the download center.
        list.performItemClick(row, 0, 0);
        picker.findViewById(R.id.button_download).performClick();
        TorrentTransfer transfer = (TorrentTransfer) TransferManager.getInstance().findTransfer(uri);
        assertFalse(transfer.isCompleted());
        assertEquals(40000, transfer.getSize());
        assertEquals(app.getString(R.string.task_added), ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityDownloadCenter.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        ((Item_Clipboard) model.getItem(IItem.ItemType.eItemClipboard)).setTransfer(transfer);
        // The detail screen reads its transfer from the clipboard item, so that is set first;
        // pager page 1 holds the info view with the torrent's size.
        ActivityDownloadDetail detail = Robolectric.buildActivity(ActivityDownloadDetail.class).setup().get();
        View info = ((DetailPagerAdapter) ((ViewPager) detail.findViewById(R.id.tab_pager)).getAdapter()).pages.get(1);
        assertEquals(ToastHelper.formatSize(40000), ((TextView) info.findViewById(R.id.text_torrent_size)).getText().toString());
    }

    /**
     * A .torrent of three files picked with the add screen's file button comes back as a file URI;
     * with two of its files picked, the details list all three, the third skipped until its box is ticked.
     */
    @Test
    public void torrentPickedInTheAddScreenListsItsFilesInTheDetails() throws Exception {
        MainActivityTest.grantPermissions();
        // External storage is marked mounted so the explorer can list the folder the torrent is
        // written to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppModel model = AppStartTest.started(new boolean[1]);
        File torrent = new File(Environment.getExternalStorageDirectory(), "Trio.torrent");
        // A bencoded dictionary whose info lists three files of 1000, 2000 and 3000 bytes under
        // the name Trio; ISO-8859-1 turns each char into one byte, so every length prefix matches
        // its byte count.
        Files.write(torrent.toPath(), ("d4:infod5:filesl" + file("a.mp3", 1000) + file("b.mp3", 2000) + file("c.mp3", 3000)
                + "e4:name4:Trio12:piece lengthi16384e6:pieces20:" + new String(new char[20]) + "ee").getBytes("ISO-8859-1"));

        ActivityDownloadAdd add = Robolectric.buildActivity(ActivityDownloadAdd.class).setup().get();
        add.findViewById(R.id.button_filemgr).performClick();
        // The file button starts the explorer for a result; the explorer is built from that intent
        // and its result is passed back to the add screen, which then shows the file URI.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        FileExplorerTabActivity explorer = Robolectric.buildActivity(FileExplorerTabActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        FileExplorerTest.tap((ListView) explorer.findViewById(R.id.file_path_list), torrent.getName());
        shadowOf(add).receiveResult(pick, shadowOf(explorer).getResultCode(), shadowOf(explorer).getResultIntent());
        String uri = Uri.fromFile(torrent).toString();
        assertEquals(uri, ((TextView) add.findViewById(R.id.inputUrl)).getText().toString());
        add.findViewById(R.id.button_start).performClick();

        ActivityDownloadTorrentPicker picker = Robolectric.buildActivity(ActivityDownloadTorrentPicker.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_torrents);
        assertEquals(3, list.getAdapter().getCount());
        // All three rows start picked; clicking row 2 unpicks c.mp3 and leaves two.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        picker.findViewById(R.id.button_download).performClick();

        final TorrentTransfer transfer = (TorrentTransfer) TransferManager.getInstance().findTransfer(uri);
        ((Item_Clipboard) model.getItem(IItem.ItemType.eItemClipboard)).setTransfer(transfer);
        ActivityDownloadDetail detail = Robolectric.buildActivity(ActivityDownloadDetail.class).setup().get();
        // Page 0 of the detail pager is the file list.
        ListView rows = (ListView) ((DetailPagerAdapter) ((ViewPager) detail.findViewById(R.id.tab_pager)).getAdapter()).pages.get(0);
        assertEquals(3, rows.getAdapter().getCount());
        View skipped = rows.getAdapter().getView(2, null, rows);
        assertEquals("c.mp3", ((TextView) skipped.findViewById(R.id.item_download_scan_file_name)).getText().toString());
        // c.mp3 shows 0 bytes done of 3000, and 3000 / 1024 = 2.93, shown as 2.9 KB.
        assertEquals("0 B/2.9 KB", ((TextView) skipped.findViewById(R.id.item_download_scan_file_size)).getText().toString());
        assertFalse(skipped.findViewById(R.id.item_download_scan_file_checkbox).isSelected());
        assertTrue(rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_download_scan_file_checkbox).isSelected());

        skipped.findViewById(R.id.item_download_scan_file_checkbox).performClick();
        // Ticking the box may take effect later; the loop allows up to 100 × 50 ms = 5 s while the
        // item still reads as completed, then asserts that it does not.
        for (int i = 0; i < 100 && transfer.getItems().get(2).isCompleted(); i++) {
            Thread.sleep(50);
        }
        assertFalse(transfer.getItems().get(2).isCompleted());
    }

    /** A file entry of a multi-file torrent's info. */
    static String file(String name, int size) {
        // For example, file("a.mp3", 1000) gives "d6:lengthi1000e4:pathl5:a.mp3ee": a dictionary
        // with the length and a one-element path list. name.length() counts chars, which equals
        // the byte count only for single-byte names.
        return "d6:lengthi" + size + "e4:pathl" + name.length() + ":" + name + "ee";
    }
}
