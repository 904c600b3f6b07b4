/*
 * Caches one artist row's image, name and menu views, so recycled rows need no further lookups.
 */
package com.prilelor.swift.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ArtistHolder {

    ImageView artwork;
    TextView title;

    ImageView menu;

    public ArtistHolder(
        ImageView artwork,
        TextView title,

        ImageView menu)
    {
        this.artwork = artwork;
        this.title = title;

        this.menu = menu;
    }
}
