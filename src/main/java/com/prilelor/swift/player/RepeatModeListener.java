/*
 * Click handler that advances the service's repeat mode, updates the button icon and shows a toast
 * naming the new mode.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.view.View;
import com.prilelor.swift.util.AppUtils;

//播放模式 切换监听
class RepeatModeListener implements View.OnClickListener {

    final NowPlayingActivity activity;

    RepeatModeListener(NowPlayingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // cycles 1 (normal) -> 2 (single repeat) -> 3 (random) -> 1
        if(activity.playerService.repeatMode == 1) {
            // Writes the service field directly; PlaybackIconsUpdater reads the same field later
            // to pick the icon.
            activity.playerService.repeatMode = 2;
            activity.repeatModeButton.setImageResource(R.drawable.play_single);
            AppUtils.showToast(activity,"single repeat mode");
        } else if(activity.playerService.repeatMode == 2) {
            activity.playerService.repeatMode = 3;
            activity.repeatModeButton.setImageResource(R.drawable.play_random);
            AppUtils.showToast(activity,"random mode");
        } else {
            activity.playerService.repeatMode = 1;
            activity.repeatModeButton.setImageResource(R.drawable.play_normal);
            AppUtils.showToast(activity,"normal mode");
        }
    }
}
