/*
 * Empties the player's queue in the service, then mirrors that in the owning PlaylistDialog's item
 * list, adapter and count label.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.view.View;

class ClearPlaylistListener implements View.OnClickListener {

        /**
         * Clear the playlist and reset the list and its count
         */
        @Override
        public final void onClick(final View view) {
            // The service is cleared first, then the dialog's own copy, so the count shown here is
            // always 0.
            owner.service.clearPlaylist();
            owner.items.clear();
            owner.adapter.notifyDataSetChanged();
            owner.countText.setText(owner.context.getString(R.string.dialog_title_list_num,
                    owner.items.size()));
        }

        final PlaylistDialog owner;

         ClearPlaylistListener(PlaylistDialog d) {
            owner = d;
        }
    }
