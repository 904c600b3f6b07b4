/*
 * Seek bar listener that copies every progress change into the position text, but seeks the player
 * only for user drags.
 */
package com.prilelor.swift.player;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    final NowPlayingActivity activity;
    ProgressSeekListener(NowPlayingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.runOnUiThread(new ProgressTextUpdater(this, progress));
        // Programmatic setProgress calls, such as those from TrackInfoUpdater, arrive with
        // fromUser false, so they do not seek back into the player.
        if(fromUser)
            activity.playerService.seekTo(progress);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
