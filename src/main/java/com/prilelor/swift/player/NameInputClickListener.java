/*
 * Handles the two views of the playlist-name prompt opened from AddToPlaylistDialog.
 */
package com.prilelor.swift.player;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.prilelor.swift.util.AppUtils;
import com.ellaria.util.UrlUtils;

class NameInputClickListener implements View.OnClickListener {
    final AddToPlaylistDialog dialog;
    final AlertDialog alert;
    final EditText input;

    NameInputClickListener(AddToPlaylistDialog dialog, AlertDialog alert, EditText input) {
        this.dialog = dialog;
        this.alert = alert;
        this.input = input;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // This id only closes the prompt without reading the input.
            case 2131493102:
                this.alert.dismiss();
                break;
            case 2131493103:
                // The text is stored on the dialog before it is checked, so an empty name is still
                // kept there.
                this.dialog.playlistName = this.input.getText().toString();
                // An empty name shows a toast and leaves the prompt open for another try. A name
                // that passes the check creates the playlist, and only then is the prompt closed.
                if (UrlUtils.isEmpty(this.dialog.playlistName)) {
                    AppUtils.showToast(this.dialog.context, "please enter play list name");
                } else {
                    this.dialog.createPlaylist(this.dialog.playlistName);
                    this.alert.dismiss();
                }
        }

    }
}
