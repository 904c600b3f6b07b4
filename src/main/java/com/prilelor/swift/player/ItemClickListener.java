/*
 * Routes a row click in AddToPlaylistDialog to one of four add methods, chosen by the dialog's
 * mode.
 */
package com.prilelor.swift.player;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final AddToPlaylistDialog dialog;

    ItemClickListener(AddToPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The clicked position goes unchanged to the chosen method.
        switch (this.dialog.mode) {
            case 0:
                this.dialog.addArtistSongs(position);
                break;
            case 1:
                this.dialog.addAlbumSongs(position);
                break;
            case 2:
                this.dialog.addTracks(position);
                break;
            case 3:
                this.dialog.addCurrentSong(position);
        }

        // The dialog is dismissed on every click, even when mode matches no case and nothing was
        // added.
        this.dialog.dismiss();
    }
}
