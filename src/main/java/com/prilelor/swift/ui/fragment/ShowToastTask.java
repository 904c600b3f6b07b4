/*
 * Shows a toast from the adapter's context; onShowToast posts it to the UI thread so callers on
 * any thread can report messages.
 */
package com.prilelor.swift.ui.fragment;

import com.prilelor.swift.util.Utils;

class ShowToastTask implements Runnable {
    final String toast;
    final TransferListAdapter adapter;

    ShowToastTask(TransferListAdapter adapter, String toast) {
        this.adapter = adapter;
        this.toast = toast;
    }

    @Override
    public void run() {
        Utils.showToast(adapter.mContext, toast);
    }
}
