package com.prilelor.swift.player;

import android.os.Binder;

/**
 * Returns the PlayerService instance it was built with, so whoever receives this binder can call
 * the service directly.
 */
public class LocalBinder extends Binder {
   final PlayerService service;

   public LocalBinder(PlayerService service) {
      this.service = service;
   }

   public PlayerService getService() {
      return this.service;
   }
}
