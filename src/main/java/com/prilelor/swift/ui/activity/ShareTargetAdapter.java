/*
 * List adapter that shows ShareActivity's shareTargets as icon-and-title rows. It reads the list
 * live on every call, so changes show once the data set is notified. Rows use a view holder: a new
 * row is inflated with a ShareTargetViewHolder in its tag, and recycled rows reuse that holder
 * instead of searching for views again.
 */
package com.prilelor.swift.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.R;

class ShareTargetAdapter extends BaseAdapter {
    final ShareActivity activity;

    ShareTargetAdapter(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public int getCount() {
        return this.activity.shareTargets.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.shareTargets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart. ShareItemClickListener uses the
        // position instead.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ShareTargetViewHolder shareTargetViewHolder;
        if (view == null) {
            // Inflated with no parent, so the layout's root layout params are not applied from the
            // XML.
            view = LayoutInflater.from(this.activity.appContext).inflate(R.layout.expand_menu_list_item, null);
            shareTargetViewHolder = new ShareTargetViewHolder(this.activity);
            shareTargetViewHolder.title = (TextView) view.findViewById(R.id.title);
            shareTargetViewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            view.setTag(shareTargetViewHolder);
        } else {
            shareTargetViewHolder = (ShareTargetViewHolder) view.getTag();
        }
        ShareTarget shareTarget = this.activity.shareTargets.get(position);
        // Both are set on every bind, so a target without an icon clears the recycled row's icon.
        shareTargetViewHolder.icon.setImageDrawable(shareTarget.icon);
        shareTargetViewHolder.title.setText(shareTarget.label);
        return view;
    }
}
