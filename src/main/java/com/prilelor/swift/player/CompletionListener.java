/*
 * Picks the next track when MediaPlayer finishes one, using the service's repeatMode,
 * currentIndex, playlist and random.
 */
package com.prilelor.swift.player;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
   final PlayerService service;

   CompletionListener(PlayerService service) {
      this.service = service;
   }

   public void onCompletion(MediaPlayer player) {
      if(this.service.repeatMode == 1) {
         // With repeatMode 1, the last index wraps to 0; for example, size 5 and index 4 plays
         // index 0. Any other index advances with next().
         if(this.service.currentIndex == this.service.playlist.size() - 1) {
            this.service.playIndex(0, false);
         } else {
            this.service.next();
         }
      } else if(this.service.repeatMode == 2) {
         this.service.playIndex(this.service.currentIndex, false);
      } else if(this.service.playlist.size() > 0) {
         // Any other mode plays a random index from 0 to size-1. An empty list plays nothing.
         this.service.playIndex(this.service.random.nextInt(this.service.playlist.size()), false);
      }

   }
}
