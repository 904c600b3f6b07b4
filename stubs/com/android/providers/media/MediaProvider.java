/*
 * Every query and delete first rebuilds the file table from a fresh walk of external storage, so a
 * file a test has just written shows up at once, unlike the platform provider, which lists only
 * what its media scanner has indexed.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the system's media provider (authority "media", android.provider.MediaStore), which
 * Robolectric lacks. Every query walks Environment.getExternalStorageDirectory() (dot-named files
 * and folders skipped) into an in-memory SQLite table and runs the caller's projection, selection,
 * arguments and sort order on it. Answers content://media/<volume>/ audio/media, audio/albums,
 * audio/artists, audio/playlists, audio/playlists/<id>/members, video/media, images/media and file
 * (each also with /<id>). Audio and video tags come from MediaMetadataRetriever; where it has none
 * (Robolectric's answers only what a test adds), the title is the file name, the artist
 * "<unknown>" and the album the folder name. Playlists and their members are kept in memory.
 * delete() of a media row deletes the file; playlists and members take insert and delete.
 * Registered by the host, not the app: tests and the start call
 * org.robolectric.Robolectric.setupContentProvider(MediaProvider.class, "media").
 */
public class MediaProvider extends ContentProvider {
	private static final String[] TABLES = {"audio", "albums", "artists", "playlists", "video", "images", "files", "members"};
	private static final int PLAYLISTS = 3, MEMBERS = 7;
	private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		String[] paths = {"audio/media", "audio/albums", "audio/artists", "audio/playlists", "video/media", "images/media", "file", "audio/playlists/#/members"};
		for (int i = 0; i < paths.length; i++) {
			URIS.addURI("media", "*/" + paths[i], i);
			URIS.addURI("media", "*/" + paths[i] + "/#", i);
		}
	}

	private SQLiteDatabase db;
	private final Map<String, Long> ids = new HashMap<String, Long>();

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
				+ " date_modified INTEGER, mime_type TEXT, media_type INTEGER, title TEXT, artist TEXT, artist_id INTEGER,"
				+ " album TEXT, album_id INTEGER, duration INTEGER, year TEXT)");
		db.execSQL("CREATE VIEW audio AS SELECT * FROM files WHERE media_type = 2");
		db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE media_type = 3");
		db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE media_type = 1");
		db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, COUNT(*) AS numsongs FROM audio GROUP BY album_id");
		db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
				+ " COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
		db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date_added INTEGER, date_modified INTEGER)");
		db.execSQL("CREATE TABLE map (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
		db.execSQL("CREATE VIEW members AS SELECT map._id AS _id, playlist_id, audio_id, play_order, title, artist, artist_id,"
				+ " album, album_id, duration, year, _data, _size, mime_type FROM map JOIN audio ON audio._id = audio_id");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int match = match(uri);
		scan();
		List<String> args = new ArrayList<String>();
		String where = where(match, uri, selection, selectionArgs, args);
		if (sortOrder == null && match == MEMBERS) {
			sortOrder = "play_order";
		}
		Cursor cursor = db.query(TABLES[match], projection, where, args.toArray(new String[0]), null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int match = match(uri);
		values = new ContentValues(values);
		if (match == MEMBERS) {
			long playlist = Long.parseLong(uri.getPathSegments().get(3));
			values.put("playlist_id", playlist);
			if (!values.containsKey("play_order")) {
				values.put("play_order", DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM map WHERE playlist_id = ?", new String[]{String.valueOf(playlist)}));
			}
		} else if (match == PLAYLISTS) {
			long now = System.currentTimeMillis() / 1000;
			values.put("date_added", now);
			values.put("date_modified", now);
		} else {
			// Only playlists and playlist members take inserts in this stub; the platform provider
			// also takes new media rows.
			throw new UnsupportedOperationException("insert " + uri);
		}
		long id = db.insert(match == MEMBERS ? "map" : "playlists", null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int match = match(uri);
		List<String> args = new ArrayList<String>();
		String where = where(match, uri, selection, selectionArgs, args);
		String[] whereArgs = args.toArray(new String[0]);
		int count = 0;
		scan();
		if (match == PLAYLISTS) {
			count = db.delete("playlists", where, whereArgs);
			db.delete("map", "playlist_id NOT IN (SELECT _id FROM playlists)", null);
		} else if (match == MEMBERS) {
			count = db.delete("map", "_id IN (SELECT _id FROM members WHERE " + (where == null ? "1" : where) + ")", whereArgs);
		} else {
			Cursor cursor = db.query(TABLES[match], new String[]{"_data"}, where, whereArgs, null, null, null);
			while (cursor.moveToNext()) {
				if (new File(cursor.getString(0)).delete()) {
					count++;
				}
			}
			cursor.close();
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Every update throws in this stub, whereas the platform provider updates media and
		// playlist rows.
		throw new UnsupportedOperationException("update " + uri);
	}

	@Override
	public String getType(Uri uri) {
		// Always null in this stub; the platform provider answers with a MIME type for its media
		// and directory URIs.
		return null;
	}

	private static int match(Uri uri) {
		int match = URIS.match(uri);
		if (match < 0) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return match;
	}

	/** The caller's selection, narrowed to the ids the URI names; args gets the values in order. */
	private static String where(int match, Uri uri, String selection, String[] selectionArgs, List<String> args) {
		List<String> segments = uri.getPathSegments();
		String where = null;
		if (match == MEMBERS) {
			where = "playlist_id = ?";
			args.add(segments.get(3));
		}
		String last = segments.get(segments.size() - 1);
		if (last.matches("\\d+")) {
			where = (where == null ? "" : where + " AND ") + "_id = ?";
			args.add(last);
		}
		if (selectionArgs != null) {
			args.addAll(Arrays.asList(selectionArgs));
		}
		if (selection == null || selection.trim().length() == 0) {
			return where;
		}
		return where == null ? selection : where + " AND (" + selection + ")";
	}

	private void scan() {
		db.beginTransaction();
		try {
			db.delete("files", null, null);
			walk(Environment.getExternalStorageDirectory());
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	private void walk(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			if (name.startsWith(".")) {
				continue;
			}
			if (file.isDirectory()) {
				walk(file);
				continue;
			}
			int dot = name.lastIndexOf('.');
			String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
			int type = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
			String path = file.getAbsolutePath();
			ContentValues values = new ContentValues();
			values.put("_id", id("file " + path));
			values.put("_data", path);
			values.put("_display_name", name);
			values.put("_size", file.length());
			values.put("date_modified", file.lastModified() / 1000);
			values.put("mime_type", mime);
			values.put("media_type", type);
			values.put("title", dot < 0 ? name : name.substring(0, dot));
			if (type == 2 || type == 3) {
				readTags(file, values);
			}
			db.insert("files", null, values);
		}
	}

	private void readTags(File file, ContentValues values) {
		String title = null, artist = null, album = null, duration = null, year = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(file.getAbsolutePath());
			title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
			artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
			album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
			duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			year = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR);
			retriever.release();
		} catch (Exception e) {
			// unreadable file: the names below stand
		}
		if (title != null) {
			values.put("title", title);
		}
		artist = artist != null ? artist : "<unknown>";
		album = album != null ? album : file.getParentFile().getName();
		values.put("artist", artist);
		values.put("artist_id", id("artist " + artist));
		values.put("album", album);
		values.put("album_id", id("album " + album));
		values.put("duration", duration);
		values.put("year", year);
	}

	/** A number per key that stays the same across scans. */
	private long id(String key) {
		Long id = ids.get(key);
		if (id == null) {
			id = Long.valueOf(ids.size() + 1);
			ids.put(key, id);
		}
		return id;
	}
}
