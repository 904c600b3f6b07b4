package com.prilelor.swift.player.adapter;

import android.view.View;

class SongClickListener implements View.OnClickListener {

    final SongAdapter adapter;
    final int position;
    final SongItem item;

    SongClickListener(SongAdapter adapter, int position, SongItem item)
    {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * The Song is read from the adapter list at tap time using the position bound in getView. The
     * id sent is the adapter's listId, not the song id.
     */
    @Override
    public void onClick(View v)
    {
        adapter.actionSheet.setFromPlaylist(adapter.fromPlaylist);
        adapter.actionSheet.setSong(adapter.getItem(position));
        adapter.actionSheet.setId(adapter.listId);

        adapter.actionSheet.setDisplayName("SONG: " + item.title);
        adapter.actionSheet.show();
    }
}
