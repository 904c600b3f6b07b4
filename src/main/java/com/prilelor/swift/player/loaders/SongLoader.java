/*
 * Chooses one MediaStore song query from a type and an id. For the favourites list it skips
 * MediaStore and returns the songs DatabaseHelper holds.
 */
package com.prilelor.swift.player.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.prilelor.swift.player.data.DatabaseHelper;
import com.prilelor.swift.player.model.Song;

import java.util.List;

/**
 * The songs of an artist (type 1), an album (2) or a playlist (3; id -1 is the favourites list),
 * else all songs.
 */
public class SongLoader extends ListLoader<Song> {
    private final boolean favorites;

    public SongLoader(Context context, int type, long id) {
        // Playlist member rows name the song in audio_id and keep their own order in play_order.
        // The artist and album filters bind the id as their one argument; type 3 needs none
        // because the uri names the playlist. Example: type 2 with id 7 queries album_id = ? with
        // {"7"}, ordered by title.
        super(context, uri(type, id), new String[]{type == 3 ? "audio_id" : "_id", "title", "album", "artist"},
                type == 1 ? "artist_id = ?" : type == 2 ? "album_id = ?" : null,
                type == 1 || type == 2 ? new String[]{String.valueOf(id)} : null, type == 3 ? "play_order" : "title");
        // True only for type 3 with a negative id. In that case the member uri built for that id
        // is never queried.
        favorites = type == 3 && id < 0;
    }

    private static Uri uri(int type, long id) {
        return type == 3 ? MediaStore.Audio.Playlists.Members.getContentUri("external", id) : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public List<Song> loadInBackground() {
        return favorites ? DatabaseHelper.getInstance(getContext()).getSongs() : super.loadInBackground();
    }

    @Override
    Song read(Cursor cursor) {
        return new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
    }
}
