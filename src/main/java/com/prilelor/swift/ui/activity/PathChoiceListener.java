/*
 * Holds both candidates at once, a File for one row and a path string for the other, and picks
 * which to use by the clicked view id.
 */
package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.ellaria.android.gui.util.ToastHelper;

import java.io.File;

/**
 * Buttons of the storage path choice dialog. The current row (primary storage) hands the File to
 * applyStoragePath. The origin row (the other volume) saves the path string and updates the directory row.
 */
class PathChoiceListener implements View.OnClickListener {
    final ActivitySetting setting;
    final AlertDialog dialog;
    final File file;
    final String path;

    PathChoiceListener(ActivitySetting activitySetting, File file, AlertDialog alertDialog, String path) {
        this.setting = activitySetting;
        this.file = file;
        this.dialog = alertDialog;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_record_choice_close:
                this.dialog.dismiss();
                return;
            case R.id.storage_path_current_item:
                // Hands the whole change to applyStoragePath, whereas the origin row writes the
                // setting and the label itself.
                this.setting.applyStoragePath(this.file);
                ToastHelper.showMessage(this.setting, this.setting.getString(R.string.storage_change_success));
                this.dialog.dismiss();
                return;
            case R.id.storage_path_origin_item:
                // Saves the string as given and copies it into the settings screen's path label,
                // so the screen matches without being reloaded.
                this.setting.settings.setStoragePath(this.path);
                ((TextView) this.setting.contentView.findViewById(R.id.tv_storage_path)).setText(this.path);
                // Here the dialog closes before the toast, the reverse of the current-row order.
                // Both end with a dismissed dialog and one success message.
                this.dialog.dismiss();
                ToastHelper.showMessage(this.setting, this.setting.getString(R.string.storage_change_success));
                return;
            default:
                // Any other id leaves the dialog open.
                return;
        }
    }
}
