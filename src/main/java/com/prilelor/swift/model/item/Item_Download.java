/*
 * Adds downloads to the shared transfer manager from either a raw URL or a search result, and
 * reports each outcome as a toast plus an item error or operated notification under the name
 * OperateDownloadDoAdd. The public operate_doAdd overloads funnel into the URL variant, which
 * rejects empty links, stops on mobile data when the mobile-data preference is off, and looks for
 * an existing transfer before calling performDownload. When an Activity is supplied, the
 * mobile-data case and the completed or paused duplicate cases open a confirmation dialog. Its
 * confirm button either removes the old transfer and downloads again, or turns the preference on
 * and retries. Links that are neither magnet links nor local torrent files are wrapped in the
 * nested HTTP result type, which derives a file name and display name from the URL.
 */
package com.prilelor.swift.model.item;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.R;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.NetworkGuard;
import com.ellaria.android.gui.download.DownloadType;
import com.ellaria.android.gui.download.DownloadTypeProvider;
import com.ellaria.android.gui.download.DuplicateTransfer;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.LibrarySearchResult;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.license.License;
import com.ellaria.search.HttpSearchResult;
import com.ellaria.search.SearchResult;
import com.ellaria.search.soundcloud.SoundcloudSearchResult;
import com.ellaria.search.torrent.TorrentSearchResult;
import com.ellaria.search.youtube.YouTubeCrawledSearchResult;
import com.ellaria.util.HashUtils;
import com.ellaria.util.UrlUtils;

import org.apache.http.Header;

public class Item_Download extends ItemBase {
    
    /**
     * Each constant is the ordinal of a DownloadType value, so reordering that enum changes these
     * numbers; they are stored on transfers through setAddedType.
     */
    public static final int DOWNLOAD_ADDED_BY_SERVER    = DownloadType.eTypeByServer.ordinal();
    public static final int DOWNLOAD_ADDED_BY_DIG       = DownloadType.eTypeByDig.ordinal();
    public static final int DOWNLOAD_ADDED_BY_SEARCH    = DownloadType.eTypeBySearch.ordinal();
    public static final int DOWNLOAD_ADDED_BY_OTHERS    = DownloadType.eTypeByOthers.ordinal();
    
    /**
     * The ordinal picks the entry in popDialogWithType's three-entry text, button and layout
     * arrays, so only the first three values may be passed there; eDialogDownloadMax has no entry
     * and would index past the arrays.
     */
    enum DownloadDialogType {
        eDialogDownloadDuplicatedWithCompleted,
        eDialogDownloadDuplicatedWithPaused,
        eDialogDownloadNotAllowedByNetwork,
        eDialogDownloadMax
    }
    
    /**
     * The dialog most recently shown by popDialogWithType; the button handler dismisses it, and
     * the dismiss listener clears it only if it is still the current one.
     */
    AlertDialog mPoppedDialog  = null;

    public Item_Download(Context context) {
        super(context);
    }
    
    /**
     * Starts the transfer with no duplicate or network checks of its own; it is called by
     * operate_doAdd once those checks pass, and by the dialog handler after the user confirms a
     * re-download or restart.
     */
    final void performDownload(String url, String detailsUrl, String videoTitle, boolean manually, int addedType, int convertType) {
        
        FileTransfer fileTransfer = null;
        
        if (url.startsWith("magnet")) {
            fileTransfer = TransferManager.getInstance().downloadTorrent(url);
        
        } else if (url.startsWith("file://") && url.endsWith(".torrent")) {
            fileTransfer = TransferManager.getInstance().downloadTorrent(url);
            
        } else {
            // Everything else is wrapped so the manager sees an HTTP result; a null detailsUrl
            // falls back to url inside the wrapper.
            fileTransfer = TransferManager.getInstance().download(new HttpSearchResultWithUrl(url, detailsUrl, videoTitle, convertType));
        }
        
        if (fileTransfer != null) {
            // The added type is recorded before the result is inspected, so even a duplicate or
            // refused transfer carries it.
            fileTransfer.setAddedType(addedType);
        }
        
        // The manager signals a duplicate by returning a DuplicateTransfer, and a refusal by
        // returning a DownloadTypeProvider whose string resource explains why; only the last
        // branch counts as a new download.
        if (fileTransfer instanceof DuplicateTransfer) {
            ToastHelper.showMessage(mAppContext, R.string.error_downloads_duplicated);
            notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrDownloadDuplicated, null, null);
        
        } else if (fileTransfer instanceof DownloadTypeProvider) {
            ToastHelper.showMessage(mAppContext, ((DownloadTypeProvider)fileTransfer).getDownloadTypeResId());
            notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrError, null, null);
        
        } else {
            ToastHelper.showMessage(mAppContext, R.string.info_download_added);
            notifyItemOperated("OperateDownloadDoAdd", null);
            
            // The analytics event name depends only on manually: the search-result path passes
            // true and the shorter URL overloads pass false.
            final String evt = manually ? "download_center_add_manual" : "download_center_add_others";
            AppUtils.logEvent(mAppContext, evt, null);
        }
    }
    
    /**
     * Builds and shows a two-button confirmation dialog for type; url through convertType are
     * captured for the confirm button so the add can be retried, and transfer is the existing one
     * for the duplicate types and null for the network type.
     */
    private void popDialogWithType(final Activity activity, final DownloadDialogType type, final String url, final String detailsUrl, final String displayName, final boolean manually, final FileTransfer transfer, final int addedType, final int convertType) {
        
        // These arrays are parallel and indexed by type.ordinal(), so their order must match
        // DownloadDialogType's declaration order.
        final String[] strBtn1Arr = {
                "Cancel",
                "Cancel",
                "Cancel"
        };
        final String[] strBtn2Arr = {
                "Re-download",
                "Re-start",
                "Download"
        };
        final String[] strTextArr = {
            "You have already completed the download. Would you like to re-download it?",
            "You already have a download, but not completed yet. Would you like to re-start it?",
            "Wifi-Only has been enabled, you will be charged under mobile network. Would you like to disable wifi-only and start downloading?",
        };
        final int[] layoutArr = {
            R.layout.activity_dialog_pop,
            R.layout.activity_dialog_pop,
            R.layout.activity_dialog_pop
        };
        
        LayoutInflater factory = activity.getLayoutInflater();
        // All three entries of layoutArr are the same layout, so only the texts set below differ
        // between types.
        View popView = factory.inflate(layoutArr[type.ordinal()], null);
        
        // One listener serves both buttons and tells them apart by view id.
        View.OnClickListener lis = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.public_dia_btn_of_1:
                    if (null != mPoppedDialog) {
                        mPoppedDialog.dismiss();
                    }
                    break;
                    
                case R.id.public_dia_btn_of_2:
                    if (null != mPoppedDialog) {
                        mPoppedDialog.dismiss();
                        mPoppedDialog = null;
                    }
                    
                    // next is set only for the duplicate types, whose retry calls performDownload
                    // directly; the network type retries through operate_doAdd instead and leaves
                    // next false.
                    boolean next = false;
                    
                    switch (type) {
                    case eDialogDownloadDuplicatedWithCompleted:
                    case eDialogDownloadDuplicatedWithPaused:
                        // The existing transfer is removed before performDownload starts a fresh
                        // one for the same URL.
                        transfer.remove(true);
                        next = true;
                        break;
                    
                    case eDialogDownloadNotAllowedByNetwork:
                        // Turning the mobile-data preference on lets the check in operate_doAdd
                        // pass, so the retry goes on to the duplicate lookup; the preference stays
                        // on afterwards.
                        CoreInitializer.getInstance().setBoolean("swift.prefs.network.use_mobile_data", true);
                        operate_doAdd(activity, url, detailsUrl, displayName, addedType, convertType);
                        break;
                    }
                    
                    if (next) {
                        performDownload(url, detailsUrl, displayName, manually, addedType, convertType);
                    }
                    break;
                }
            }
        };
        
        TextView tvContV = (TextView) popView.findViewById(R.id.public_dia_content_text);
        tvContV.setText(strTextArr[type.ordinal()]);
        
        TextView tvCancelV = (TextView) popView.findViewById(R.id.public_dia_btn_of_1);
        tvCancelV.setOnClickListener(lis);
        tvCancelV.setText(strBtn1Arr[type.ordinal()]);
        
        TextView tvOkV = (TextView) popView.findViewById(R.id.public_dia_btn_of_2);
        tvOkV.setOnClickListener(lis);
        tvOkV.setText(strBtn2Arr[type.ordinal()]);
        
        mPoppedDialog = new AlertDialog.Builder(activity)
            .setView(popView)
            .show();
        // This also clears the field when the dialog closes by back press or outside touch, not
        // only from the buttons; a newer dialog shown meanwhile keeps its field.
        mPoppedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                Utils.Log.logDebug("Item_Download popDialogWithType onDismiss!");
                if (mPoppedDialog == dialog) {
                    mPoppedDialog = null;
                }
            }
        });
    }
    
    // callback
    
    @Override
    public void onOperateError(IItem.IWhichOperate operate, Header[] headers, ErrorCode err) {
        // This item notifies listeners directly from operate_doAdd and performDownload, so these
        // callbacks only log.
        Utils.Log.logError("Item_Download onOperateError operate[" + operate.operate() + "] and err[" + err + "]");
    }
    
    @Override
    public void onOperateProgress(IItem.IWhichOperate operate, float progress) {
        Utils.Log.logDebug("Item_Download onOperateProgress operate[" + operate.operate() + "] and progress[" + progress + "]");
    }
    
    @Override
    public void onOperateSuccess(IItem.IWhichOperate operate, Header[] headers, String json) {
        Utils.Log.logDebug("Item_Download onOperateSuccess operate[" + operate.operate() + "] and json[" + json + "]");
    }
    
    // operate
    
    public boolean operate_doAdd(String origUrl, String detailsUrl, String origFileName, final int addedType, final int convertType) {
        // Without an Activity no dialog can be shown, so the mobile-data case and every duplicate
        // case end in an error toast and notification instead.
        return operate_doAdd(null, origUrl, detailsUrl, origFileName, addedType, convertType);
    }
    
    public boolean operate_doAdd(Activity activity, String origUrl, String detailsUrl, String origFileName, final int addedType, final int convertType) {
        return operate_doAdd(activity, origUrl, detailsUrl, origFileName, false, addedType, convertType);
    }
    
    /**
     * Returns true only when the checks pass and performDownload was called; false covers invalid
     * input, refused adds and cases that opened a dialog, even though confirming that dialog may
     * start the download later.
     */
    public boolean operate_doAdd(Activity activity, String origUrl, String detailsUrl, String origFileName, boolean manually, final int addedType, final int convertType) {
        boolean exeOk = true;
        
        // An empty link is rejected before any preference or network lookup.
        if (UrlUtils.isEmpty(origUrl)) {
            ToastHelper.showMessage(mAppContext, R.string.error_download_link_invalidated);
            notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrError, null, null);
            exeOk = false;
            
        } else if (exeOk && !CoreInitializer.getInstance().getBoolean("swift.prefs.network.use_mobile_data") && NetworkGuard.getInstance().isUsingMobileData()) {
            // This branch is reached only when the use_mobile_data preference is false and the
            // device is on mobile data; otherwise the code goes straight to the duplicate lookup.
            if (null != activity) {
                popDialogWithType(activity, DownloadDialogType.eDialogDownloadNotAllowedByNetwork, origUrl, detailsUrl, origFileName, manually, null, addedType, convertType);
                
            } else {
                ToastHelper.showMessage(mAppContext, R.string.error_download_link_invalidated);
                notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrError, null, null);
            }
            exeOk = false;
            
        } else {
            
            //Check if exist a same (duplicated) transfer
            FileTransfer fileTransfer = TransferManager.getInstance().findTransfer(origUrl);
            
            // With an Activity the state of the existing transfer decides the outcome: one still
            // downloading is refused, a completed one offers a re-download, and any other state,
            // such as paused, offers a restart.
            if (null != fileTransfer && null != activity) {
                
                if (fileTransfer.isDownloading()) {
                    ToastHelper.showMessage(mAppContext, R.string.error_downloads_duplicated);
                    notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrDownloadDuplicated, null, null);
                    exeOk = false;
                    
                } else if (fileTransfer.isComplete()) {
                    popDialogWithType(activity, DownloadDialogType.eDialogDownloadDuplicatedWithCompleted, origUrl, detailsUrl, origFileName, manually, fileTransfer, addedType, convertType);
                    
                    exeOk = false;
                    
                } else {
                    popDialogWithType(activity, DownloadDialogType.eDialogDownloadDuplicatedWithPaused, origUrl, detailsUrl, origFileName, manually, fileTransfer, addedType, convertType);
                    exeOk = false;
                }
                
            } else if (null != fileTransfer) {
                ToastHelper.showMessage(mAppContext, R.string.error_downloads_duplicated);
                notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrDownloadDuplicated, null, null);
                exeOk = false;
                
            //If no download is found, we could perform download without extra touch
            
            } else {
                performDownload(origUrl, detailsUrl, origFileName, manually, addedType, convertType);
            }
        }
        
        return exeOk;
    }
    
    /**
     * Torrent results are handed to the manager directly; every other kind is reduced to a link
     * and title and sent through the URL overload with manually true, the search added type and
     * convert type 0, so it gets the same network and duplicate checks.
     */
    public boolean operate_doAdd(Activity activity, SearchResult searchResult) {
        boolean exeOk = false;
        
        if (searchResult instanceof TorrentSearchResult) {
            // For torrents the duplicate test uses the result's details URL, and no dialog is
            // offered even when an Activity is given.
            if (TransferManager.getInstance().isAlreadyDownloading(searchResult.getDetailsUrl())) {
                ToastHelper.showMessage(mAppContext, R.string.error_downloads_duplicated);
                notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrDownloadDuplicated, null, null);
                exeOk = false;
            
            } else {
                FileTransfer fileTransfer = TransferManager.getInstance().download(searchResult);
                if (null != fileTransfer) {
                    fileTransfer.setAddedType(DOWNLOAD_ADDED_BY_SEARCH);
                }
                
                if (null != fileTransfer && fileTransfer instanceof DownloadTypeProvider) {
                    ToastHelper.showMessage(mAppContext, ((DownloadTypeProvider)fileTransfer).getDownloadTypeResId());
                    notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrError, null, null);
                    exeOk = false;
                    
                } else {
                    ToastHelper.showMessage(mAppContext, R.string.info_download_added);
                    notifyItemOperated("OperateDownloadDoAdd", null);
                    AppUtils.logEvent(mAppContext, "download_center_add_manual", null);
                    exeOk = true;
                }
            }
        
        } else {
            
            String linkUrl = null;
            String videoTitle = null;
            
            // Each known result type exposes its link differently; an unrecognised type leaves
            // linkUrl null and ends in the error below.
            if (searchResult instanceof LibrarySearchResult) {
                LibrarySearchResult librarySearchResult = (LibrarySearchResult) searchResult;
                linkUrl = librarySearchResult.toRequest().getUrl();
                videoTitle = librarySearchResult.toRequest().getDisplayName();
                
            } else if (searchResult instanceof YouTubeCrawledSearchResult) {
                YouTubeCrawledSearchResult youTubeCrawledSearchResult = (YouTubeCrawledSearchResult) searchResult;
                
                // Video is preferred: when a video stream exists its link is used whether or not
                // audio exists, and the audio link is used only for audio-only results; with
                // neither, linkUrl stays null.
                if (youTubeCrawledSearchResult.getVideo() != null && youTubeCrawledSearchResult.getAudio() == null) {
                    linkUrl = youTubeCrawledSearchResult.getVideo().getLink();
                    videoTitle = youTubeCrawledSearchResult.getDisplayName();
                    
                } else if (youTubeCrawledSearchResult.getVideo() != null && youTubeCrawledSearchResult.getAudio() != null) {
                    linkUrl = youTubeCrawledSearchResult.getVideo().getLink();
                    videoTitle = youTubeCrawledSearchResult.getDisplayName();
                    
                } else if (youTubeCrawledSearchResult.getVideo() == null && youTubeCrawledSearchResult.getAudio() != null) {
                    linkUrl = youTubeCrawledSearchResult.getAudio().getLink();
                    videoTitle = youTubeCrawledSearchResult.getDisplayName();
                }
            
            } else if (searchResult instanceof SoundcloudSearchResult) {
                SoundcloudSearchResult soundcloudSearchResult = (SoundcloudSearchResult) searchResult;
                
                linkUrl = soundcloudSearchResult.getStreamUrl();
                videoTitle = soundcloudSearchResult.getDisplayName();
            
            } else if (searchResult instanceof HttpSearchResult) {
                // Checked after the specific types, so a result matching an earlier branch never
                // reaches this one.
                HttpSearchResult httpSearchResult = (HttpSearchResult) searchResult;
                linkUrl = httpSearchResult.getDownloadUrl();
                videoTitle = httpSearchResult.getDisplayName();
                
            }
            
            // Start operating download
            if (UrlUtils.isEmpty(linkUrl)) {
                ToastHelper.showText(mAppContext, "Sorry, can not download it!");
                notifyItemError("OperateDownloadDoAdd", ErrorCode.eErrError, null, null);
                exeOk = false;
                
            } else {
                // The link doubles as the details URL, so the wrapper's details URL and uid derive
                // from it.
                exeOk = operate_doAdd(activity, linkUrl, linkUrl, videoTitle, true, DOWNLOAD_ADDED_BY_SEARCH, 0);
            }
        }
        
        return exeOk;
    }
    
    /**
     * Adapts a bare URL to the HttpSearchResult the transfer manager downloads; every field is
     * fixed in the constructor except the lazily computed uid.
     */
    public static class HttpSearchResultWithUrl implements HttpSearchResult {
        
        /**
         * -1 marks the hash as not yet computed; uid() fills it on first call.
         */
        private int uid = -1;
        
        private String mDisplayName = null; // Actual title
        private String mFileName    = null; // File name
        private String mDownloadUrl = null;
        private String mDetailsUrl  = null;
        private int mConvertType    = 0;
        
        public HttpSearchResultWithUrl(String downloadUrl, String detailsUrl, String displayName, int convertType) {
            mConvertType    = convertType;
            mDownloadUrl    = downloadUrl;
            mDetailsUrl     = null != detailsUrl ? detailsUrl : downloadUrl;
            // The file name is tried in order: a title parsed from the URL, then displayName, then
            // the URL's file name; only that last source skips the extension step below.
            mFileName       = UrlUtils.getTitleFromUrl(mDownloadUrl);
            
            Utils.Log.logDebug("Item_Download httpSearchResultWithUrl filename from url:" + mFileName);
            
            if (UrlUtils.isEmpty(mFileName)) {
                mFileName = displayName;
            }
            
            if (UrlUtils.isEmpty(mFileName)) {
                mFileName = UrlUtils.getFileNameFromUrl(mDownloadUrl);
                
                Utils.Log.logDebug("Item_Download httpSearchResultWithUrl getFileNameFromUrl:" + mFileName);
                
            } else {
                // Append the extension taken from the url when the name has none
                String extension = UrlUtils.getKnownExtension(mFileName);
                if (UrlUtils.isEmpty(extension)) {
                    // For example, a display name My Song with no known extension and a URL file
                    // name whose known extension is mp3 becomes My Song.mp3 before sanitizing.
                    extension = UrlUtils.getKnownExtension(UrlUtils.getFileNameFromUrl(mDownloadUrl));
                    if (!UrlUtils.isEmpty(extension)) {
                        mFileName += "." + extension;
                    }
                }
            }
            
            mFileName = UrlUtils.sanitizeFileName(mFileName);
            
            Utils.Log.logDebug("Item_Download httpSearchResultWithUrl finally:" + mFileName);
            
            mDisplayName = displayName;
            
            // An empty displayName falls back to the final sanitized file name.
            if (UrlUtils.isEmpty(mDisplayName)) {
                mDisplayName = mFileName;
            }
        }
        
        @Override
        public License getLicense() {
            return License.DEFAULT;
        }

        @Override
        public String getFilename() {
            return this.mFileName;
        }

        @Override
        public String getDisplayName() {
            return this.mDisplayName;
        }

        @Override
        public String getDownloadUrl() {
            return this.mDownloadUrl;
        }

        @Override
        public String getDetailsUrl() {
            return this.mDetailsUrl;
        }

        @Override
        public int getDownloadConvertType() {
            return this.mConvertType;
        }

        @Override
        public String getSource() {
            // The source is the download URL, so uid() hashes it alongside the details URL, which
            // may be the same string.
            return this.mDownloadUrl;
        }

        @Override
        public long getCreationTime() {
            return -1; // default is -1
        }

        @Override
        public long getSize() {
            return 0; // default is 0
        }

        @Override
        public String getThumbnailUrl() {
            return this.mDownloadUrl;
        }

        @Override
        public int uid() {
            if (this.uid == -1) {
                // The key is the display name, details URL and download URL concatenated, turned
                // into bytes with the platform default charset and hashed with FNV-1a.
                this.uid = HashUtils.fnv1aHash((getDisplayName() + getDetailsUrl() + getSource()).getBytes());
            }
            return this.uid;
        }
        
        @Override
        public String toString() {
            return getDetailsUrl();
        }

    }

}
