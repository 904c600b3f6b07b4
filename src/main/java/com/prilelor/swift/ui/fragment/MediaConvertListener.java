package com.prilelor.swift.ui.fragment;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.PopupType;
import com.prilelor.swift.util.AppUtils;
import com.ellaria.media.MediaCommandListener;
import com.ellaria.media.MediaKit;

/**
 * Shows a progress popup while audio is extracted to mp3 and reports the result. filename is the
 * source path shown in that popup.
 */
class MediaConvertListener implements MediaCommandListener {
    final TransferListAdapter owner;
    final String filename;

    MediaConvertListener(TransferListAdapter adapter, String filename) {
        this.owner = adapter;
        this.filename = filename;
    }

    @Override
    public void onMediaCommandProgress(Object sender, String input, int percent) {
    }

    @Override
    public void onMediaCommandOver(Object sender, String srcFile, String dstFile, int code, String errmsg) {
        // The progress popup is hidden for every result, success or failure. Popups, the dialog
        // and the media scan need an attached fragment (the user may have left the screen); the
        // event is logged even without one.
        boolean attached = owner.fragment.getActivity() != null;
        if (attached) {
            owner.fragment.hidePopup(PopupType.ePopupProgress);
        }

        // A code of 0 means success.
        if (code == 0) {
            if (attached) {
                AppUiUtils.showConfirmDialog(owner.fragment.getActivity(), srcFile, dstFile);
                AppUiUtils.scanMediaFile(owner.fragment.getActivity(), dstFile);
            }

            AppUtils.logEvent(owner.fragment.mApp, "download_convert_to_mp3_done", null);
        } else {
            if (attached) {
                String reason = MediaKit.parseErrorReason(errmsg);
                // The failure text gets the impact line only when MediaKit can parse a reason from
                // errmsg.
                String content = owner.fragment.getString(R.string.dialog_extract_failed) + (reason != null ? (owner.fragment.getString(R.string.impact_of_failure) + reason) : "");
                owner.fragment.showPopup(PopupType.ePopupAlert, owner.fragment.getString(R.string.extract_failed), content);
            }
            // The event name embeds code and errmsg, so each distinct failure is logged under its
            // own name.
            AppUtils.logEvent(owner.fragment.mApp, "download_convert_to_mp3_failed/err:" + code + "-msg:" + errmsg, null);
        }
    }

    @Override
    public void onMediaCommandQueued(Object sender, String input) {
    }

    @Override
    public void onMediaCommandStart(Object sender, String input) {
        // A queued conversion may start after the user has left the screen.
        if (owner.fragment.getActivity() != null) {
            owner.fragment.showPopup(PopupType.ePopupProgress, owner.fragment.getString(R.string.extracting), filename);
        }
    }
}
