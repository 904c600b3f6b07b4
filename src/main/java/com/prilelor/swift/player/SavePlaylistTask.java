/*
 * Writes every track of the service's playlist into the database through PlayListDao, one row per
 * track, in list order.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.model.db.PlayListDao;
import com.prilelor.swift.model.db.PlayListTable;

class SavePlaylistTask implements Runnable {
   final PlayerService service;

   SavePlaylistTask(PlayerService service) {
      this.service = service;
   }

   public void run() {
      PlayListDao dao = new PlayListDao(this.service);

      for(int i = 0; i < this.service.playlist.size(); ++i) {
         PlayListTable table = new PlayListTable();
         Track track = this.service.playlist.get(i);
         table.path = track.path;
         table.album = track.album;
         // Track title is stored as name and artist as singer.
         table.name = track.title;
         table.duration = track.duration;
         table.singer = track.artist;
         // Every row is written with type 1.
         table.type = 1;
         dao.create(table);
      }

   }
}
