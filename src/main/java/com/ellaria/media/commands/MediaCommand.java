/*
 * Base command run on the execute thread. run calls the commandWillExecute hook, posts the start
 * callback, hands itself to MediaKitJni.runCommand, calls commandDidExecute, and posts the finish
 * callback when the native result is 0. Subclasses use the two hooks to adjust output before and
 * after the native call. Every listener callback is posted to handler, so none runs on the execute
 * thread, and all are skipped when handler or listener is null.
 */
package com.ellaria.media.commands;

import android.content.Context;
import android.os.Handler;

import com.ellaria.media.MediaCommandListener;
import com.ellaria.media.MediaKitJni;

public class MediaCommand implements Runnable {

    public static final String COMMAND_EXTRACTINGAUDIO = "extracting_audio";
    
    public Context context;
    
    public MediaKitJni jni;
    public MediaCommandListener listener;
    public Handler handler;
    public String command;
    public Object object;
    public String input;
    public String output;
    
    
    public MediaCommand(Context context) {
        this.context = context;
    }
    
    protected void commandWillExecute() {
    }
    
    protected void commandDidExecute(boolean success) {
    }
    
    /**
     * Reached through MediaKitJni.executedError while the command runs; the error code and message
     * become the onMediaCommandOver arguments.
     */
    public void notifyError(final int err, final String msg) {
        if( handler != null && listener != null ) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMediaCommandOver(object, input, output, err, msg);
                }
            });
        }
    }
    
    public void notifyProgress(final int progress) {
        if( handler != null && listener != null ) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMediaCommandProgress(object, input, progress);
                }
            });
        }
    }
    
    @Override
    public void run() {
        commandWillExecute();
        if( handler != null && listener != null ) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMediaCommandStart(object, input);
                }
            });
        }
        
        // Blocks this thread until the native call returns; 0 means success.
        final int result = jni.runCommand(this);
        
        boolean success = false;
        if( result == 0 ) {
            success = true;
        }
        commandDidExecute(success);
        if( handler != null && listener != null ) {
            if( success ) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports output as already changed by commandDidExecute.
                        listener.onMediaCommandOver(object, input, output, result, null);
                    }
                });
            }
        }
    }
}
