/*
 * Runs updateNowPlaying on the activity of the loop that posted it.
 */
package com.prilelor.swift.player;

class PlayerRefreshRunnable implements Runnable {
   final PlayerRefreshLoop loop;

   PlayerRefreshRunnable(PlayerRefreshLoop loop) {
      this.loop = loop;
   }

   public void run() {
      this.loop.activity.updateNowPlaying();
   }
}
