package com.prilelor.swift.player;

import android.view.View;

import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.HotwordCache;
import com.ellaria.util.UrlUtils;

/**
 * Handles the action views of TrackActionDialog: play, add to playlist, share and delete. Each
 * action is chosen by the clicked view's id and, for play and add, by the dialog's mode.
 */
class TrackActionClickListener implements View.OnClickListener {
    final TrackActionDialog owner;

    TrackActionClickListener(TrackActionDialog owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        int viewId = view.getId();
        // With no listener set, the click is ignored entirely and the dialog stays open.
        if (this.owner.listener != null) {
            switch (viewId) {
                case 2131493126:
                    if (!UrlUtils.isEmpty(this.owner.displayName)) {
                        String name = this.owner.displayName;
                        // Text is kept from the first colon on, colon included; for example "a:b"
                        // shows ":b".
                        if (this.owner.displayName.contains(":")) {
                            name = this.owner.displayName.substring(this.owner.displayName.indexOf(":"));
                        }

                        if (this.owner.mode == 3) {
                            AppUtils.showToast(this.owner.context, "play next " + name);
                        } else {
                            AppUtils.showToast(this.owner.context, "play " + name);
                        }
                    }

                    // Mode 0 plays the artist's sorted song ids, mode 1 the album's, and mode 2
                    // the playlist's. A negative id in mode 2 plays all songs, and mode 3 queues
                    // the single song next.
                    switch (this.owner.mode) {
                        case 0:
                            MediaHelper.playIds(MediaHelper.getArtistSongIdsSorted(this.owner.getContext(), this.owner.id), -1L);
                            break;
                        case 1:
                            MediaHelper.playIds(MediaHelper.getAlbumSongIdsSorted(this.owner.getContext(), this.owner.id), -1L);
                            break;
                        case 2:
                            MediaHelper.playIds(this.owner.id < 0L ? MediaHelper.getAllSongIds(this.owner.getContext()) : MediaHelper.getPlaylistSongIds(this.owner.getContext(), this.owner.id), -1L);
                            break;
                        case 3:
                            MediaHelper.playNext(this.owner.song);
                    }
                    break;
                case 2131493129:
                    // In mode 3 the single song and its id are handed over. Other modes pass the
                    // dialog's own id as the source.
                    if (this.owner.mode == 3) {
                        this.owner.addToPlaylistDialog.setSourceId(this.owner.song.id);
                        this.owner.addToPlaylistDialog.setSelected(this.owner.song);
                    } else {
                        this.owner.addToPlaylistDialog.setSourceId(this.owner.id);
                    }

                    this.owner.addToPlaylistDialog.setMode(this.owner.mode);
                    this.owner.addToPlaylistDialog.show();
                    break;
                case 2131493132:
                    HotwordCache.shareApp(this.owner.getContext(), this.owner.displayName);
                    break;
                case 2131493134:
                    // displayName must be non-null here, since it is used without an empty check.
                    if (this.owner.displayName.contains(":")) {
                        this.owner.showConfirm(this.owner.displayName.substring(this.owner.displayName.indexOf(":")));
                    } else {
                        this.owner.showConfirm(this.owner.displayName);
                    }
            }

            // Reached for any id once a listener is set, so the menu always closes after a click.
            this.owner.dismiss();
        }

    }
}
