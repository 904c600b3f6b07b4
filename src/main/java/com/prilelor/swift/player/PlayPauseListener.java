/*
 * Click handler for the play/pause button that picks an action from the service's numeric state
 * and sets the button icon to match.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.view.View;
import com.ellaria.android.gui.util.ToastHelper;

//播放，暂停 点击监听
class PlayPauseListener implements View.OnClickListener {

    final NowPlayingActivity activity;
    PlayPauseListener(NowPlayingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty queue only shows a toast, and the service is not touched.
        if (activity.queue.size() == 0) {
            ToastHelper.show(activity.context,"play list is empty");
        }else{
            // State -1 restarts the current track through skipTo, but only when the service
            // reports an index of 0 or more.
            if (activity.playerService.getState() == -1) {
                if (activity.playerService.getCurrentIndex() >= 0)
                    activity.playerService.skipTo(activity.playerService.getCurrentIndex());
            } else if (activity.playerService.getState() == 0) {
                // State 0 toggles playback and shows play_play, the same icon PlaybackIconsUpdater
                // uses for state 1.
                activity.playerService.togglePlayback();
                activity.playButton.setImageResource(R.drawable.play_play);
            } else {
                // Any other state, such as 1, pauses and shows play_pause.
                activity.playerService.pause();
                activity.playButton.setImageResource(R.drawable.play_pause);
            }
        }
    }
}
