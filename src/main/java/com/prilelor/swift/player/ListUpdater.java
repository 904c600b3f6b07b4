/*
 * Replaces the PlaylistDialog's item list with a snapshot of tracks, then refreshes the adapter
 * and scrolls to the given selection.
 */
package com.prilelor.swift.player;

import java.util.ArrayList;
import java.util.Iterator;

class ListUpdater implements Runnable {
   final PlaylistDialog owner;
   final ArrayList items;
   final int selection;

   ListUpdater(PlaylistDialog owner, ArrayList items, int selection) {
      this.owner = owner;
      this.items = items;
      this.selection = selection;
   }

   public void run() {
      // Does nothing if the dialog's adapter or list view is not yet set.
      if(this.owner.adapter != null && this.owner.listView != null) {
         this.owner.items.clear();
         Iterator iterator = this.items.iterator();

         while(iterator.hasNext()) {
            // Every element must be a Track, or the cast throws ClassCastException.
            Track track = (Track)iterator.next();
            this.owner.items.add(track);
         }

         this.owner.adapter.notifyDataSetChanged();
         this.owner.listView.setSelection(this.selection);
      }
   }
}
