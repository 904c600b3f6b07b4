/*
 * Wraps a caller's ServiceConnection so that each connection to PlayerService first updates
 * MediaHelper.playerService and then informs the caller. The context that bound is kept so
 * unbinding can use it.
 */
package com.prilelor.swift.player.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prilelor.swift.player.LocalBinder;

/**
 * What MediaHelper.bindToService returns: the binding of one caller to PlayerService. It keeps
 * MediaHelper.playerService set while bound and passes the connection on to the caller.
 */
public class ServiceToken implements ServiceConnection {
    /**
     * Package-private so MediaHelper.unbindFromService can unbind through the same context that
     * bound.
     */
    final Context context;
    private final ServiceConnection callback;

    ServiceToken(Context context, ServiceConnection callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast to LocalBinder, so this works only for an in-process binding. The
        // field is set before the callback runs, so the caller can already use MediaHelper's queue
        // calls in onServiceConnected.
        MediaHelper.playerService = ((LocalBinder) binder).getService();
        if (callback != null)
            callback.onServiceConnected(name, binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The shared field is cleared whichever token disconnects. After that, queue calls do
        // nothing until a connection sets it again.
        MediaHelper.playerService = null;
        if (callback != null)
            callback.onServiceDisconnected(name);
    }
}
