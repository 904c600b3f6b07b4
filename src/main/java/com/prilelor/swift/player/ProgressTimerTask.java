package com.prilelor.swift.player;

import java.util.TimerTask;

/**
 * Timer task. retryCount holds the player state that UiUpdateLoop last copied in.
 */
class ProgressTimerTask extends TimerTask {

    final NowPlayingActivity activity;

    ProgressTimerTask(final NowPlayingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        // state 1: playing
        if(activity.retryCount == 1) {
            activity.updateTrackInfo();
        }
    }
}
