package com.prilelor.swift.player;

import java.util.TimerTask;

/**
 * Timer task. playState holds the player state that UiUpdateLoop last copied in.
 */
class ProgressTimerTask extends TimerTask {

    final NowPlayingActivity activity;

    ProgressTimerTask(final NowPlayingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        // state 1: playing
        if(activity.playState == 1) {
            activity.updateTrackInfo();
        }
    }
}
