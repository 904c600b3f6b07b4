/*
 * Runs one Robolectric test against MediaProvider, registered under the "media" authority, with
 * real files written to external storage. It checks audio rows, counts and sums, size order,
 * artist grouping, playlists and deletion in a fixed order, because later steps reuse earlier
 * state: the playlist member uses the audio id read by the first query. The row helper flattens
 * each answer into a "|"-joined string, so every check is a single assertEquals.
 */
package com.android.providers.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The queries the player and the file explorer make, answered from files on external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaProviderTest {

    @Test
    public void answersMediaQueriesAndKeepsPlaylists() throws Exception {
        // The provider is registered before the resolver is fetched, so the media URIs resolve to
        // it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        File one = write(new File(music, "one.wav"), 100);
        File two = write(new File(music, "two.mp3"), 50);
        File clip = write(new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), 10);
        // A file under .safebox; the audio count below expects two files, not three.
        write(new File(Environment.getExternalStorageDirectory(), ".safebox/hidden.mp3"), 10);
        // Only one.wav gets an artist tag; the other files are left to fall back on names.
        ShadowMediaMetadataRetriever.addMetadata(one.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Ann");
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // Track(service, path): tags from the retriever, else the file and folder names
        String track = row(resolver.query(audio, new String[]{"artist", "album", "title", "_id"}, "_data = ? ", new String[]{one.getPath()}, null));
        // Checks everything but the id: the artist comes from the tag, the album from the folder
        // name, and the title from the file name without its extension.
        assertEquals("Ann|Music|one|", track.substring(0, track.lastIndexOf('|') + 1));
        // The id follows the last separator and is reused below as the playlist member.
        String oneId = track.substring(track.lastIndexOf('|') + 1);
        // FileCategoryHelper: counts and sizes, a sorted category list
        assertEquals("2|150", row(resolver.query(MediaStore.Audio.Media.getContentUri("external"), new String[]{"COUNT(*)", "SUM(_size)"}, null, null, null)));
        // Across all media files sorted by size ascending, the 10-byte clip comes first.
        assertEquals(clip.getPath(), row(resolver.query(MediaStore.Files.getContentUri("external"), new String[]{"_data"}, null, null, "_size asc")));
        // Sorted by artist, the first row is the untagged group holding its one track, since "<"
        // sorts before letters.
        assertEquals("<unknown>|1", row(resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, new String[]{"artist", "number_of_tracks"}, null, null, "artist")));

        // playlists: create, add, list members, delete
        ContentValues values = new ContentValues();
        values.put("name", "Mix");
        // parseId reads the new playlist's id from the URI that insert returns.
        long list = ContentUris.parseId(resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values));
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", list);
        values = new ContentValues();
        values.put("audio_id", oneId);
        resolver.insert(members, values);
        // The member row reports the added track's title.
        assertEquals("one", row(resolver.query(members, new String[]{"title"}, null, null, null)));
        resolver.delete(ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, list), null, null);
        // Deleting the playlist leaves no playlist rows, so row returns an empty string.
        assertEquals("", row(resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, null, null)));

        // deleting a media row deletes its file
        assertEquals(1, resolver.delete(audio, "_data = ?", new String[]{two.getPath()}));
        assertFalse(two.exists());
    }

    /** The first row's columns joined with "|" ("" for no row); closes the cursor. */
    private static String row(Cursor c) {
        StringBuilder s = new StringBuilder();
        // moveToFirst is checked on every pass, so an empty cursor ends the loop before anything
        // is appended.
        for (int i = 0; c.moveToFirst() && i < c.getColumnCount(); i++) {
            s.append(i > 0 ? "|" : "").append(c.getString(i));
        }
        c.close();
        return s.toString();
    }

    private static File write(File file, int size) throws Exception {
        // Parent folders such as Movies and .safebox are created first.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Writes zero bytes of the given length; only the size matters to the queries.
        out.write(new byte[size]);
        out.close();
        return file;
    }
}
