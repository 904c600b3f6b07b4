/*
 * Forwards every broadcast it receives to its category fragment's scheduleRefresh, whatever the
 * intent holds; which broadcasts arrive depends on where it is registered.
 */
package com.soltanix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Storage mounted, unmounted or scanned: the categories refresh a moment later.
 */
class MediaScanReceiver extends BroadcastReceiver {
    final FileCategoryFragment fragment;

    MediaScanReceiver(FileCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.scheduleRefresh();
    }
}
