package com.prilelor.swift.player;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Pauses for ringing (1) and off-hook (2) calls and resumes on idle (0) what a call paused.
 */
class PhoneCallListener extends PhoneStateListener {
   final PlayerService service;
   // Set when a call paused playback, so that idle resumes only that pause.
   private boolean pausedByCall;

   PhoneCallListener(PlayerService service) {
      this.service = service;
   }

   public void onCallStateChanged(int state, String incomingNumber) {
      if(state == TelephonyManager.CALL_STATE_RINGING) {
         if(this.service.isPlaying()) {
            this.service.pause();
            this.pausedByCall = true;
         }
      } else if(state == TelephonyManager.CALL_STATE_IDLE) {
         // Resumes only a call's pause, and only when getState() is still 0; otherwise idle leaves
         // playback as it is.
         if(this.pausedByCall && this.service.getState() == 0) {
            this.service.togglePlayback();
         }
         this.pausedByCall = false;
      } else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
         if(this.service.isPlaying()) {
            this.service.pause();
            this.pausedByCall = true;
         }
      }

      super.onCallStateChanged(state, incomingNumber);
   }
}
