/*
 * Background job that deletes a list of transfers, optionally with their files on storage, then
 * cleans up media records and hands control back to the UI thread. Paths are gathered from each
 * transfer before it is deleted. The UI follow-up is posted only while the fragment still has an
 * activity.
 */
package com.prilelor.swift.ui.fragment;

import com.prilelor.swift.ui.AppUiUtils;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.MultiTransfer;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.task.DownloadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DeleteTask implements Runnable {
    /**
     * Holds Transfer objects; run casts it to List<Transfer>.
     */
    final List transfers;
    final boolean deleteFile;
    final DeleteClickListener owner;

    DeleteTask(DeleteClickListener owner, List transfers, boolean deleteFile) {
        this.owner = owner;
        this.transfers = transfers;
        this.deleteFile = deleteFile;
    }

    @Override
    public void run() {
        ArrayList<String> list = new ArrayList<String>();
        for (Iterator<Transfer> i = ((List<Transfer>) transfers).iterator(); i.hasNext(); ) {
            Transfer t = i.next();

            // Paths are gathered only when files are deleted too; otherwise the files stay and
            // their media records are kept.
            if (deleteFile) {
                if (t instanceof MultiTransfer) {
                    List<DownloadTask> ftList = t.getTasks();
                    for (DownloadTask ft : ftList) {
                        list.add(ft.getFile().getAbsolutePath());
                    }
                } else if (t instanceof HttpDownload) {
                    list.add(((HttpDownload) t).getFile().getAbsolutePath());
                }
            }

            // MultiTransfer is tested before FileTransfer, so it uses its own delete even if it is
            // also a FileTransfer; any other type only gets remove().
            if (t instanceof MultiTransfer) {
                ((MultiTransfer) t).delete(deleteFile);
            } else if (t instanceof FileTransfer) {
                ((FileTransfer) t).delete(deleteFile);
            } else {
                t.remove();
            }
        }

        // Skips the media cleanup when nothing was gathered, for example whenever deleteFile is
        // false.
        if (list.size() > 0) {
            AppUiUtils.deleteMediaRecords(owner.fragment.mApp, list);
        }

        // getActivity is null once the fragment is detached, and then no UI follow-up is posted.
        if (owner.fragment.getActivity() != null) {
            owner.fragment.getActivity().runOnUiThread(new ShowDeleteErrorTask(this));
        }
    }
}
