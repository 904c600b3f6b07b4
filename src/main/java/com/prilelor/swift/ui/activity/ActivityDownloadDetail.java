/*
 * Shows live details for the transfer that the clipboard item currently holds. A two-page pager
 * holds a file list page and a torrent info page, switched by two tab buttons. When the content
 * state is entered, the pager, the list adapter and the first refreshDetails call are created
 * together. After that the resumed-only timer calls onTime, which re-runs refreshDetails and tells
 * the list adapter to redraw. If there is no transfer, the activity finishes before any UI is
 * built.
 */
package com.prilelor.swift.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Clipboard;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.UiState;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.TorrentTransfer;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityDownloadDetail extends ActivityBase implements View.OnClickListener {

    private Transfer transfer;
    
    private Item_Clipboard clipboardItem;

    private DetailPagerAdapter pagerController;
    
    private DownloadDetailAdapter listAdapter;
    
    /**
     * Rewrites the header and the torrent info page from the transfer's current values. It expects
     * pagerController to exist, because the info page is read from its page list at index 1.
     */
    private void refreshDetails() {
        View contentView = getViewForState(UiState.eUiStateContent);
        View topView = contentView.findViewById(R.id.layout_details);
        ((ImageView) topView.findViewById(R.id.image_icon)).setImageResource(AppUiUtils.getIconResForItem(transfer));
        ((TextView) topView.findViewById(R.id.text_title)).setText(transfer.getDisplayName());
        // A finished transfer shows only its total size and hides the status icon, the status text
        // and the progress bar. An unfinished one shows received and total sizes and refreshes
        // status and progress on each call.
        if (transfer.isComplete()) {
            ((TextView) topView.findViewById(R.id.text_size)).setText(String.format("%s", ToastHelper.formatSize(transfer.getSize())));
            ((ImageView) topView.findViewById(R.id.image_clip_status)).setVisibility(View.INVISIBLE);
            ((TextView) topView.findViewById(R.id.text_status)).setVisibility(View.INVISIBLE);
            ((ProgressBar) topView.findViewById(R.id.progress_clip)).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) topView.findViewById(R.id.text_size)).setText(String.format("%s/%s", ToastHelper.formatSize(transfer.getBytesReceived()), ToastHelper.formatSize(transfer.getSize())));
            ImageView clipStatus = (ImageView) topView.findViewById(R.id.image_clip_status);
            clipStatus.setVisibility(View.VISIBLE);
            TextView statusView = (TextView)topView.findViewById(R.id.text_status);
            statusView.setVisibility(View.VISIBLE);
            AppUiUtils.updateStatusViews(statusView, clipStatus, (FileTransfer) transfer);
            ProgressBar progressClip = (ProgressBar) topView.findViewById(R.id.progress_clip);
            progressClip.setVisibility(View.VISIBLE);
            progressClip.setProgress(transfer.getProgress());
        }

        View infoView = pagerController.pages.get(1);

        ((TextView) infoView.findViewById(R.id.text_torrent_size)).setText(ToastHelper.formatSize(transfer.getSize()));
        TextView shareTextView = ((TextView) infoView.findViewById(R.id.text_torrent_share));
        // With nothing received the ratio is shown as "0", which avoids dividing by zero.
        // Otherwise, for example, 1500 bytes sent over 1000 received prints "1.500".
        if (transfer.getBytesReceived() == 0L) {
            shareTextView.setText("0");
        } else {
            // share ratio: bytes sent per byte received
            shareTextView.setText(String.format("%.3f", (float)transfer.getBytesSent() / (float)transfer.getBytesReceived()));
        }
        ((TextView) infoView.findViewById(R.id.text_torrent_speed)).setText("Down " + ToastHelper.formatSize(transfer.getDownloadSpeed()) + "/s Up " + ToastHelper.formatSize(transfer.getUploadSpeed()) + "/s");
        TextView pieceSizeView = ((TextView) infoView.findViewById(R.id.text_torrent_piece));
        // Piece size and piece data exist only for torrent transfers; for other transfers these
        // fields keep their previous text.
        if (transfer instanceof TorrentTransfer) {
            TorrentTransfer torrentTransfer = (TorrentTransfer) transfer;
            pieceSizeView.setText(torrentTransfer.getPieceSize());
        }
        TextView tvStatus = ((TextView) infoView.findViewById(R.id.text_torrent_status));
        tvStatus.setText(transfer.getStatusText());

        TextView piecesView = ((TextView) infoView.findViewById(R.id.text_torrent_pieces));
        if (transfer instanceof TorrentTransfer) {
            TorrentTransfer torrentTransfer = (TorrentTransfer) transfer;
            piecesView.setText(torrentTransfer.getPieces());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_close: {
                this.finish();
                break;
            }
            case R.id.image_clip_status: {
                AppUiUtils.handleItemClick(this, (FileTransfer) transfer);
                // After the click action, the status text and icon are refreshed at once from the
                // icon's parent layout, so the change shows before the next timer tick.
                AppUiUtils.updateStatusViews((TextView) ((View) v.getParent()).findViewById(R.id.text_status), (ImageView) v, (FileTransfer) transfer);
                break;
            }
            case R.id.button_clip: {
                pagerController.selectPage(0); 
                break;
            }
            case R.id.button_torrent: {
                pagerController.selectPage(1);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clipboardItem = (Item_Clipboard) model.getItem(IItem.ItemType.eItemClipboard);
        transfer = clipboardItem.getTransfer();
        // Finishing before setInitialState means the UI state callbacks never run without a
        // transfer, so later code can assume transfer is non-null.
        if (transfer == null) {
            this.finish();
            return;
        }

        setInitialState(UiState.eUiStateContent);
        setContentView(getContentView());
    }

    @Override
    protected void onDestroy() {
        unsubscribeTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribeTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribeTimer(1.0f);
        onTime();
    }

    @Override
    public void onTime() {
        // listAdapter is set only after the content UI is built, so timer ticks that arrive
        // earlier do nothing.
        if (listAdapter != null) {
            refreshDetails();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUiStateDidChange(UiState oldState,  UiState newState) {
        if (newState == UiState.eUiStateContent && pagerController == null) {
            View contentView = this.getViewForState(newState);
            contentView.findViewById(R.id.button_close).setOnClickListener(this);
            contentView.findViewById(R.id.image_clip_status).setOnClickListener(this);
            ViewPager mViewPager = (ViewPager) contentView.findViewById(R.id.tab_pager);
            
            List<View> tabs = new ArrayList<View>();
            View tab_clip = contentView.findViewById(R.id.button_clip);
            tab_clip.setOnClickListener(this);
            View tab_torrent = contentView.findViewById(R.id.button_torrent);
            tab_torrent.setOnClickListener(this);
            tabs.add(tab_clip);
            tabs.add(tab_torrent);
            
            List<View> pages = new ArrayList<View>();
            pages.add(this.getLayoutInflater().inflate(R.layout.page_download_detail_clip, null));
            pages.add(this.getLayoutInflater().inflate(R.layout.page_download_detail_torrent, null));
            // The pages and tabs lists are passed in matching order, so page 0 is the file list
            // page and page 1 is the torrent info page; selectPage and refreshDetails depend on
            // this order.
            pagerController = new DetailPagerAdapter(this, mViewPager, pages, tabs);
            
            // The root of the first page layout is used directly as the ListView that the detail
            // adapter fills.
            ListView listView = (ListView) pages.get(0);
            
            pagerController.selectPage(0);
            listAdapter = new DownloadDetailAdapter(
                    this, this, transfer, listView);
            
            this.refreshDetails();
           
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState,  UiState newState) {
    }

    @Override
    public View setupUiForState(UiState uiState) {
        if (uiState == UiState.eUiStateContent) {
            return this.getLayoutInflater().inflate(R.layout.screen_download_detail, null);
        }
        return super.setupUiForState(uiState);
    }

}
