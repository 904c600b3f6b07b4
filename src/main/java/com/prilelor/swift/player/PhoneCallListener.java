package com.prilelor.swift.player;

import android.telephony.PhoneStateListener;

/**
 * Pauses for ringing (1) and off-hook (2) calls and may resume on idle (0).
 */
class PhoneCallListener extends PhoneStateListener {
   final PlayerService service;

   PhoneCallListener(PlayerService service) {
      this.service = service;
   }

   public void onCallStateChanged(int state, String incomingNumber) {
      if(state == 1) {
         if(this.service.isPlaying()) {
            this.service.pause();
         }
      } else if(state == 0) {
         // Resumes only when getState() is 0; otherwise idle leaves playback as it is.
         if(this.service.getState() == 0) {
            this.service.togglePlayback();
         }
      } else if(state == 2) {
         if(this.service.isPlaying()) {
            this.service.pause();
         }
      }

      super.onCallStateChanged(state, incomingNumber);
   }
}
