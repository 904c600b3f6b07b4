/*
 * Caches one playlist row's icon, name, song-count text and menu views, which are found under the
 * album row's view ids.
 */
package com.prilelor.swift.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistHolder {

    ImageView artwork;
    TextView title;
    TextView count;

    ImageView menu;

    public PlaylistHolder(
        ImageView artwork,
        TextView title,
        TextView count,

        ImageView menu)
    {
        this.artwork = artwork;
        this.title = title;
        this.count = count;

        this.menu = menu;
    }
}
