/*
 * Continues the bulk delete from FragmentDownload once storage permission has been asked for. If
 * every permission is granted, it opens the confirm dialog with no single transfer, so the
 * adapter's selection is deleted; otherwise it shows a denial toast.
 */
package com.prilelor.swift.ui.fragment;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.PermissionCallback;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

class DeletePermissionCallback implements PermissionCallback {
    final FragmentDownload fragment;

    DeletePermissionCallback(FragmentDownload fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestPermissionsAllAllowed() {
        fragment.popDeleteConfirmDialog();
    }

    @Override
    public void onRequestPermissionsNotAllowed(List<String> list) {
        ToastHelper.showToast(fragment.mApp, fragment.getString(R.string.storage_permission_denied));
    }
}
