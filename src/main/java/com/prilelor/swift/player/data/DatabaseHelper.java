/*
 * Keeps the favourites in one SQLite table through a process-wide singleton: getInstance stores
 * the application context so no Activity is held, addSong and removeSong write by song id, and
 * getSongs reads all rows in insertion order.
 */
package com.prilelor.swift.player.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilelor.swift.player.model.Song;

import java.util.ArrayList;

/**
 * The app's own favourites list (playlist -1 of the player), one row per song id, in the order
 * added. One shared instance, built from the first context.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // Schema version 1; onUpgrade is empty, so raising the version leaves the existing table
        // unchanged.
        super(context, "player.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // song_id UNIQUE lets addSong's CONFLICT_IGNORE drop repeats, and the AUTOINCREMENT _id
        // keeps insertion order: adding 5, 7, 5 gives 5, 7; removing 5 and adding it again gives
        // 7, 5.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, song_id INTEGER UNIQUE, title TEXT, album TEXT, artist TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A song already in the list stays where it is. */
    public void addSong(long id, String title, String album, String artist) {
        ContentValues values = new ContentValues();
        values.put("song_id", id);
        values.put("title", title);
        values.put("album", album);
        values.put("artist", artist);
        getWritableDatabase().insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeSong(long id) {
        // Deleting an id that is not in the list removes nothing.
        getWritableDatabase().delete("favorites", "song_id = ?", new String[]{String.valueOf(id)});
    }

    public ArrayList<Song> getSongs() {
        ArrayList<Song> songs = new ArrayList<Song>();
        Cursor cursor = getReadableDatabase().query("favorites", new String[]{"song_id", "title", "album", "artist"}, null, null, null, null, "_id");
        // Columns are read by their index in the projection: song_id, title, album, artist.
        while (cursor.moveToNext())
            songs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        cursor.close();
        return songs;
    }
}
