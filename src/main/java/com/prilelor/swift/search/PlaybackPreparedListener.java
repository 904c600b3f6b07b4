/*
 * Once the media player has prepared its source, sets the adapter's status to 2, after the 0 set
 * when playback was requested.
 */
package com.prilelor.swift.search;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final SearchAdapter adapter;

    PlaybackPreparedListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        adapter.changeStatus(2);
    }
}
