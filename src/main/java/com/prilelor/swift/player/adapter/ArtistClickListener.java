/*
 * Opens the artist adapter's shared action sheet for one artist, giving it the artist id and a
 * title of "ARTIST: " followed by the name.
 */
package com.prilelor.swift.player.adapter;

import android.view.View;

class ArtistClickListener implements View.OnClickListener {

    final ArtistAdapter adapter;
    final ArtistItem item;

    ArtistClickListener(ArtistAdapter adapter, ArtistItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        adapter.actionSheet.setId(item.id);
        adapter.actionSheet.setDisplayName("ARTIST: " + item.name);
        adapter.actionSheet.show();
    }
}
