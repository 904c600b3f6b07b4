/*
 * Broadcast receiver that refreshes its PlaylistDialog on each delivered intent; PlaylistDialog
 * registers it only for the play-state-changed action.
 */
package com.prilelor.swift.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayStateReceiver extends BroadcastReceiver {

    final PlaylistDialog dialog;
    PlayStateReceiver(PlaylistDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and the action is not checked here.
        if(intent != null) {
            dialog.refresh();
        }
    }
}
