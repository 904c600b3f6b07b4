/*
 * Applies the name typed into the rename dialog to an HttpDownload. The file on storage is renamed
 * by the adapter's FileOperationHelper with the original extension put back, and the transfer
 * takes the base name. onFinish returns true when the name is unchanged or the rename worked, and
 * false when the text is empty, the name is taken or the rename failed.
 */
package com.prilelor.swift.ui.fragment;

import android.app.AlertDialog;

import com.soltanix.FileItem;
import com.soltanix.RenameCallback;
import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.util.UrlUtils;

class RenameListener implements RenameCallback {
    final String taskName;
    final HttpDownload http;
    /**
     * Known extension without its dot, or empty when the file had none.
     */
    final String taskExt;
    final FileItem file;

    final TransferListAdapter owner;

    RenameListener(TransferListAdapter adapter, String taskName, HttpDownload http, String taskExt, FileItem file) {
        this.owner = adapter;
        this.taskName = taskName;
        this.http = http;
        this.taskExt = taskExt;
        this.file = file;
    }

    @Override
    public boolean onFinish(final String text) {
        Utils.Log.logDebug("FragmentDownload onMenuItemClicked rename onFinish text:" + text);

        boolean remainRenameDialog = false;

        if (UrlUtils.isEmpty(text)) {
            ToastHelper.showToast(owner.mContext, owner.fragment.getString(R.string.empty_text_prompt));
            remainRenameDialog = false;
        } else if (text.equals(taskName)) {
            remainRenameDialog = true;
        } else if (!http.isNameFree(text)) {
            ToastHelper.showToast(owner.mContext, owner.fragment.getString(R.string.prompt_file_name_existed));
            remainRenameDialog = false;
        } else {
            String finalRenamedFileName = text;

            if (!UrlUtils.isEmpty(taskExt)) {
                // For example, text clip with taskExt mp4 renames the file to clip.mp4, while
                // http.renameTo gets just clip.
                finalRenamedFileName += "." + taskExt;
            }

            boolean b = owner.mFileOperationHelper.rename(file, finalRenamedFileName);

            if (b) {
                // The file item and the transfer are updated only after the rename on storage
                // succeeds.
                file.name = finalRenamedFileName;
                http.renameTo(text);
                ToastHelper.showToast(owner.mContext, owner.fragment.getString(R.string.toast_after_rename));
                remainRenameDialog = true;
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(owner.mContext);
                dialog.setMessage(owner.mContext.getString(R.string.cannot_rename_selected_file))
                        .setPositiveButton(R.string.confirm, null)
                        .create().show();
                remainRenameDialog = false;
            }
        }

        return remainRenameDialog;
    }
}
