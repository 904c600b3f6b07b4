/*
 * Runnable that sets the play button and repeat-mode button icons from the activity's cached
 * playState and the service's repeatMode.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;

class PlaybackIconsUpdater implements Runnable {

    final NowPlayingActivity activity;

    PlaybackIconsUpdater(NowPlayingActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        switch (activity.playState) {
            case 1: // playing
                activity.playButton.setImageResource(R.drawable.play_play);
                break;
            // Every state other than 1, including 0 and -1, shows play_pause.
            default:
                activity.playButton.setImageResource(R.drawable.play_pause);
                break;
        }

        // repeat mode 1: normal, 2: single repeat, otherwise random
        if(activity.playerService.repeatMode == 1) {
            activity.repeatModeButton.setImageResource(R.drawable.play_normal);
        } else if(activity.playerService.repeatMode == 2) {
            activity.repeatModeButton.setImageResource(R.drawable.play_single);
        } else {
            // Any other value, such as 3 set by RepeatModeListener, shows the random icon.
            activity.repeatModeButton.setImageResource(R.drawable.play_random);
        }
    }
}
