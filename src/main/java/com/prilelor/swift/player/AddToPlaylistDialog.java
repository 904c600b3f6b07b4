/*
 * Shows a centered dialog that lists a fixed first entry followed by the device's media playlists,
 * and adds the songs chosen by mode to whichever entry is picked. The list is rebuilt from the
 * media store each time the window is attached. Item clicks go to an ItemClickListener and the
 * options_clear button goes to a ConfirmClickListener, and both are given this dialog. Picking the
 * first entry (index 0) writes the songs into the app's own DatabaseHelper store, while any later
 * index adds their ids to that media playlist. Callers set mode, sourceId, the selected song and
 * the tracks through the setters.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.prilelor.swift.player.adapter.PlaylistAdapter;
import com.prilelor.swift.player.data.DatabaseHelper;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.player.model.Playlist;
import com.prilelor.swift.player.model.Song;
import com.prilelor.swift.player.helper.PathUtils;
import com.prilelor.swift.player.loaders.PlaylistLoader;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Lists a fixed first entry followed by the media playlists. mode chooses what is added: 0
 * the songs of the artist sourceId, 1 of the album sourceId, 2 the set tracks, 3 the song sourceId.
 */
public class AddToPlaylistDialog extends Dialog {
    Context context;
    int mode;
    private long sourceId;
    /**
     * Starts empty and is filled only by resolveIds, right before createPlaylist hands it to the
     * new playlist.
     */
    private long[] selectedIds = new long[0];
    /**
     * Index 0 always holds the default entry from addDefaultEntry, so a list position maps
     * straight to an element here and media playlists begin at index 1.
     */
    private final ArrayList<Playlist> playlists = new ArrayList<Playlist>();
    String playlistName = "";
    /**
     * Read only when the first entry is picked in addCurrentSong; the other branch of that method
     * adds sourceId instead.
     */
    private Song selectedSong;
    /**
     * Needed for mode 2. trackIds reads it without a null check, so setTracks must come first
     * whenever that mode reaches resolveIds.
     */
    private ArrayList<Track> tracks;

    public AddToPlaylistDialog(Context context, int theme, int mode,
            long sourceId) {
        super(context, theme);
        setContentView(R.layout.dialog_add_playlist);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.mode = mode;
        this.sourceId = sourceId;
        // Sizes the window from the screen, so a 1080 x 1920 screen gives a centered window of 864
        // x 1152 pixels.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (0.8F * ScreenUtil.getScreenWidth(this.context));
        lp.height = (int) (0.6F * ScreenUtil.getScreenHeight(this.context));
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every attach, so playlists created in the meantime appear the next time the dialog
     * is shown. The adapter is filled only after reloadLists has rebuilt playlists, and copyItems
     * and notifyDataSetChanged then publish the new items.
     */
    private void initList() {
        this.findViewById(R.id.options_clear).setOnClickListener(
                new ConfirmClickListener(this));
        final ListView lv = (ListView) this.findViewById(R.id.listview);
        PlaylistAdapter adapter = new PlaylistAdapter(getWindow(), getContext(),
                1, null);
        lv.setAdapter(adapter);
        reloadLists();
        adapter.clearItems();
        for (Playlist list : playlists) {
            adapter.add(list);
        }
        adapter.copyItems();
        adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new ItemClickListener(this));
    }
    
    /**
     * Does nothing for a null or empty name. If findPlaylistId returns 0 or more, a playlist with
     * that name already exists and only a toast is shown. Otherwise the normalized name is
     * created, and the ids chosen by mode are added to it.
     */
    void createPlaylist(String name) {
        if (name != null && name.length() > 0) {
            int id = (int) MediaHelper.findPlaylistId(context, name);
            if (id >= 0) {
                AppUtils.showToast(context, "play list has exist");
            } else {
                long newid = MediaHelper.createPlaylist(context, PathUtils.normalize(name));
                resolveIds();
                MediaHelper.addToPlaylist(context, selectedIds, newid);
            }
        }
    }

    /**
     * Clearing first keeps exactly one default entry at index 0 across reloads.
     */
    private void reloadLists() {
        playlists.clear();
        addDefaultEntry();
        loadPlaylists();
    }

    /**
     * Position 0 stores every artist song in DatabaseHelper and reports how many were stored; a
     * null song list skips both steps. Any other position adds the artist's ids to the media
     * playlist at that index.
     */
    final void addArtistSongs(int position) {
        long[] artistSongIds = MediaHelper.getArtistSongIds(getContext(), sourceId);
        if (position == 0) {
            ArrayList<Song> entries = MediaHelper.getArtistSongs(getContext(),
                    sourceId);
            if (entries != null) {
                for (Song entry : entries) {
                    DatabaseHelper.getInstance(getContext()).addSong(entry.id, entry.title,
                            entry.album, entry.artist);
                }
                AppUtils.showToast(context, entries.size()+" songs have add to play list");
            }
        } else {
            long id = playlists.get(position).id;
            MediaHelper.addToPlaylist(getContext(), artistSongIds, id);
        }
    }

    /**
     * Reads the id from column 0 and the name from column 1 of each row, and skips rows whose name
     * is null. A null or empty cursor adds nothing, and any non-null cursor is closed.
     */
    private void loadPlaylists() {
        Cursor cursor = PlaylistLoader.queryPlaylists(getContext());
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final long id = cursor.getLong(0);
                    final String name = cursor.getString(1);
                    if (name != null)
                        playlists.add(new Playlist(id, name));
                    cursor.moveToNext();
                }
            }
        }
        if (cursor != null)
            cursor.close();
    }

    /**
     * Works like addArtistSongs, with the album's songs and ids in place of the artist's.
     */
    final void addAlbumSongs(int position) {
        long[] albumSongIds = MediaHelper.getAlbumSongIds(getContext(), sourceId);
        if (position == 0) {
            ArrayList<Song> entries = MediaHelper.getAlbumSongs(getContext(),
                    sourceId);
            if (entries != null) {
                for (Song entry : entries) {
                    DatabaseHelper.getInstance(getContext()).addSong(entry.id, entry.title,
                            entry.album, entry.artist);
                }
                AppUtils.showToast(context, entries.size()+" songs have add to play list");
            }
        } else {
            long id = playlists.get(position).id;
            MediaHelper.addToPlaylist(getContext(), albumSongIds, id);
        }
    }

    /**
     * The id -1 marks this entry as not being a media playlist.
     */
    private void addDefaultEntry() {
        Resources res = getContext().getResources();
        Playlist play = new Playlist(-1L,
                res.getString(R.string.new_play_list));
        playlists.add(play);
    }

    /**
     * Position 0 stores selectedSong, and does nothing if setSelected was never called. Other
     * positions add the single id sourceId to the chosen media playlist.
     */
    final void addCurrentSong(int position) {
        if (position == 0) {
            if (selectedSong != null) {
                DatabaseHelper.getInstance(getContext()).addSong(selectedSong.id,
                        selectedSong.title, selectedSong.album, selectedSong.artist);
                AppUtils.showToast(context, "1 songs have add to play list");
            }
        } else {
            long currentSong[] = { sourceId };
            long id = playlists.get(position).id;
            MediaHelper.addToPlaylist(getContext(), currentSong, id);
        }
    }
    
    /**
     * The AlertDialog is shown before the text field is looked up and focused. One listener
     * instance serves both buttons and is given the alert and the field.
     */
    final void showNewPlaylistDialog() {
        
        View view = getLayoutInflater().inflate(R.layout.dialog_new, null);
        AlertDialog alert = new AlertDialog.Builder(context).setView(view).show();
        EditText edt = (EditText) view.findViewById(R.id.edit);
        edt.setFocusable(true);
        edt.requestFocus();
        NameInputClickListener listener = new NameInputClickListener(this, alert, edt);
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(listener);
        view.findViewById(R.id.dialog_btn_confirm).setOnClickListener(listener);
    }

    /**
     * Returns at once when no tracks were set or the list is empty. Position 0 stores each track
     * in DatabaseHelper; other positions add all track ids, in list order, to the chosen media
     * playlist.
     */
    final void addTracks(int position) {
        if (tracks == null || tracks.size() <= 0)
            return;
        if (position == 0) {
            for (Track track : tracks) {
                DatabaseHelper.getInstance(getContext()).addSong(track.getId(),
                        track.getTitle(), track.getAlbum(),
                        track.getArtist());
            }
            AppUtils.showToast(context, tracks.size()+" songs have add to play list");
        } else {
            long[] ids = trackIds();
            long id = playlists.get(position).id;
            MediaHelper.addToPlaylist(getContext(), ids, id);
        }
    }
    
    /**
     * A mode outside 0 to 3 leaves selectedIds unchanged, so createPlaylist then adds whatever it
     * already held, which is an empty array at first.
     */
    private void resolveIds() {
        switch (mode) {
            case 0:
                selectedIds = MediaHelper.getArtistSongIds(context, sourceId);
                break;
            case 1:
                selectedIds = MediaHelper.getAlbumSongIds(context, sourceId);
                break;
            case 2:
                selectedIds = trackIds();
                break;
            case 3:
                selectedIds = new long[] { sourceId };
        }
    }
    
    /**
     * Copies the ids in list order, so tracks with ids 7, 3 and 9 give {7, 3, 9}.
     */
    private long[] trackIds() {
        long[] ids = new long[tracks.size()];
        int i = 0;
        for (Track track : tracks) {
            ids[i++] = track.getId();
        }
        return ids;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }
    
    public void setSelected(Song song) {
        this.selectedSong = song;
    }

    public void setTracks(ArrayList<Track> tracks) {
        this.tracks = tracks;
    }

    /**
     * Building the list here rather than in the constructor refreshes it each time the window is
     * attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initList();
    }
    
}
