/*
 * Loads every album on external storage as Album objects, ordered by album title, with no
 * selection or arguments.
 */
package com.prilelor.swift.player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.prilelor.swift.player.model.Album;

public class AlbumLoader extends ListLoader<Album> {

    public AlbumLoader(Context context) {
        super(context, MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album", "artist"}, null, null, "album");
    }

    @Override
    Album read(Cursor cursor) {
        // The indexes follow the projection passed to super: 0 is _id, 1 is album and 2 is artist.
        return new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
    }
}
