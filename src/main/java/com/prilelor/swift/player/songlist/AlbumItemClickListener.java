/*
 * Opens ProfileActivity for the tapped album. It reads the Album from the fragment's adapter list
 * at the tapped position and sends a Bundle under the extra "bundle", holding "type" set to 2 and
 * "id" set to the album id.
 */
package com.prilelor.swift.player.songlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.prilelor.swift.player.ProfileActivity;
import com.prilelor.swift.player.model.Album;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumListFragment fragment;

    AlbumItemClickListener(AlbumListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = fragment.adapter.getItem(position);

        Bundle b = new Bundle();
        b.putInt("type", 2);
        b.putLong("id", album.id);

        fragment.startActivity(new Intent(fragment.getContext(), ProfileActivity.class).putExtra("bundle", b));
    }

}
