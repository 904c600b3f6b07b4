/*
 * Click handler that asks the activity's player service to move to the next track; it changes no
 * views itself.
 */
package com.prilelor.swift.player;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final NowPlayingActivity activity;

    NextClickListener(NowPlayingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playerService.next();
    }
}
