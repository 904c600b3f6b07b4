/*
 * Handles taps on favourites. In delete mode a tap toggles that item's selection, updates the "N
 * Selected" label and keeps the select-all button and adapter flag in step. Otherwise it
 * broadcasts the favourite's URL, opens MainActivity with the same URL under action_favorite_click
 * and closes the favourites screen.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteActivity activity;

    FavoriteItemClickListener(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.activity.adapter.isDelMode()) {
            this.activity.adapter.selectItem(position);
            this.activity.selectedCountText.setText(String.format("%d Selected", new Object[]{Integer.valueOf(this.activity.adapter.selectedCount())}));
            // With 5 favourites, reaching 4 selected clears select-all and reaching 5 sets it. Any
            // other count leaves both the button and the flag unchanged.
            if (this.activity.adapter.selectedCount() + 1 == this.activity.favoriteItems.size()) {
                this.activity.selectAllButton.setSelected(false);
                this.activity.adapter.setSelectAll(false);
            } else if (this.activity.adapter.selectedCount() == this.activity.favoriteItems.size()) {
                this.activity.selectAllButton.setSelected(true);
                this.activity.adapter.setSelectAll(true);
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.prilelor.swift.model.Item_Reporter.ACTION_FAVORITE_ITEM_CLICK");
        intent.putExtra("url", this.activity.favoriteItems.get(position).url);
        this.activity.sendBroadcast(intent);
        // The URL goes both into the broadcast above and into this explicit intent, so listeners
        // and MainActivity each receive it.
        Intent mainIntent = new Intent(this.activity, MainActivity.class);
        mainIntent.putExtra("url", this.activity.favoriteItems.get(position).url);
        mainIntent.setAction("action_favorite_click");
        this.activity.startActivity(mainIntent);
        // Finishing removes the favourites screen, so Back from MainActivity does not return to
        // it.
        this.activity.finish();
    }
}
