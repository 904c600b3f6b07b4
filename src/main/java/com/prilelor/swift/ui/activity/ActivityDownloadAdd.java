/*
 * Lets the user enter a download URL, which may be pre-filled from the clipboard or from a picked
 * file, and hands it to the shared download item. The activity attaches itself as an observer of
 * that item in onCreate and detaches in onDestroy. Between those calls, a successful add or a
 * duplicate-download error opens the download center on the downloading tab and closes this
 * screen. The add and file-manager buttons also log analytics events.
 */
package com.prilelor.swift.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.R;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.util.UrlUtils;

public class ActivityDownloadAdd extends ActivityBase implements View.OnClickListener, IItem.ItemObserver {

    private View contentView = null;
    
    /**
     * Shared download item taken from the model; this activity observes it only between onCreate
     * and onDestroy.
     */
    private Item_Download downloadItem;
    private EditText urlInput;
    
    private void startDownload() {
        String url = urlInput.getText().toString().trim();
        
        // A blank or whitespace-only entry is trimmed to empty and stops here with a prompt, so
        // the item never receives an empty URL.
        if (UrlUtils.isEmpty(url)) {
            ToastHelper.showToast(this, R.string.enter_url);
            return;
        }
        
        // When operate_doAdd returns true the download center is opened at once; the observer
        // callbacks below can also open it once the operation reports back.
        if (downloadItem.operate_doAdd(this, url, null, null,  true, Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0)) {
            ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryDownloading);
        }
    }
    
    private void pasteFromClipboard(){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null){
            return;
        }
        
        ClipData.Item item = clip.getItemAt(0); 
        CharSequence text = null;
        try {
            text = item.getText();
            if (text == null){
                return;
            }
            
            String url = text instanceof String ? (String)text : text.toString();
            
            if (UrlUtils.isEmpty(url)){
                return;
            }
            
            if (url.startsWith("http")){
                this.urlInput.setText(url);  
            }else if (url.startsWith("magnet")) {
                this.urlInput.setText(url);
            }else if (url.startsWith("file")) {
                this.urlInput.setText(url);
            }
           
        } catch (Throwable t) {
            return;
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.logDebug("ActivityDownloadAdd onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode + ", intent:" + data);

        // A result with request code 1 puts the returned data URI string into the URL field;
        // results with no intent are ignored.
        if ( requestCode == 1) {
            if (data != null) {
                String filePath =  data.getDataString();
                Log.logDebug("ActivityDownloadAdd onActivityResult filePath:" + filePath);                
                this.urlInput.setText(filePath);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_close: {
                this.finish();
                break;
            }
            case R.id.button_start: {
                this.startDownload();
                
                AppUtils.logEvent(this.app, "download_add_btn_add_click", null);
                break;
            }
            case R.id.button_filemgr: {
                // File browsing is gated behind the storage permission check; the callback object
                // decides what happens once permission is resolved.
                this.checkAndRequestReadWriteStoragePermissions(
                        new DownloadAddPermissionCallback(ActivityDownloadAdd.this));
                
                AppUtils.logEvent(this.app, "download_add_btn_filemgr_click", null);
                break;
            }
            case R.id.button_clear: {
                this.urlInput.setText("");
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
        downloadItem = (Item_Download) model.getItem(IItem.ItemType.eItemDownload);
        // Attaching before the UI is built ensures operation callbacks for adds started from this
        // screen reach onItemError and onItemOperated.
        downloadItem.attach(this);
        
        setInitialState(UiState.eUiStateContent);
        setContentView(getContentView());
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first and then clearing the reference stops the shared item from calling back
        // into a destroyed activity.
        downloadItem.detach(this);
        downloadItem = null;
    }

    @Override
    public void onItemError(IItem item, String type, ErrorCode err, String message) {
        // Only a duplicate error from the add operation is handled, and it is treated like
        // success: the user is sent to the existing download in the download center. All other
        // errors are ignored here.
        if (type.equals("OperateDownloadDoAdd") && err == ErrorCode.eErrDownloadDuplicated) {
            ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryDownloading);
            this.finish();
        }
    }

    @Override
    public void onItemOperated(IItem item, String type) {
        if (type.equals("OperateDownloadDoAdd")) {
            ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryDownloading);
            this.finish();
        }
    }

    @Override
    public void onItemProgress(IItem item, String type, float progress) {
    }

    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        if (newState == UiState.eUiStateContent && contentView == null) {
            contentView = this.getViewForState(newState);
            contentView.findViewById(R.id.button_close).setOnClickListener(this);
            contentView.findViewById(R.id.button_clear).setOnClickListener(this);
            contentView.findViewById(R.id.button_filemgr).setOnClickListener(this);
            contentView.findViewById(R.id.button_start).setOnClickListener(this);
            // urlInput must be assigned before pasteFromClipboard, which writes into it.
            urlInput = (EditText) contentView.findViewById(R.id.inputUrl);
            
            pasteFromClipboard();
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {
    }

    @Override
    public View setupUiForState(UiState uiState) {
        if (uiState == UiState.eUiStateContent) {
            return this.getLayoutInflater().inflate(R.layout.screen_download_add, null);
        }
        return super.setupUiForState(uiState);
    }

}
