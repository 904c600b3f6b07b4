/*
 * Reloads the PlaylistDialog's contents every time the dialog is shown, not only the first time.
 */
package com.prilelor.swift.player;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {
    final PlaylistDialog owner;

    DialogShowListener(PlaylistDialog owner) {
        this.owner = owner;
    }

    public void onShow(DialogInterface dialogInterface) {
        this.owner.refresh();
    }
}
