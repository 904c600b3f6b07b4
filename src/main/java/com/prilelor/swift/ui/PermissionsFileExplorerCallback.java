/*
 * Permission callback that opens the file explorer tab activity once every requested permission is
 * granted, passing its type and backType unchanged as intent extras. If any permission is denied,
 * it shows a not-authorized toast instead and the explorer is not opened.
 */
package com.prilelor.swift.ui;

import android.app.Activity;
import android.content.Intent;

import com.soltanix.FileExplorerTabActivity;
import com.prilelor.swift.R;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

final class PermissionsFileExplorerCallback implements PermissionCallback {

    final Activity activity;
    final int type;
    final int backType;

    PermissionsFileExplorerCallback(final Activity _activity, final int _type, final int _backType) {
        activity = _activity;
        type = _type;
        backType = _backType;
    }

    @Override
    public void onRequestPermissionsAllAllowed() {
        Intent intent = new Intent();
        intent.setClass(activity, FileExplorerTabActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("backType", backType);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsNotAllowed(final List<String> denyed) {
        ToastHelper.showToast(activity, activity.getString(R.string.get_permissions_has_not_been_authorized));
    }

}
