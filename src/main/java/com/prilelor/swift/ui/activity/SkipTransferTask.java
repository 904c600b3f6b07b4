/*
 * Background job posted by DownloadDetailAdapter that marks one file of a multi-file transfer as
 * skipped or wanted. The skip field holds the checkbox's selected state and is inverted before
 * setSkipped, so a selected box means download and a cleared one means skip. The adapter's
 * transfer must be a MultiTransfer, or the cast throws.
 */
package com.prilelor.swift.ui.activity;

import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.gui.download.MultiTransfer;
import com.ellaria.task.DownloadTask;

class SkipTransferTask implements Runnable {
    final DownloadDetailAdapter adapter;
    final DownloadTask item;
    final boolean skip;

    SkipTransferTask(DownloadDetailAdapter downloadDetailAdapter, DownloadTask downloadTask, boolean skip) {
        this.adapter = downloadDetailAdapter;
        this.item = downloadTask;
        this.skip = skip;
    }

    @Override
    public void run() {
        Log.logDebug("ActivityDownloadDetail selectedTransferItem item:" + this.item + ", skipped:" + this.item.isCompleted());
        ((MultiTransfer) this.adapter.transfer).setSkipped(this.item, !this.skip);
    }
}
