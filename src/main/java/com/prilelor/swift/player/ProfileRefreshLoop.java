/*
 * Background loop that refreshes the profile screen's playback info each time the activity's
 * service wakes it.
 */
package com.prilelor.swift.player;

class ProfileRefreshLoop implements Runnable {
   final ProfileActivity activity;
   private volatile boolean stopped;

   ProfileRefreshLoop(ProfileActivity activity) {
      this.activity = activity;
      this.stopped = false;
   }

   public void stop() {
      this.stopped = true;
   }

   public void run() {
      while(!this.stopped) {
         // The refresh is posted and markLoading called while holding the monitor, so no notify
         // from the service can arrive before wait.
         synchronized(this.activity.service) {
            this.activity.runOnUiThread(new ProfileRefreshRunnable(this));
            this.activity.service.markLoading();

            try {
               // The loop ends on interrupt. Otherwise stop is seen only after the next notify.
               this.activity.service.wait();
            } catch (InterruptedException e) {
               e.printStackTrace();
               return;
            }
         }
      }

   }
}
