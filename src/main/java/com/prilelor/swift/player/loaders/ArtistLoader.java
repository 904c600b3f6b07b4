/*
 * Loads every artist on external storage as Artist objects, ordered by artist name, with no
 * selection or arguments.
 */
package com.prilelor.swift.player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.prilelor.swift.player.model.Artist;

public class ArtistLoader extends ListLoader<Artist> {

    public ArtistLoader(Context context) {
        super(context, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "number_of_tracks"}, null, null, "artist");
    }

    @Override
    Artist read(Cursor cursor) {
        // The indexes follow the projection passed to super: 0 is _id, 1 is artist and 2 is
        // number_of_tracks, read as an int.
        return new Artist(cursor.getLong(0), cursor.getString(1), cursor.getInt(2));
    }
}
