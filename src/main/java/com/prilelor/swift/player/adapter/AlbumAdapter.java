/*
 * Feeds album rows to a list view from a snapshot array instead of reading the adapter's own list.
 * A caller fills the adapter with add and then calls copyItems, which copies each Album's id,
 * title and artist into AlbumItem entries. getView binds those entries into recycled rows through
 * an AlbumHolder and loads cover art with Picasso. Tapping a row's menu icon passes the album to
 * the shared action sheet through AlbumClickListener, and the sheet reports back to the
 * ActionCallback given at construction.
 */
package com.prilelor.swift.player.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prilelor.swift.R;
import com.prilelor.swift.player.ActionCallback;
import com.prilelor.swift.player.TrackActionDialog;
import com.prilelor.swift.player.model.Album;
import com.prilelor.swift.player.media.MediaHelper;

public class AlbumAdapter extends ArrayAdapter<Album>
{
    private Activity activity;
    private Dialog dialog;

    TrackActionDialog actionSheet;
    /**
     * Snapshot indexed by row position; getView reads only from here, so copyItems must rebuild it
     * whenever the adapter's list changes.
     */
    private AlbumItem[] items;

    public AlbumAdapter(Activity context, ActionCallback listener) {
        super(context, 0);

        activity = context;
        dialog = new Dialog(context, R.style.DialogSlideAnim);

        // One sheet serves every row; each click rewrites its id and title before showing it.
        actionSheet = new TrackActionDialog(context, R.style.DialogSlideAnim, 1);
        actionSheet.setListener(listener);
    }

    /**
     * Sizes the snapshot from getCount, so it must run after all add calls; an empty adapter gives
     * a zero-length array.
     */
    public void copyItems() {
        items = new AlbumItem[getCount()];

        for (int p = 0; p < getCount(); p++) {
            Album entry = getItem(p);

            items[p] = new AlbumItem();
            items[p].id = entry.id;
            items[p].title = entry.title;
            items[p].artist = entry.artist;
        }
    }

    /**
     * Empties both the adapter list and the snapshot, leaving a count of zero until the list is
     * refilled and copied again.
     */
    public void clearItems() {
        clear();
        items = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumHolder holder;

        // The holder kept in the view tag lets a recycled row skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_music_entry_layout, parent, false);

            holder = new AlbumHolder(
                (ImageView) convertView.findViewById(R.id.album_photo_view),
                (TextView) convertView.findViewById(R.id.album_title_view),
                (TextView) convertView.findViewById(R.id.album_artist_tv),
                (ImageView) convertView.findViewById(R.id.list_action_menu));

            convertView.setTag(holder);
        } else {
            holder = (AlbumHolder) convertView.getTag();
        }

        final AlbumItem item = items[position];

        holder.title.setText(item.title);
        holder.subtitle.setText(item.artist);

        // A null uri means no art was found for this album id, so the placeholder is set directly;
        // otherwise Picasso shows the placeholder until the image arrives.
        final Uri uri = MediaHelper.getAlbumArtUri(item.id);
        if (uri != null) {
            Picasso
                .with(getContext())
                .load(uri)
                .placeholder(R.drawable.placeholder_album)
                .into(holder.artwork);
        } else {
            holder.artwork.setImageResource(R.drawable.placeholder_album);
        }

        // A new listener on each bind ties the menu to this row's item, so a recycled view never
        // acts on the album it showed before.
        holder.menu.setOnClickListener(new AlbumClickListener(this, item));
        return convertView;
    }
}
