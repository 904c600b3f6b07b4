/*
 * Feeds playlist rows to a list view; the mode chosen at construction decides whether rows carry
 * an action menu. copyItems copies each Playlist's id and name and computes its song count by
 * querying MediaHelper. getView binds these through a PlaylistHolder and gives the first row a
 * different icon from the rest. Menu taps go through PlaylistClickListener to the shared action
 * sheet.
 */
package com.prilelor.swift.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.player.ActionCallback;
import com.prilelor.swift.player.TrackActionDialog;
import com.prilelor.swift.player.model.Playlist;
import com.prilelor.swift.player.media.MediaHelper;

public class PlaylistAdapter extends ArrayAdapter<Playlist>
{
    private Context context;
    private Window window;
    private int mode;

    /**
     * Null when mode is 1; getView never attaches a click listener in that mode, so nothing reads
     * it then.
     */
    TrackActionDialog actionSheet;
    private PlaylistItem[] items;

    public PlaylistAdapter(Window window, final Context context, int mode, ActionCallback listener) {
        super(context, 0);

        this.context = context;
        this.window = window;

        // mode 1 shows the list without the action menu
        if (mode != 1) {
            actionSheet = new TrackActionDialog(context, R.style.DialogSlideAnim, 2);
            actionSheet.setListener(listener);
        }
        this.mode = mode;
    }

    /**
     * Runs one song-id query per playlist, so its cost grows with the number of playlists; it must
     * follow the adds, since it sizes the array from getCount.
     */
    public void copyItems() {
        items = new PlaylistItem[getCount()];

        for (int p = 0; p < getCount(); p++) {
            final Playlist entry = getItem(p);

            items[p] = new PlaylistItem();
            items[p].id = entry.id;
            items[p].title = entry.name;

            // A negative id is counted against every song id, so id -1 shows the size of the whole
            // song set, while id 5 counts only the songs in playlist 5.
            if (entry.id < 0)
                items[p].songCount = String.valueOf(MediaHelper.getAllSongIds(getContext()).length);
            else
                items[p].songCount = String.valueOf(MediaHelper.getPlaylistSongIds(getContext(), entry.id).length);
        }
    }

    public void clearItems() {
        clear();
        items = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaylistHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_music_entry_layout, parent, false);

            holder = new PlaylistHolder(
                (ImageView) convertView.findViewById(R.id.album_photo_view),
                (TextView) convertView.findViewById(R.id.album_title_view),
                (TextView) convertView.findViewById(R.id.album_artist_tv),
                (ImageView) convertView.findViewById(R.id.list_action_menu));

            convertView.setTag(holder);
        } else {
            holder = (PlaylistHolder) convertView.getTag();
        }

        final PlaylistItem item = items[position];

        holder.title.setText(item.title);
        // The count is kept as text, so a playlist of 12 songs shows "12 SONGS".
        holder.count.setText(item.songCount + " SONGS");

        // Only position 0 gets the favourite icon; every other row gets the generic background.
        if (position == 0)
            holder.artwork.setImageResource(R.drawable.ic_favorite);
        else
            holder.artwork.setImageResource(R.drawable.album_art_bg);

        if (mode == 1)
            holder.menu.setVisibility(View.GONE);
        else {
            holder.menu.setVisibility(View.VISIBLE);
            // The listener is rebuilt on each bind, so a recycled row's menu acts on the playlist
            // it now shows.
            holder.menu.setOnClickListener(new PlaylistClickListener(this, item));
        }
        return convertView;
    }
}
