/*
 * Loads the MediaStore playlists ordered by name and puts a favourites entry in front of them, so
 * the result is never empty. queryPlaylists runs the same query and returns the raw cursor.
 */
package com.prilelor.swift.player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.prilelor.swift.R;
import com.prilelor.swift.player.model.Playlist;

import java.util.List;

/**
 * The favourites list (id -1) first, then the MediaStore playlists by name.
 */
public class PlaylistLoader extends ListLoader<Playlist> {
    /**
     * Shared by the loader and queryPlaylists, so both cursors have the column indexes that read
     * relies on.
     */
    private static final String[] COLUMNS = {"_id", "name"};

    public PlaylistLoader(Context context) {
        super(context, MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, COLUMNS, null, null, "name");
    }

    /** Columns 0 _id and 1 name. */
    public static Cursor queryPlaylists(Context context) {
        // The caller owns the returned cursor and must close it; like any ContentResolver query,
        // it may be null.
        return context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, COLUMNS, null, null, "name");
    }

    @Override
    public List<Playlist> loadInBackground() {
        List<Playlist> list = super.loadInBackground();
        // Inserted after the sorted query, so it stays at position 0 whatever the names are. The
        // list from super is a new ArrayList, so it can be modified.
        list.add(0, new Playlist(-1, getContext().getString(R.string.playlist_favorites)));
        return list;
    }

    @Override
    Playlist read(Cursor cursor) {
        return new Playlist(cursor.getLong(0), cursor.getString(1));
    }
}
