/*
 * When the preview player finishes a track, sets the adapter's status back to 0, the value the
 * toggle also sets when playback starts.
 */
package com.prilelor.swift.search;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SearchAdapter adapter;

    PlaybackCompletionListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        adapter.changeStatus(0);
    }
}
