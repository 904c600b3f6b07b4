package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.prilelor.swift.R;

/**
 * Confirms a new download path. Sure saves it and updates the label; close only closes. Other ids
 * leave the dialog open.
 */
class PathConfirmListener implements View.OnClickListener {
    final ActivitySetting setting;
    final AlertDialog dialog;
    final String path;

    PathConfirmListener(ActivitySetting activitySetting, String path, AlertDialog alertDialog) {
        this.setting = activitySetting;
        this.path = path;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record_choice_sure:
                this.setting.settings.setStoragePath(this.path);
                ((TextView) this.setting.contentView.findViewById(R.id.tv_storage_path)).setText(this.path);
                // falls through: the dialog is dismissed in both cases
            case R.id.tv_record_choice_close:
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
