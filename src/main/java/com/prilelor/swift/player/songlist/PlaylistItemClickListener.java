/*
 * Opens ProfileActivity for the tapped playlist with a Bundle under "bundle" holding "type" 3,
 * "isPlaylist" true and "id" set to the playlist id. Unlike the album and artist listeners, it
 * adds the isPlaylist flag.
 */
package com.prilelor.swift.player.songlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.prilelor.swift.player.ProfileActivity;
import com.prilelor.swift.player.model.Playlist;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final PlaylistListFragment fragment;

    PlaylistItemClickListener(PlaylistListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Playlist playlist = fragment.adapter.getItem(position);

        Bundle b = new Bundle();
        b.putInt("type", 3);
        b.putBoolean("isPlaylist", true);
        b.putLong("id", playlist.id);

        fragment.startActivity(new Intent(fragment.getContext(), ProfileActivity.class).putExtra("bundle", b));
    }
}
