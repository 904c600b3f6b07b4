/*
 * Action menu pinned to the bottom of the screen for an artist, album, playlist or single song,
 * chosen by mode (0 to 3). Callers set the id, song, display name, listener and fromPlaylist
 * before showing it. TrackActionClickListener and ActionConfirmListener read these package fields
 * to act. A confirmed delete runs through showConfirm, ActionConfirmListener and resolveTrackIds,
 * then the listener's onComplete.
 */
package com.prilelor.swift.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilelor.swift.player.model.Song;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.util.ScreenUtil;

public class TrackActionDialog extends Dialog {
    Song song;
    String displayName;
    long id;
    /**
     * When true, the confirmed action unlinks the song from its list instead of deleting media.
     */
    boolean fromPlaylist;
    int mode;
    ActionCallback listener;
    View.OnClickListener clickListener = new TrackActionClickListener(this);
    Context context;
    AddToPlaylistDialog addToPlaylistDialog;
    private TextView titleView;

    public TrackActionDialog(Context context, int theme, int mode) {
        super(context, theme);
        this.setContentView(2130903077);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        this.mode = mode;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Bottom gravity with full screen width and wrapped height makes the dialog span the
        // bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtil.getScreenWidth(this.context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
        this.findViewById(2131493126).setOnClickListener(this.clickListener);
        this.findViewById(2131493132).setOnClickListener(this.clickListener);
        this.findViewById(2131493134).setOnClickListener(this.clickListener);
        // In mode 2 the add-to-playlist view is hidden, so it gets no click listener.
        if (mode == 2) {
            this.findViewById(2131493129).setVisibility(View.GONE);
        } else {
            this.findViewById(2131493129).setOnClickListener(this.clickListener);
        }

        if (mode == 3) {
            ((TextView) this.findViewById(2131493127)).setText("Play next");
        }

        this.titleView = (TextView) this.findViewById(2131493120);
        // Built once per dialog and reconfigured with setSourceId and setMode before each show.
        this.addToPlaylistDialog = new AddToPlaylistDialog(context, 2131165280, 1, 1L);
    }

    /**
     * Returns the ids a confirmed delete should remove. Mode 0 gives the artist's songs, mode 1
     * the album's, and mode 3 the single song. Mode 2 deletes the playlist row itself and
     * refreshes playlists, then returns null. Any other mode also returns null.
     */
    final long[] resolveTrackIds() {
        Uri uri;
        switch (this.mode) {
            case 0:
                return MediaHelper.getArtistSongIds(this.getContext(), this.id);
            case 1:
                return MediaHelper.getAlbumSongIds(this.getContext(), this.id);
            case 2:
                // the playlist itself is deleted here, so there are no track ids to return
                uri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, this.id);
                this.getContext().getContentResolver().delete(uri, null, null);
                MediaHelper.refreshPlaylists();
                break;
            case 3:
                return new long[]{this.song.id};
        }

        return null;
    }

    /**
     * Both views of the confirm dialog share one ActionConfirmListener, which tells them apart by
     * view id. The message is formatted with the given name.
     */
    final void showConfirm(String name) {
        View view = this.getLayoutInflater().inflate(2130903079, null);
        AlertDialog dialog = (new android.app.AlertDialog.Builder(this.getContext())).setView(view).show();
        TextView messageView = (TextView) view.findViewById(2131493101);
        messageView.setText(this.getContext().getString(2131099863, new Object[]{name}));
        ActionConfirmListener confirmListener = new ActionConfirmListener(this, dialog);
        view.findViewById(2131493102).setOnClickListener(confirmListener);
        view.findViewById(2131493103).setOnClickListener(confirmListener);
    }

    public void setId(long id) {
        this.id = id;
        // Mode 2 with a negative id is the all-songs case, so the delete view is hidden there.
        // Every other case shows it again, which matters because the dialog is reused.
        if (this.mode == 2 && id < 0L) {
            this.findViewById(2131493134).setVisibility(View.GONE);
        } else {
            this.findViewById(2131493134).setVisibility(View.VISIBLE);
        }

    }

    public void setSong(Song song) {
        this.song = song;
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        // The title view is updated at once, so this can be called after the dialog is shown.
        this.titleView.setText(displayName);
    }

    public void setFromPlaylist(boolean fromPlaylist) {
        this.fromPlaylist = fromPlaylist;
    }
}
