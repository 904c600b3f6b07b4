/*
 * Whenever the dialog it is attached to is dismissed, by any means, this sets the stored rate-us
 * count to -1 through HotwordCache, using the application context.
 */
package com.prilelor.swift.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.prilelor.swift.util.HotwordCache;

class DownloadCompleteDismissListener implements DialogInterface.OnDismissListener {

    final DownloadCompleteReceiver receiver;
    final Context context;

    DownloadCompleteDismissListener(final DownloadCompleteReceiver _receiver, final Context _context) {
        receiver = _receiver;
        context = _context;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        HotwordCache.setRateUsCount(context.getApplicationContext(), -1);
    }

}
