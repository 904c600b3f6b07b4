/*
 * Caches the cover, title, artist line and menu views of one album row, so a recycled row is
 * rebound without searching its layout again.
 */
package com.prilelor.swift.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AlbumHolder {

    ImageView artwork;
    TextView title;
    TextView subtitle;
    ImageView menu;

    public AlbumHolder(
            ImageView artwork,
            TextView title,
            TextView subtitle,
            ImageView menu)
    {
        this.artwork = artwork;
        this.title = title;
        this.subtitle = subtitle;
        this.menu = menu;
    }
}
