/*
 * Feeds song rows to a list view. add fills the list, copyItems copies each Song's id, title and
 * artist into SongItem entries, and getView binds them through a SongHolder with no artwork. Each
 * bind attaches a SongClickListener that carries the row position, so the tap can read the full
 * Song back from the adapter's own list.
 */
package com.prilelor.swift.player.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.player.ActionCallback;
import com.prilelor.swift.player.TrackActionDialog;
import com.prilelor.swift.player.model.Song;

/**
 * Song list adapter. Every menu click sends listId and fromPlaylist to the action sheet, with
 * the tapped song.
 */
public class SongAdapter extends ArrayAdapter<Song>
{
    boolean fromPlaylist;
    TrackActionDialog actionSheet;
    /**
     * Row snapshot read by getView; copyItems rebuilds it after the adapter's list changes.
     */
    private SongItem[] items;

    long listId;

    /**
     * listId (the artist, album or playlist the list shows) is sent to the sheet as its id on
     * every click, with fromPlaylist.
     */
    public SongAdapter(Activity context, long listId, boolean fromPlaylist, ActionCallback listener) {
        super(context, 0);

        // One sheet serves all rows; each tap resets its song, id, playlist flag and title.
        actionSheet = new TrackActionDialog(context, R.style.DialogSlideAnim, 3);
        actionSheet.setListener(listener);
        this.fromPlaylist = fromPlaylist;
        this.listId = listId;
    }

    /**
     * Must follow the adds, since it sizes the array from getCount; an empty list gives a
     * zero-length array.
     */
    public void copyItems() {
        items = new SongItem[getCount()];

        for (int p = 0; p < getCount(); p++) {
            Song entry = getItem(p);

            items[p] = new SongItem();
            items[p].id = entry.id;
            items[p].title = entry.title;
            items[p].artist = entry.artist;
        }
    }

    /**
     * Clears the list and drops the snapshot until copyItems runs again.
     */
    public void clearItems() {
        clear();
        items = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_song_entry_layout, parent, false);

            holder = new SongHolder(
                (TextView) convertView.findViewById(R.id.song_title_view),
                (TextView) convertView.findViewById(R.id.song_subtitle_tv),
                (ImageView) convertView.findViewById(R.id.list_action_menu));

            convertView.setTag(holder);
        } else {
            holder = (SongHolder) convertView.getTag();
        }

        final SongItem item = items[position];

        holder.title.setText(item.title);
        holder.subtitle.setText(item.artist);

        // Both position and item are bound here. The listener takes the title from the snapshot
        // item and the Song from the list at that position, so the list and the snapshot must keep
        // the same order.
        holder.menu.setOnClickListener(new SongClickListener(this, position, item));

        return convertView;
    }
}
