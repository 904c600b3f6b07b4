/*
 * Runs updatePlaybackInfo on the activity of the loop that posted it.
 */
package com.prilelor.swift.player;

class ProfileRefreshRunnable implements Runnable {
   final ProfileRefreshLoop loop;

   ProfileRefreshRunnable(ProfileRefreshLoop loop) {
      this.loop = loop;
   }

   public void run() {
      this.loop.activity.updatePlaybackInfo();
   }
}
