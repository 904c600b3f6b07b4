/*
 * Defers handling an intent until a permission request finishes. If all permissions are granted,
 * the stored intent goes to MainActivity.handleIntent. Otherwise the intent is dropped and the
 * rejection tip is shown.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.PermissionCallback;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

class PermissionIntentCallback implements PermissionCallback {
    final MainActivity activity;
    final Intent intent;

    PermissionIntentCallback(MainActivity mainActivity, Intent intent) {
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override
    public void onRequestPermissionsAllAllowed() {
        this.activity.handleIntent(this.intent);
    }

    @Override
    public void onRequestPermissionsNotAllowed(List<String> list) {
        ToastHelper.showMessage(this.activity.app, this.activity.getString(R.string.permission_reject_tips));
    }
}
