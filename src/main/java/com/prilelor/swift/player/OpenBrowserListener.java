/*
 * Click handler that opens PlayBrowserActivity with an explicit intent naming that class, built
 * from the activity's context and started by the activity.
 */
package com.prilelor.swift.player;

import android.content.Intent;
import android.view.View;

//播放控制面板  打开歌曲列表面板 监听
class OpenBrowserListener implements View.OnClickListener {

    final NowPlayingActivity activity;

    OpenBrowserListener(NowPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PlayBrowserActivity.class);
        activity.startActivity(intent);
    }
}
