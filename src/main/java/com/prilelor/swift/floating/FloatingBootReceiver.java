/*
 * Broadcast receiver that starts FloatingService unless the floating switch preference has been
 * turned off.
 */
package com.prilelor.swift.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.prilelor.swift.util.Utils;

public class FloatingBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing preference counts as enabled, so the service also starts when the switch was
        // never set.
        boolean floatingEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("com.prilelor.swift.prefs.floating_switch", true);
        Utils.Log.logDebug("FloatingBootReceiver onReceive floatingEnabled:" + floatingEnabled);
        if (floatingEnabled) {
            Intent intentService = new Intent();
            intentService.setClass(context, FloatingService.class);
            context.startService(intentService);
        }
    }
}
