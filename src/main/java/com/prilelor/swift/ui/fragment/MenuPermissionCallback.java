/*
 * Carries a row-menu choice through the storage permission check. TransferListAdapter routes every
 * menu click through it, and only when all permissions are granted is the item handled by
 * onMenuItemClickImpl; otherwise a denial toast appears.
 */
package com.prilelor.swift.ui.fragment;

import android.view.MenuItem;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.PermissionCallback;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

class MenuPermissionCallback implements PermissionCallback {
    final TransferListAdapter owner;
    final MenuItem item;

    MenuPermissionCallback(TransferListAdapter adapter, MenuItem item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onRequestPermissionsAllAllowed() {
        owner.onMenuItemClickImpl(item);
    }

    @Override
    public void onRequestPermissionsNotAllowed(List<String> list) {
        ToastHelper.showToast(owner.fragment.mApp, owner.fragment.getString(R.string.storage_permission_denied));
    }
}
