/*
 * Runs the music player end to end under Robolectric. Before each test it writes two fresh tagged
 * files and registers a media provider. It also makes the media player shadow report every source
 * as 60 seconds long, empties the playlist store and creates a PlayerService whose binder answers
 * any bindService for it. Tests drive the browser, profile and NowPlaying screens through clicks,
 * then read results from row views or from the service's queue. Much of the loading finishes only
 * after the main looper runs, so checks go through waitFor, which idles the looper and sleeps
 * between polls until a condition holds.
 */
package com.prilelor.swift.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.db.PlayListDao;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The music player on two tagged files (a third where Prev and Next must differ): library, playing, queue, playlists. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The two files are rewritten in setUp for every test; controller is replaced each time
     * startService runs, and whichever one is current at the end is destroyed in tearDown.
     */
    private Application app;
    private File one, two;
    private ServiceController<PlayerService> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app is brought up through the shared start helper before the provider is registered;
        // the one-element flag array it takes is not read here.
        AppStartTest.started(new boolean[1]);
        // Registering MediaProvider under the "media" authority routes the app's MediaStore
        // queries to a provider instance inside the test.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        one = song("one.mp3", "Song One", "Ann", "First");
        two = song("two.mp3", "Song Two", "Bob", "Second");
        // MediaInfo(60000, 0) gives every data source a 60000 ms duration and no preparation
        // delay, which the 61-second idle in missingFilesStopAndRepeatOneRepeats depends on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Clearing the playlist store keeps playlists from carrying over between tests; the
        // playlist test still expects Favourites afterwards, so clearData leaves that one in
        // place.
        new PlayListDao(app).clearData();
        startService();
    }

    @After
    public void tearDown() {
        // Destroys whichever controller is current, so a test that restarts the service leaves
        // only its second instance to clean up here.
        controller.destroy();
    }

    @Test
    public void libraryListsSongsByArtistAndAlbum() throws Exception {
        PlayBrowserActivity browser = Robolectric.buildActivity(PlayBrowserActivity.class).setup().get();
        ListView artists = tab(browser, R.id.pagerArtistsTabLabel);
        // One row per artist, in name order: Ann, then Bob.
        assertEquals("Ann|Bob", rows(artists, R.id.artist_name_tv));
        assertEquals("First|Second", rows(tab(browser, R.id.pagerAlbumTabLabel), R.id.album_title_view));
        browser.findViewById(R.id.menuButton).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("Upload all|Download all", menu.getItem(0).getTitle() + "|" + menu.getItem(1).getTitle());

        // an artist opens its songs
        artists.performItemClick(null, 0, 0);
        // The click only records an intent; the profile screen is built from it explicitly, and
        // its list then holds just Ann's song.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(browser).getNextStartedActivity()).setup().get();
        assertEquals("Song One", rows(list(profile.fragment), R.id.song_title_view));

        // the album sheet's Play queues that album
        final ListView albums = tab(browser, R.id.pagerAlbumTabLabel);
        // Row 1 is the album Second; getView with a null convertView builds a fresh row, and that
        // row's action button opens the album sheet.
        albums.getAdapter().getView(1, null, albums).findViewById(R.id.list_action_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.play_layout).performClick();
        // The queue then holds only Song Two, the one song of that album.
        assertEquals("Song Two", queue());

        // its Delete removes the album's songs from the library, the storage and the queue
        albums.getAdapter().getView(1, null, albums).findViewById(R.id.list_action_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> albums.getAdapter().getCount() == 1);
        // Because the queue held only Song Two, deleting the album leaves the queue empty and the
        // file gone from storage.
        assertTrue(!two.exists() && queue().isEmpty());
    }

    @Test
    public void playingShowsInNowPlayingAndNextMovesOn() throws Exception {
        PlayBrowserActivity browser = Robolectric.buildActivity(PlayBrowserActivity.class).setup().get();
        ListView songs = tab(browser, R.id.pagerSongTabLabel);
        // Songs are listed by title, so the click on position 0 plays Song One.
        assertEquals("Song One|Song Two", rows(songs, R.id.song_title_view));
        songs.performItemClick(null, 0, 0);
        final TextView barTitle = (TextView) browser.findViewById(R.id.nowPlayingBarTitle);
        waitFor(() -> "Song One".contentEquals(barTitle.getText()));

        browser.findViewById(R.id.headerNowPlayingBar).performClick();
        Intent intent = shadowOf(browser).getNextStartedActivity();
        final NowPlayingActivity nowPlaying = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
        waitFor(() -> "Song One".contentEquals(nowPlaying.titleText.getText()) && "Ann".contentEquals(nowPlaying.artistText.getText()));
        // The nowplaying_repeat button moves playback on to Song Two, the next queue entry.
        nowPlaying.findViewById(R.id.nowplaying_repeat).performClick();
        waitFor(() -> "Song Two".contentEquals(nowPlaying.titleText.getText()));
    }

    @Test
    public void prevStepsBackAndClosingEndsTheTimer() throws Exception {
        PlayerService service = controller.get();
        // Song Three is added straight to the service's queue, giving three entries so that
        // stepping back from the first lands somewhere other than the entry after it.
        service.addIfAbsent(new Track(service, song("three.mp3", "Song Three", "Cy", "Third").getPath()));
        play(two);
        // The snapshot is taken after play(two), so the timer of that earlier NowPlaying screen
        // counts as old and only the new screen's timer is picked up below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Intent intent = new Intent(app, NowPlayingActivity.class).putExtra("song", one.getPath());
        ActivityController<NowPlayingActivity> screen = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup();
        final NowPlayingActivity nowPlaying = screen.get();
        waitFor(() -> "Song One".contentEquals(nowPlaying.titleText.getText()));
        // the queue is One, Two, Three: Prev from the first wraps to the last
        nowPlaying.findViewById(R.id.nowplaying_shuffle).performClick();
        waitFor(() -> "Song Three".contentEquals(nowPlaying.titleText.getText()));

        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its threads "Timer-" plus a number, so a new thread with that
            // prefix is a timer started by the new screen.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        assertEquals(1, timers.size());
        // Destroying the screen must end its timer; join waits up to 10 s for the thread before
        // isAlive is checked.
        screen.destroy();
        timers.get(0).join(10000);
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void callResumesOnlyWhatItPaused() throws Exception {
        PlayerService service = controller.get();
        play(one);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE));
        // The state is read straight after setCallState with no idling, so the service must react
        // inside the call: ringing drops it from 1 to 0, and idle brings back 1.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(0, service.getState());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(1, service.getState());

        // After a pause by the user, the end of a call must not restart playback, so the state
        // stays 0.
        service.pause();
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(0, service.getState());
    }

    @Test
    public void tracksCloseTheirCursors() {
        // The list is static and outlives each test, so it is emptied before Recording is
        // registered in place of MediaProvider.
        Recording.cursors.clear();
        Robolectric.setupContentProvider(Recording.class, "media");
        // One Track is built from a file path and one from the id it found, so exactly two queries
        // are expected, and both cursors must already be closed when the constructors return.
        Track track = new Track(controller.get(), one.getPath());
        assertEquals("Song One", new Track(controller.get(), track.getId()).getTitle());
        assertEquals(2, Recording.cursors.size());
        for (Cursor cursor : Recording.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /** The MediaStore stand-in that keeps the cursors it hands out. */
    public static class Recording extends MediaProvider {
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Each cursor is kept before it is returned, so the test can later check that the
            // caller closed it.
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void queueSurvivesServiceRestartInOrder() throws Exception {
        // Opening Two and then One queues both; the repeat button below then moves on to Song Two.
        play(two);
        NowPlayingActivity nowPlaying = play(one);
        nowPlaying.findViewById(R.id.nowplaying_repeat).performClick();
        assertEquals("Song One|Song Two", queue());

        // The old service is gone before the new one is created, so the queue and current track
        // checked below can only come from what the first instance stored.
        controller.destroy();
        startService();
        assertEquals("Song One|Song Two", queue());
        assertEquals("Song Two", controller.get().getCurrentTrack().getTitle());
    }

    @Test
    public void playlistCreatedAddedToAndDeleted() throws Exception {
        PlayBrowserActivity browser = Robolectric.buildActivity(PlayBrowserActivity.class).setup().get();
        ListView songs = tab(browser, R.id.pagerSongTabLabel);
        rows(songs, R.id.song_title_view);
        // Row 1 is Song Two; its sheet's add-to-playlist entry opens a second dialog, which
        // appears once the main looper idles.
        songs.getAdapter().getView(1, null, songs).findViewById(R.id.list_action_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_playlist_layout).performClick();
        ShadowLooper.idleMainLooper();
        // The options_clear entry opens the name prompt; the name is typed with spaces around it
        // and later listed as "Mix", so surrounding spaces are trimmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.options_clear).performClick();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit)).setText(" Mix ");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_btn_confirm).performClick();

        final ListView playlists = tab(browser, R.id.pagerPlaylistTabLabel);
        // Favourites is listed too, so a count of 2 means the new playlist was saved.
        waitFor(() -> playlists.getAdapter().getCount() == 2);
        assertEquals("Favourites|Mix", rows(playlists, R.id.album_title_view));
        assertEquals("1 SONGS", text(playlists, 1, R.id.album_artist_tv));

        playlists.getAdapter().getView(1, null, playlists).findViewById(R.id.list_action_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        waitFor(() -> playlists.getAdapter().getCount() == 1);
        assertEquals("Favourites", rows(playlists, R.id.album_title_view));
    }

    @Test
    public void missingFilesStopAndRepeatOneRepeats() throws Exception {
        PlayerService service = controller.get();
        play(two);
        play(one);
        // repeatMode 2 is set directly on the service; after idling 61 s, past the 60 s duration
        // set in setUp, Song One is still the current track.
        service.repeatMode = 2;
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("Song One", service.getCurrentTrack().getTitle());

        // With both files deleted, skipping to index 1 of the two-entry queue leaves the service
        // at state -1 instead of playing.
        assertTrue(one.delete() && two.delete());
        service.skipTo(1);
        assertEquals(-1, service.getState());
    }

    private void startService() {
        // Only create() runs; registering the binder from onBind makes every bindService for
        // PlayerService connect to this instance.
        controller = Robolectric.buildService(PlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), controller.get().onBind(null));
    }

    /** Opens NowPlaying on the file, as the file explorer does, and waits until it plays. */
    private NowPlayingActivity play(File file) throws Exception {
        Intent intent = new Intent(app, NowPlayingActivity.class).putExtra("song", file.getPath());
        final NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
        // The title is chosen by identity, so this works only for one and two; any other file
        // would wait for "Song Two" and fail.
        final String title = file == one ? "Song One" : "Song Two";
        waitFor(() -> title.contentEquals(activity.titleText.getText()));
        return activity;
    }

    private String queue() {
        // Titles are joined with "|" in service queue order; an empty queue gives "".
        StringBuilder s = new StringBuilder();
        for (Track track : controller.get().getPlaylist()) {
            s.append(s.length() > 0 ? "|" : "").append(track.getTitle());
        }
        return s.toString();
    }

    /** Shows the browser's tab of that label and returns its list. */
    private static ListView tab(PlayBrowserActivity browser, int label) {
        // The label view's tag holds its fragment; the click comes first so the tab is shown
        // before that fragment's view is read.
        View view = browser.findViewById(label);
        view.performClick();
        return list((Fragment) view.getTag());
    }

    private static ListView list(Fragment fragment) {
        // fragment.getView() stays null until the fragment has created its view, so callers reach
        // this only after the tab click.
        return (ListView) fragment.getView().findViewById(R.id.select_list_view);
    }

    /** The rows' texts of that view once the list has loaded, joined with "|". */
    private static String rows(final ListView list, int id) throws Exception {
        // Waits for at least one row, so an empty list never passes here: the waitFor assertion
        // fails after about five seconds.
        waitFor(() -> list.getAdapter().getCount() > 0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            s.append(i > 0 ? "|" : "").append(text(list, i, id));
        }
        return s.toString();
    }

    private static String text(ListView list, int row, int id) {
        // A new row is built on each call from the adapter's current data, not read from a row on
        // screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
        // give pending loads time to finish; the condition is called once more for the final
        // assertion.
        for (int i = 0; i < 500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    /** A tagged song file in external storage's Music folder. */
    public static File song(String name, String title, String artist, String album) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // The 64 bytes are not audio; title, artist and album come only from the metadata
        // registered for this path below.
        out.write(new byte[64]);
        out.close();
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_ALBUM, album);
        return file;
    }
}
