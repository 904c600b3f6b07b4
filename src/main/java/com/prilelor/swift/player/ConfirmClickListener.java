/*
 * Opens the new-playlist prompt, then closes the add-to-playlist dialog that owns it.
 */
package com.prilelor.swift.player;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final AddToPlaylistDialog dialog;

    ConfirmClickListener(AddToPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.showNewPlaylistDialog();
        this.dialog.dismiss();
    }
}
