/*
 * Holds one audio entry's metadata, loaded from the external MediaStore audio table either by
 * numeric id or by file path. PlayerService keeps these in its playlist. PlaylistAdapter reads the
 * titles and the playing flag, and SavePlaylistTask copies the fields into database rows.
 */
package com.prilelor.swift.player;

import android.database.Cursor;
import android.provider.MediaStore;

import com.ellaria.util.UrlUtils;

public class Track {
    int id;
    long albumId;
    String artist;
    String album;
    private String year;
    String title;
    int duration;
    /**
     * Set from outside; PlaylistAdapter highlights a row when it is true.
     */
    public boolean playing;
    String path;
    final PlayerService service;

    /**
     * If the query fails or finds no row, the exception is swallowed and fields keep their
     * defaults (null or 0). The cursor is closed either way.
     */
    public Track(PlayerService service, int id) {
        this.service = service;
        Cursor cursor = null;

        try {
            this.id = id;
            String[] projection = new String[]{"artist", "album", "year", "title", "duration", "_data", "album_id"};
            // The projection order fixes the column indexes read below, from artist at 0 to
            // album_id at 6.
            cursor = service.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_ID = " + id + " ", null, null);
            cursor.moveToNext();
            this.artist = cursor.getString(0);
            this.album = cursor.getString(1);
            this.year = cursor.getString(2);
            this.title = cursor.getString(3);
            // Duration arrives as a string; an empty value becomes 0, otherwise it is parsed, for
            // example "215000" becomes 215000.
            if (UrlUtils.isEmpty(cursor.getString(4))) {
                this.duration = 0;
            } else {
                this.duration = Integer.parseInt(cursor.getString(4));
            }

            this.path = cursor.getString(5);
            this.albumId = cursor.getLong(6);
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Looks up the row whose _data column equals the path. As with the id constructor, a failed
     * query or missing row is swallowed and fields keep defaults.
     */
    public Track(PlayerService service, String path) {
        this.service = service;
        Cursor cursor = null;

        try {
            this.path = path;
            String[] selectionArgs = new String[]{path};
            String[] projection = new String[]{"artist", "album", "year", "title", "duration", "_id", "album_id"};
            cursor = service.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_data = ? ", selectionArgs, null);
            cursor.moveToNext();
            this.artist = cursor.getString(0);
            this.album = cursor.getString(1);
            this.year = cursor.getString(2);
            this.title = cursor.getString(3);
            if (UrlUtils.isEmpty(cursor.getString(4))) {
                this.duration = 0;
            } else {
                this.duration = Integer.parseInt(cursor.getString(4));
            }

            // An empty _id gives -1. If the lookup fails before this point, id stays 0 instead.
            if (UrlUtils.isEmpty(cursor.getString(5))) {
                this.id = -1;
            } else {
                this.id = Integer.parseInt(cursor.getString(5));
            }

            this.albumId = cursor.getLong(6);
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    public String getPath() {
        return this.path;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getAlbum() {
        return this.album;
    }

    public String getTitle() {
        return this.title;
    }

    public int getId() {
        return this.id;
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public int getDuration() {
        return this.duration;
    }
}
