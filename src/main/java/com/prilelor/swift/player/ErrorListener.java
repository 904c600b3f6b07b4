/*
 * Handles any MediaPlayer error by calling skipTo with the current index.
 */
package com.prilelor.swift.player;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
   final PlayerService service;

   ErrorListener(PlayerService service) {
      this.service = service;
   }

   public boolean onError(MediaPlayer player, int what, int extra) {
      this.service.skipTo(this.service.currentIndex);
      // Returning true marks the error as handled, so MediaPlayer does not also call the
      // completion listener.
      return true;
   }
}
