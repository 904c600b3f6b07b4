/*
 * Caches one song row's title, artist line and menu views, so recycled rows are rebound without
 * lookups.
 */
package com.prilelor.swift.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SongHolder {

    TextView title;
    TextView subtitle;

    ImageView menu;

    public SongHolder(
            TextView title,
            TextView subtitle,

            ImageView menu)
    {
        this.title = title;
        this.subtitle = subtitle;

        this.menu = menu;
    }
}
