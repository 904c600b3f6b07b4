/*
 * Click handler for a dialog about one file path. The first button opens the file explorer at the
 * file's folder; the second opens the file itself through AppUiUtils.
 */
package com.prilelor.swift.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soltanix.FileExplorerTabActivity;
import com.prilelor.swift.R;

import java.io.File;

final class FileDialogClickListener implements View.OnClickListener {

    final Activity activity;
    final String filePath;
    final AlertDialog dialog;

    FileDialogClickListener(final Activity _activity, final String _filePath, final AlertDialog _dialog) {
        activity = _activity;
        filePath = _filePath;
        dialog = _dialog;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.dialog_button1:

            Intent intent = new Intent();
            intent.setClass(activity, FileExplorerTabActivity.class);
            intent.setAction("com.filiebrowser.ACTION_OPEN_FOLDER");
            // Uses the parent of the path, so /sdcard/Download/a.mp3 gives /sdcard/Download; a
            // bare file name has no parent and gives null.
            intent.putExtra("root_directory", new File(filePath).getParent());
            activity.startActivity(intent);
            dialog.dismiss();
            break;
        case R.id.dialog_button2:
            // Dismissed before the file is opened, whereas the first button dismisses after
            // starting the explorer.
            dialog.dismiss();
            AppUiUtils.openFile(activity, new File(filePath));
            break;
        default:
            break;
        }
    }

}
