/*
 * Feeds artist rows to a list view. add fills the list, copyItems copies each Artist's id, name
 * and a count label into ArtistItem entries, and getView binds them through an ArtistHolder.
 * Artist images are looked up by name and loaded with Picasso through a CornerTransform. The menu
 * icon opens the shared action sheet via ArtistClickListener.
 */
package com.prilelor.swift.player.adapter;

import android.app.Activity;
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
import com.prilelor.swift.player.model.Artist;
import com.prilelor.swift.player.util.CornerTransform;
import com.prilelor.swift.player.media.MediaHelper;

public class ArtistAdapter extends ArrayAdapter<Artist>
{
    /**
     * Row snapshot read by getView; copyItems rebuilds it after each change to the adapter's list.
     */
    private ArtistItem[] items;

    TrackActionDialog actionSheet;

    public ArtistAdapter(final Activity context, ActionCallback listener) {
        super(context, 0);
        actionSheet = new TrackActionDialog(context, R.style.DialogSlideAnim, 0);
        actionSheet.setListener(listener);
    }

    /**
     * Must run after the adds, since it sizes the array from getCount. The label is "total: "
     * followed by the count, so a count of 7 gives "total: 7".
     */
    public void copyItems() {
        items = new ArtistItem[getCount()];

        for (int p = 0; p < getCount(); p++) {
            Artist entry = getItem(p);

            items[p] = new ArtistItem();
            items[p].id = entry.id;
            items[p].name = entry.name;
            items[p].totalLabel = "total: " + entry.count;
        }
    }

    /**
     * Leaves zero rows and no snapshot until the list is refilled and copyItems runs again.
     */
    public void clearItems() {
        clear();
        items = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArtistHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.single_artist_entry_layout, parent, false);

            holder = new ArtistHolder(
                (ImageView) convertView.findViewById(R.id.artist_photo_view),
                (TextView) convertView.findViewById(R.id.artist_name_tv),
                (ImageView) convertView.findViewById(R.id.list_action_menu));

            convertView.setTag(holder);
        } else {
            holder = (ArtistHolder) convertView.getTag();
        }

        final ArtistItem item = items[position];

        holder.title.setText(item.name);

        // The image is looked up by the artist's name, not its id; a null result sets the
        // placeholder directly.
        final Uri uri = MediaHelper.getArtistImageUri(getContext(), item.name);
        if (uri != null) {
            Picasso.with(getContext())
                .load(uri)
                .placeholder(R.drawable.placeholder_artist)
                .transform(new CornerTransform(0f))
                .into(holder.artwork);
        } else {
            holder.artwork.setImageResource(R.drawable.placeholder_artist);
        }

        // Rebinding the listener on every call keeps a recycled row's menu pointed at the artist
        // it now shows.
        holder.menu.setOnClickListener(new ArtistClickListener(this, item));
        return convertView;
    }
}
