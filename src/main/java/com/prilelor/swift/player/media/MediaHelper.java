/*
 * Static helpers for the player. bindToService keeps playerService filled through ServiceToken.
 * The id queries feed playIds and addToPlaylist, and the playlist writes go straight to the
 * MediaStore members table. The queue calls do nothing while no service is bound, but the query
 * and write helpers need only a Context.
 */
package com.prilelor.swift.player.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.prilelor.swift.player.PlayerService;
import com.prilelor.swift.player.Track;
import com.prilelor.swift.player.model.Song;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The player's link to PlayerService and its MediaStore queries (songs of an artist, an album or a
 * playlist; playlists created, filled and emptied). playerService is set while any screen is bound
 * through bindToService, for the callers that hold no connection of their own.
 */
public class MediaHelper {
    /**
     * Written by ServiceToken on connect and on disconnect, and cleared by releaseService. Every
     * queue call here checks it for null first.
     */
    public static PlayerService playerService;

    private static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * An album's art is addressed by appending its id to this uri; for example, album 12 becomes
     * .../albumart/12.
     */
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /** Starts PlayerService and binds callback to it; null if it can't be bound. */
    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        Intent intent = new Intent(context, PlayerService.class);
        // startService is what creates the service, because the bind flags below are 0 and without
        // BIND_AUTO_CREATE binding alone would not create it. It also keeps the service running
        // after the last unbind.
        context.startService(intent);
        ServiceToken token = new ServiceToken(context, callback);
        // When binding fails, the token is dropped and null is returned; unbindFromService accepts
        // that null.
        return context.bindService(intent, token, 0) ? token : null;
    }

    public static void unbindFromService(ServiceToken token) {
        // Unbinds through the same context that bound, which Android requires.
        if (token != null)
            token.context.unbindService(token);
    }

    /** Drops the service kept for connectionless callers; it is set again on the next binding. */
    public static void releaseService() {
        playerService = null;
    }

    public static Uri getAlbumArtUri(long albumId) {
        return albumId < 0 ? null : ContentUris.withAppendedId(ALBUM_ART, albumId);
    }

    public static Bitmap loadAlbumArt(Context context, String albumId) throws IOException {
        // albumId is parsed as a decimal long, so text that isn't a number throws
        // NumberFormatException. decodeStream returns null for data it can't decode, and the
        // finally block closes the stream either way.
        InputStream in = context.getContentResolver().openInputStream(getAlbumArtUri(Long.parseLong(albumId)));
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** MediaStore keeps no pictures of artists. */
    public static Uri getArtistImageUri(Context context, String name) {
        return null;
    }

    /**
     * The unsorted variants leave the row order to the provider.
     */
    public static long[] getArtistSongIds(Context context, long artistId) {
        return ids(context, AUDIO, "_id", "artist_id = ?", artistId, null);
    }

    /**
     * Ordered by title like SongLoader's artist list, so an index in that list picks the same song
     * here.
     */
    public static long[] getArtistSongIdsSorted(Context context, long artistId) {
        return ids(context, AUDIO, "_id", "artist_id = ?", artistId, "title");
    }

    public static long[] getAlbumSongIds(Context context, long albumId) {
        return ids(context, AUDIO, "_id", "album_id = ?", albumId, null);
    }

    /**
     * Ordered by title like SongLoader's album list.
     */
    public static long[] getAlbumSongIdsSorted(Context context, long albumId) {
        return ids(context, AUDIO, "_id", "album_id = ?", albumId, "title");
    }

    public static long[] getAllSongIds(Context context) {
        // The 0 is never bound, because ids uses its argument only when there is a selection.
        return ids(context, AUDIO, "_id", null, 0, "title");
    }

    public static long[] getPlaylistSongIds(Context context, long playlistId) {
        // Member ids come back in play_order, the numbering that addToPlaylist continues.
        return ids(context, MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), "audio_id", null, 0, "play_order");
    }

    /**
     * Same columns and title order as SongLoader uses for type 1.
     */
    public static ArrayList<Song> getArtistSongs(Context context, long artistId) {
        return songs(context, "artist_id = ?", artistId);
    }

    public static ArrayList<Song> getAlbumSongs(Context context, long albumId) {
        return songs(context, "album_id = ?", albumId);
    }

    /** Replaces the queue with ids and plays currentId, or the first song. */
    public static void playIds(long[] ids, long currentId) {
        if (playerService == null || ids == null)
            return;
        // Only the ids are filled in; title, album and artist stay null.
        ArrayList<Song> list = new ArrayList<Song>();
        for (long id : ids)
            list.add(new Song(id, null, null, null));
        playerService.setPlaylist(list, currentId);
    }

    /** Queues the song to play after the current one. */
    public static void playNext(Song song) {
        if (playerService != null)
            playerService.insertAfterCurrent(new Track(playerService, (int) song.id));
    }

    /** Deletes the songs from the library (MediaStore removes their files) and from the queue. */
    public static void deleteSongs(Context context, long[] ids) {
        for (long id : ids) {
            // Each id leaves the queue before its MediaStore row is deleted. With no service
            // bound, only the library rows are removed.
            if (playerService != null)
                playerService.removeById(id);
            context.getContentResolver().delete(ContentUris.withAppendedId(AUDIO, id), null, null);
        }
    }

    /** The lists reload through the action sheet's callback; nothing is cached here. */
    public static void refreshPlaylists() {
    }

    /** The id of the playlist of that name, or -1. */
    public static long findPlaylistId(Context context, String name) {
        // If several playlists share the name, the first row the provider returns wins.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "name = ?", new String[]{name}, null);
        long id = -1;
        if (cursor != null) {
            if (cursor.moveToFirst())
                id = cursor.getLong(0);
            cursor.close();
        }
        return id;
    }

    /** Creates an empty playlist and returns its id, or -1. */
    public static long createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // The new row's uri ends in its id, which parseId reads. A null uri means the insert
        // failed.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    /** Appends the songs to the end of the playlist. */
    public static void addToPlaylist(Context context, long[] ids, long playlistId) {
        if (ids == null)
            return;
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // New members continue the numbering from the current member count. Example: a playlist of
        // 3 songs given two ids gets play_order 3 and 4.
        int order = getPlaylistSongIds(context, playlistId).length;
        // Each song is a separate insert into the members table.
        for (long id : ids) {
            ContentValues values = new ContentValues();
            values.put("audio_id", id);
            values.put("play_order", order++);
            context.getContentResolver().insert(uri, values);
        }
    }

    public static void removeSongFromPlaylist(Context context, long audioId, long playlistId) {
        // Deletes every member row with that audio id, so a song listed twice loses both entries.
        context.getContentResolver().delete(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                "audio_id = ?", new String[]{String.valueOf(audioId)});
    }

    /** One long column of the rows that match "selection" with its one argument. */
    private static long[] ids(Context context, Uri uri, String column, String selection, long arg, String order) {
        // The argument is bound only when there is a selection, so callers without a filter pass
        // 0.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection,
                selection == null ? null : new String[]{String.valueOf(arg)}, order);
        if (cursor == null)
            return new long[0];
        // Sized from getCount before reading, so the array length equals the number of rows.
        long[] ids = new long[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++)
            ids[i] = cursor.getLong(0);
        cursor.close();
        return ids;
    }

    private static ArrayList<Song> songs(Context context, String selection, long arg) {
        ArrayList<Song> songs = new ArrayList<Song>();
        // Same four columns and title order as SongLoader's artist and album queries, so both
        // build equal Song lists.
        Cursor cursor = context.getContentResolver().query(AUDIO, new String[]{"_id", "title", "album", "artist"},
                selection, new String[]{String.valueOf(arg)}, "title");
        if (cursor == null)
            return songs;
        while (cursor.moveToNext())
            songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        cursor.close();
        return songs;
    }
}
