/*
 * Opens the playlist adapter's shared action sheet for one playlist, giving it the playlist id and
 * a title of "PLAY LIST: " plus the name. It is only attached in modes where that sheet exists.
 */
package com.prilelor.swift.player.adapter;

import android.view.View;

class PlaylistClickListener implements View.OnClickListener {

    final PlaylistAdapter adapter;
    final PlaylistItem item;

    PlaylistClickListener(PlaylistAdapter adapter, PlaylistItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        adapter.actionSheet.setId(item.id);
        adapter.actionSheet.setDisplayName("PLAY LIST: " + item.title);
        adapter.actionSheet.show();
    }
}
