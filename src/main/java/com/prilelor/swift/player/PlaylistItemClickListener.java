/*
 * Plays the tapped row, using its list position as the playlist index, then tells the adapter to
 * redraw its rows.
 */
package com.prilelor.swift.player;

import android.view.View;
import android.widget.AdapterView;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final PlaylistDialog dialog;
    PlaylistItemClickListener(PlaylistDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        dialog.service.playAt(position, true);
        dialog.adapter.notifyDataSetChanged();
    }
}
