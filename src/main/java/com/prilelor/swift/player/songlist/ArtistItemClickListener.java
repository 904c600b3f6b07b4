/*
 * Opens ProfileActivity for the tapped artist. It reads the Artist from the fragment's adapter
 * list at that position and passes a Bundle under the extra "bundle", with "type" set to 1 and
 * "id" set to the artist id.
 */
package com.prilelor.swift.player.songlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.prilelor.swift.player.ProfileActivity;
import com.prilelor.swift.player.model.Artist;

class ArtistItemClickListener implements AdapterView.OnItemClickListener {

    final ArtistListFragment fragment;

    ArtistItemClickListener(ArtistListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Artist artist = fragment.adapter.getItem(position);

        Bundle b = new Bundle();
        b.putInt("type", 1);
        b.putLong("id", artist.id);

        fragment.startActivity(new Intent(fragment.getContext(), ProfileActivity.class).putExtra("bundle", b));
    }

}
