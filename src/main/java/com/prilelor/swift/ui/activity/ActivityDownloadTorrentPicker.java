/*
 * Lets the user choose which files of a pending torrent to download before starting it. In
 * onCreate it takes the torrent held by the transfer manager, reuses or creates a per-file
 * selection array, and passes both to TorrentSelector. The list adapter and the select-all
 * checkbox then edit that array. On confirm, the array is stored back on the holder and the
 * torrent is started; onDestroy releases the holder.
 */
package com.prilelor.swift.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.util.AppUtils;
import com.ellaria.android.gui.download.TorrentHolder;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.payment.TorrentSelector;

public class ActivityDownloadTorrentPicker extends ActivityBase implements View.OnClickListener {
    
    private TorrentHolder torrentItem;
    
    private TorrentFileAdapter listAdapter;

    TextView selectedCountView;

    /**
     * One flag per torrent file, in file order. It may be the same array already stored on the
     * torrent holder.
     */
    boolean[] selectedFiles;

    /**
     * Counts the true flags. For example [true, false, true] gives 2. An empty array gives 0,
     * which blocks starting the download.
     */
    final int countSelected() {
        int selectedCount = 0;
        for (int i = 0; i < selectedFiles.length; i++) {
            selectedCount += (selectedFiles[i]? 1 : 0);
        }
        return selectedCount;
    }

    @Override
    public boolean interceptBackPress() {
        this.finish();
        return true;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_close: {
                this.interceptBackPress();
                break;
            }
            case R.id.button_done:
            case R.id.button_download:
            {
                if (this.countSelected() == 0) {
                    ToastHelper.showMessage(this, getString(R.string.selectsome));
                    break;
                }
                // The selection is handed back on the holder before startTorrent, so the transfer
                // uses the user's choice.
                torrentItem.selectedFiles = selectedFiles;
                TransferManager.getInstance().startTorrent(torrentItem);
                ToastHelper.showToast(this,  R.string.task_added);
                
                AppUtils.logEvent(app, "download_center_add_others", null);
                
                ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryDownloading);
                this.finish();
                break;
            }
            case R.id.checkbox_all: {
                // The checkbox's selected state drives every flag. Tapping when it is unselected
                // sets all files to true, and tapping again sets all to false. The count label is
                // then rebuilt from the array.
                v.setSelected(!v.isSelected());
                for (int i = 0; i < selectedFiles.length; i++) 
                    selectedFiles[i] = v.isSelected();
                listAdapter.notifyDataSetChanged();
                selectedCountView.setText(String.format("%d Selected", this.countSelected()));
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
        
        torrentItem = TransferManager.getInstance().getPendingTorrent();
        if (torrentItem == null) {
            this.finish();
            return;
        }
        
        // A selection already on the holder is kept, so earlier choices survive reopening.
        // Otherwise a new array of the torrent's file count starts with every file unselected.
        if (torrentItem.selectedFiles != null) {
            selectedFiles = torrentItem.selectedFiles;
        } else {
            selectedFiles = new boolean[torrentItem.torrentInfo.getNumFiles()];
        }
        TorrentSelector.getInstance().initSelection(torrentItem.torrentInfo, selectedFiles);
        
        setInitialState(UiState.eUiStateContent);
        setContentView(getContentView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending torrent is released whether the user started it or only closed the screen.
        TransferManager.getInstance().releaseTorrent(torrentItem);
    }
    
    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        if (newState == UiState.eUiStateContent && listAdapter == null) {
            View contentView = getViewForState(newState);
            contentView.findViewById(R.id.button_close).setOnClickListener(this);
            contentView.findViewById(R.id.button_download).setOnClickListener(this);
            contentView.findViewById(R.id.button_done).setOnClickListener(this);
            contentView.findViewById(R.id.checkbox_all).setOnClickListener(this);
            
            // The title and the initial selected count are filled before the list adapter is
            // created, and the adapter receives the same holder whose selection array this screen
            // edits.
            final TextView titleView = (TextView) contentView.findViewById(R.id.text_title);
            titleView.setText(torrentItem.torrentInfo.getName());
            
            selectedCountView = (TextView) contentView.findViewById(R.id.text_info);
            selectedCountView.setText(String.format("%d Selected", this.countSelected()));
            
            final ListView listView = (ListView) contentView.findViewById(R.id.list_torrents);
            listAdapter = new TorrentFileAdapter(this, this, torrentItem, listView);
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {
    }

    @Override
    public View setupUiForState(UiState uiState) {
        if (uiState == UiState.eUiStateContent) {
            return this.getLayoutInflater().inflate(R.layout.screen_download_torrents, null);
        }
        return super.setupUiForState(uiState);
    }
    
}
