/*
 * Handles the two views of the confirm dialog that TrackActionDialog.showConfirm builds. One view
 * id only dismisses. The other removes or deletes according to the owner's fromPlaylist flag and
 * id, then notifies the owner's listener and dismisses. Any other id does nothing.
 */
package com.prilelor.swift.player;

import android.app.AlertDialog;
import android.view.View;

import com.prilelor.swift.player.data.DatabaseHelper;
import com.prilelor.swift.player.media.MediaHelper;

class ActionConfirmListener implements View.OnClickListener {
    final TrackActionDialog owner;
    final AlertDialog dialog;

    ActionConfirmListener(TrackActionDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case 2131493102:
                this.dialog.dismiss();
                break;
            case 2131493103:
                // When fromPlaylist is set, only the song's link to its list is removed, not the
                // media itself. A negative owner id sends the removal through DatabaseHelper
                // instead of a MediaStore playlist.
                if (this.owner.fromPlaylist) {
                    if (this.owner.id < 0L) {
                        DatabaseHelper.getInstance(this.owner.context).removeSong(this.owner.song.id);
                    } else {
                        MediaHelper.removeSongFromPlaylist(this.owner.context, this.owner.song.id, this.owner.id);
                    }
                } else {
                    // In mode 2, resolveTrackIds deletes the playlist itself and returns null, so
                    // deleteSongs is skipped.
                    long[] ids = this.owner.resolveTrackIds();
                    if (ids != null) {
                        MediaHelper.deleteSongs(this.owner.getContext(), ids);
                    }
                }

                // The listener runs whichever branch was taken, before the dialog closes.
                if (this.owner.listener != null) {
                    this.owner.listener.onComplete();
                }

                this.dialog.dismiss();
        }

    }
}
