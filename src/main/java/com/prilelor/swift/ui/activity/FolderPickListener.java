/*
 * Used by ActivitySetting, which gets the explorer's chosen folder back in its result handling
 * under request code 2.
 */
package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soltanix.FileExplorerTabActivity;
import com.prilelor.swift.R;

/**
 * Folder dialog buttons. Sure opens the explorer in folder-pick mode, and both sure and close
 * close the dialog.
 */
class FolderPickListener implements View.OnClickListener {
    final ActivitySetting setting;
    final AlertDialog dialog;

    FolderPickListener(ActivitySetting activitySetting, AlertDialog alertDialog) {
        this.setting = activitySetting;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_record_choice_sure:
                intent = new Intent();
                intent.setClass(this.setting.app, FileExplorerTabActivity.class);
                intent.setAction(Intent.ACTION_PICK);
                intent.putExtra("pick_folder", true);
                // StoragePermissionCallback starts the same explorer with the same extra and
                // request code 2, so both paths land in one result branch.
                this.setting.startActivityForResult(intent, 2);
                break;
            case R.id.tv_record_choice_close:
                break;
            default:
                // Returning here instead of breaking skips the dismiss below, so other view ids
                // leave the dialog open.
                return;
        }
        this.dialog.dismiss();
    }
}
