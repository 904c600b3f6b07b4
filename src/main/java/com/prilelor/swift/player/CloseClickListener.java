/*
 * Click handler that closes the now-playing screen by finishing the activity it was built with.
 */
package com.prilelor.swift.player;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final NowPlayingActivity activity;

    CloseClickListener(NowPlayingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
