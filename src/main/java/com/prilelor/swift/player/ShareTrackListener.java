/*
 * Click handler that passes the current track's title to HotwordCache.shareApp.
 */
package com.prilelor.swift.player;

import android.view.View;
import com.prilelor.swift.util.HotwordCache;

class ShareTrackListener implements View.OnClickListener {

    final NowPlayingActivity activity;

    ShareTrackListener(NowPlayingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Track track = activity.playerService.getCurrentTrack();
        // With no current track the title stays empty and sharing still goes ahead.
        String title = "";
        if(track != null) {
            title = track.getTitle();
        }
        HotwordCache.shareApp(activity.context, title);
    }
}
