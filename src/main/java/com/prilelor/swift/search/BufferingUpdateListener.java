/*
 * Receives buffering progress from the media player on behalf of the search adapter, but the
 * callback ignores the percentage and changes nothing.
 */
package com.prilelor.swift.search;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final SearchAdapter adapter;

    BufferingUpdateListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }
}
