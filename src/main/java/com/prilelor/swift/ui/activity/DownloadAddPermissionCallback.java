/*
 * Once the permissions needed to add a download are all granted, opens a file browser in pick mode
 * for a result back in the activity; if any is refused, shows a toast saying permission is
 * missing.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;

import com.soltanix.FileExplorerTabActivity;
import com.prilelor.swift.R;
import com.prilelor.swift.ui.PermissionCallback;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

class DownloadAddPermissionCallback implements PermissionCallback {

	final ActivityDownloadAdd activity;
	DownloadAddPermissionCallback(ActivityDownloadAdd activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestPermissionsAllAllowed() {
		Intent intent = new Intent();
		intent.setClass(this.activity.app, FileExplorerTabActivity.class);
		intent.setAction(Intent.ACTION_PICK);
		// The picked file comes back to the activity under request code 1.
		this.activity.startActivityForResult(intent, 1);
	}

	@Override
	public void onRequestPermissionsNotAllowed(List<String> permissionList) {
		ToastHelper.showMessage( this.activity,
					   this.activity.getString(R.string.no_permission));
	}
}
