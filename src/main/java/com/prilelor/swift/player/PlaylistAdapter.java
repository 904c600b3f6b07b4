/*
 * List adapter for the tracks in PlaylistDialog. It reads the owner's items list live, so changes
 * show after notifyDataSetChanged.
 */
package com.prilelor.swift.player;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class PlaylistAdapter extends BaseAdapter {
    final PlaylistDialog owner;
    Context context;

    PlaylistAdapter(PlaylistDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public int getCount() {
        return owner.items.size();
    }

    public Object getItem(int position) {
        return owner.items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0. Rows are told apart by position only.
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated once and cache their four views in a ViewHolder tag. Recycled rows
        // reuse that holder instead of calling findViewById again.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903110, null);
            holder = new ViewHolder(this, (TextView)convertView.findViewById(2131492894), (TextView)convertView.findViewById(2131493221), (ImageView)convertView.findViewById(2131492953), (ImageView)convertView.findViewById(2131493191));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        Track track = owner.items.get(position);
        holder.titleView.setText(track.getTitle());
        holder.artistView.setText(track.getArtist());
        // Both branches set visibility and both text colors, so a recycled row never keeps the
        // highlight of the track it showed before.
        if(track.playing) {
            holder.playingIcon.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(Color.parseColor("#2071c5"));
            holder.artistView.setTextColor(Color.parseColor("#2071c5"));
        } else {
            holder.playingIcon.setVisibility(View.GONE);
            holder.titleView.setTextColor(Color.parseColor("#5d5d5d"));
            holder.artistView.setTextColor(Color.parseColor("#5d5d5d"));
        }

        // A new listener is bound on every call, so it always carries the position this row shows
        // now.
        holder.removeButton.setOnClickListener(new RemoveItemListener(this, position));
        return convertView;
    }
}
