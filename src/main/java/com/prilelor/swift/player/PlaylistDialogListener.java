/*
 * Click handler that creates the playlist dialog on first use, stores it on the activity, and
 * shows that same instance on every later click.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.view.View;

//播放歌曲列表面板 监听
class PlaylistDialogListener implements View.OnClickListener {

    final NowPlayingActivity activity;
    PlaylistDialogListener(NowPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playlistDialog == null) {
            activity.playlistDialog = new PlaylistDialog(activity.context, R.style.dialog_ActionSheet, activity);
        }
        activity.playlistDialog.show();
    }
}
