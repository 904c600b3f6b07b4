/*
 * Background loop that repaints the now-playing UI each time PlayerService wakes it.
 */
package com.prilelor.swift.player;

class PlayerRefreshLoop implements Runnable {
   final PlayBrowserActivity activity;
   private volatile boolean stopped;

   PlayerRefreshLoop(PlayBrowserActivity activity) {
      this.activity = activity;
      this.stopped = false;
   }

   public void stop() {
      this.stopped = true;
   }

   public void run() {
      while(!this.stopped) {
         // Holding the service's monitor lets the loop post the refresh, call markLoading and wait
         // without a notify being missed in between.
         synchronized(this.activity.playerService) {
            this.activity.runOnUiThread(new PlayerRefreshRunnable(this));
            this.activity.playerService.markLoading();

            try {
               // wait releases the monitor until the service notifies. A call to stop takes effect
               // only after the next wake-up, and an interrupt ends the loop at once.
               this.activity.playerService.wait();
            } catch (InterruptedException e) {
               e.printStackTrace();
               return;
            }
         }
      }

   }
}
