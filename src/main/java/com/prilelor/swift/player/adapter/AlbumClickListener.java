/*
 * Opens the album adapter's shared action sheet for one album, setting the album id and a title
 * such as "ALBUM: Blue" before showing it.
 */
package com.prilelor.swift.player.adapter;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {

    final AlbumAdapter adapter;
    final AlbumItem item;

    AlbumClickListener(AlbumAdapter adapter, AlbumItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        adapter.actionSheet.setId(item.id);
        adapter.actionSheet.setDisplayName("ALBUM: " + item.title);
        adapter.actionSheet.show();
    }
}
