/*
 * Permission result for opening the file explorer. When every requested permission is granted it
 * starts FileExplorerTabActivity; if any is refused it shows the rejection tip instead.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;

import com.soltanix.FileExplorerTabActivity;
import com.prilelor.swift.R;
import com.prilelor.swift.ui.PermissionCallback;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

class OpenFileExplorerCallback implements PermissionCallback {
    final MainActivity activity;

    OpenFileExplorerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRequestPermissionsAllAllowed() {
        Intent intent = new Intent();
        // The app object serves as the Intent's context for resolving the class. The activity
        // itself starts it, so it opens in the activity's own task.
        intent.setClass(this.activity.app, FileExplorerTabActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsNotAllowed(List<String> list) {
        ToastHelper.showMessage(this.activity.app, this.activity.getString(R.string.permission_reject_tips));
    }
}
