/*
 * Starts playback as soon as MediaPlayer finishes preparing.
 */
package com.prilelor.swift.player;

import android.media.MediaPlayer;

import com.prilelor.swift.util.AppUtils;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerService service;

    PreparedListener(PlayerService service) {
        this.service = service;
    }

    public void onPrepared(MediaPlayer player) {
        // Clearing the flag before logging means the event is logged once for each time the flag
        // is set, not on every prepare.
        if(this.service.openEventPending) {
            this.service.openEventPending = false;
            AppUtils.logEvent(this.service, "music_player_open", null);
        }

        player.start();
    }
}
