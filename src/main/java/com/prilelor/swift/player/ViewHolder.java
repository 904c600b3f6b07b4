/*
 * Caches one playlist row's views so PlaylistAdapter can rebind recycled rows without looking them
 * up.
 */
package com.prilelor.swift.player;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final PlaylistAdapter adapter;
    TextView artistView;
    TextView titleView;
    ImageView removeButton;
    ImageView playingIcon;

    /**
     * Title comes before artist in the parameters, matching the order PlaylistAdapter passes them.
     */
    public ViewHolder(PlaylistAdapter adapter, TextView titleView, TextView artistView, ImageView removeButton, ImageView playingIcon) {
        this.adapter = adapter;
        this.artistView = artistView;
        this.titleView = titleView;
        this.removeButton = removeButton;
        this.playingIcon = playingIcon;
    }
}
