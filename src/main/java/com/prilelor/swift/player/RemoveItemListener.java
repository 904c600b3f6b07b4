/*
 * Removes one track from the playlist dialog and from the player service, then updates the list
 * and count.
 */
package com.prilelor.swift.player;

import android.view.View;

class RemoveItemListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    final int position;

    RemoveItemListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The dialog list and the service playlist are cut at the same index, which keeps the two
        // in step.
        this.adapter.owner.items.remove(this.position);
        this.adapter.owner.service.removeAt(this.position);
        this.adapter.notifyDataSetChanged();
        // The count text is rebuilt from the new size.
        this.adapter.owner.countText.setText(this.adapter.context.getString(2131099729, new Object[]{Integer.valueOf(this.adapter.owner.items.size())}));
    }
}
