/*
 * Passes every broadcast it receives straight to PlayerService.handleCommand. Which intents arrive
 * depends on how it is registered.
 */
package com.prilelor.swift.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ServiceReceiver extends BroadcastReceiver {
    final PlayerService service;

    ServiceReceiver(PlayerService service) {
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        this.service.handleCommand(intent);
    }
}
