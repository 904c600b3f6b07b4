/*
 * Opens the owning PlaylistDialog's add-to-playlist dialog for the player's whole queue; the
 * dialog is created once and reused on later clicks.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.view.View;

class AddToPlaylistListener implements View.OnClickListener {

        @Override
        public final void onClick(final View view) {
            if (owner.addToPlaylistDialog == null) {
                owner.addToPlaylistDialog = new AddToPlaylistDialog(owner.context,
                        R.style.DialogStyle, 1, 1L);
            }
            // The dialog is built with mode 1 but is always switched to mode 2 here, so the queue
            // passed next is what gets added.
            owner.addToPlaylistDialog.setMode(2);
            owner.addToPlaylistDialog.setTracks(owner.service.getPlaylist());
            owner.addToPlaylistDialog.show();
        }

        final PlaylistDialog owner;

        AddToPlaylistListener(PlaylistDialog d) {
            owner = d;
        }
    }
