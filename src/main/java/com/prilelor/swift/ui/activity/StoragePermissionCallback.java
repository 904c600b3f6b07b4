/*
 * Chooses a download folder once storage permission is granted. It sorts the storage directories
 * from SdkVersion into one primary and one secondary. Where multiple storage is supported, it
 * applies the primary directly when no existing secondary is found, and otherwise offers both
 * through ActivitySetting's choice dialog. Elsewhere it opens the file explorer in folder-pick
 * mode with request code 2. A refusal only shows the rejection tip.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;
import android.os.Environment;

import com.soltanix.FileExplorerTabActivity;
import com.prilelor.swift.R;
import com.prilelor.swift.ui.PermissionCallback;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.android.util.SdkVersion;

import java.io.File;
import java.util.List;

class StoragePermissionCallback implements PermissionCallback {
    final ActivitySetting setting;

    StoragePermissionCallback(ActivitySetting activitySetting) {
        this.setting = activitySetting;
    }

    @Override
    public void onRequestPermissionsAllAllowed() {
        File externalFilesDir = this.setting.app.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            Log.logError("ActivitySetting wiil choose download path externalFilesDir:" + externalFilesDir);
        }
        Log.logError("ActivitySetting wiil choose download path externalStorage:" + Environment.getExternalStorageDirectory());
        // true when the app's files dir lies outside the primary external storage
        boolean filesDirOutsideExternalStorage = externalFilesDir != null && !externalFilesDir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
        File[] storageDirs = SdkVersion.getStorageDirs(this.setting.app);
        File primaryDir = null;
        File secondaryDir = null;
        boolean secondaryExisted = false;
        // When several directories fall in one group, the last one wins, and secondaryExisted
        // reflects only the last non-primary directory seen.
        for (File dir : storageDirs) {
            Log.logError("ActivitySettings will choose download path f:" + dir.getAbsolutePath() + ", isPrimaryPath:" + SdkVersion.isPrimaryPath(dir) + ", isSecondaryExisted:" + SdkVersion.isSecondaryExisted(dir) + ", size:" + SdkVersion.getSize(dir));
            if (SdkVersion.isPrimaryPath(dir)) {
                primaryDir = dir;
            } else {
                secondaryExisted = SdkVersion.isSecondaryExisted(dir);
                secondaryDir = dir;
            }
        }
        if (SdkVersion.supportsMultipleStorage()) {
            // With no existing secondary there is nothing to choose between, so the primary is
            // applied at once with the automatic-choice message.
            if (!secondaryExisted || secondaryDir == null) {
                this.setting.applyStoragePath(primaryDir);
                ToastHelper.showMessage(this.setting, this.setting.getString(R.string.choose_download_path_auto));
                return;
            }
            // The flag tells the dialog whether the app's own files dir sits outside the primary
            // external storage.
            this.setting.showPathChoiceDialog(primaryDir, secondaryDir, filesDirOutsideExternalStorage);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.setting.app, FileExplorerTabActivity.class);
            intent.setAction(Intent.ACTION_PICK);
            intent.putExtra("pick_folder", true);
            // Same request as the sure button in FolderPickListener, so both results reach
            // ActivitySetting under code 2.
            this.setting.startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onRequestPermissionsNotAllowed(List<String> list) {
        ToastHelper.showMessage(this.setting, this.setting.getString(R.string.permission_reject_tips));
    }
}
