/*
 * Runs on the UI thread after a DeleteTask: shows the file_delete_error message through the
 * fragment's activity and leaves selection mode.
 */
package com.prilelor.swift.ui.fragment;

import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils;

class ShowDeleteErrorTask implements Runnable {
    final DeleteTask owner;

    ShowDeleteErrorTask(DeleteTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Utils.ErrHandler.showError(owner.owner.fragment.getActivity(), owner.owner.fragment.getString(R.string.file_delete_error));
        owner.owner.fragment.setDeleting(false);
    }
}
