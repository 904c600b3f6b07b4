package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaria.android.gui.download.TorrentTransfer;
import com.ellaria.android.gui.download.TorrentTransferTest;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A .torrent opened from the files waits for its files to be picked in the picker. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDownloadTorrentPickerTest {

    @Test
    public void torrentFileListsItsFileAndStartsOnlyWithOnePicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Item_Download item = (Item_Download) AppStartTest.started(new boolean[1]).getItem(IItem.ItemType.eItemDownload);
        File dir = Files.createTempDirectory("torrent").toFile();
        File song = new File(dir, "Harbour_Song.mp3");
        Files.write(song.toPath(), new byte[40000]);
        File torrent = new File(dir, "Harbour_Song.torrent");
        Files.write(torrent.toPath(), TorrentTransferTest.torrentFor(song)[0]);
        String uri = Uri.fromFile(torrent).toString();
        assertTrue(item.operate_doAdd(uri, null, torrent.getName(), Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0));
        assertTrue(TransferManager.getInstance().isAddTorrentAllowed());

        ActivityDownloadTorrentPicker picker = Robolectric.buildActivity(ActivityDownloadTorrentPicker.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_torrents);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(song.getName(), ((TextView) row.findViewById(R.id.item_download_scan_file_name)).getText().toString());
        assertEquals(ToastHelper.formatSize(40000), ((TextView) row.findViewById(R.id.item_download_scan_file_size)).getText().toString());

        int listed = TransferManager.getInstance().getTransfers().size();
        list.performItemClick(row, 0, 0);
        picker.findViewById(R.id.button_download).performClick();
        assertEquals(app.getString(R.string.selectsome), ShadowToast.getTextOfLatestToast());
        assertEquals(listed, TransferManager.getInstance().getTransfers().size());

        list.performItemClick(row, 0, 0);
        picker.findViewById(R.id.button_download).performClick();
        TorrentTransfer transfer = (TorrentTransfer) TransferManager.getInstance().findTransfer(uri);
        assertFalse(transfer.isCompleted());
        assertEquals(40000, transfer.getSize());
        assertEquals(app.getString(R.string.task_added), ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityDownloadCenter.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
