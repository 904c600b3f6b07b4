/*
 * Bridges Java to the native media library. The command, input and output of a MediaCommand are
 * passed to native execute. Error and progress reports arriving through executedError and
 * executedProgress are forwarded to whichever command is currently running.
 */
package com.ellaria.media;

import android.util.Log;

import com.ellaria.media.commands.MediaCommand;

public class MediaKitJni {
    /**
     * Set only for the duration of runCommand, so reports outside a run are logged and dropped.
     */
    private MediaCommand mCommandRunning = null;
    
    public MediaKitJni() {
    }
    
    static {
        try {
            System.loadLibrary("ijkffmpeg");
            System.loadLibrary("mediakitjni");
        } catch(Exception | UnsatisfiedLinkError e) {
            Log.e("MediaKit", "MediaKitJni can not load library e:"+e);
            e.printStackTrace();
        }
    }
    
    public native int execute(String [] args);
    
    public void executedError(int err, String msg) {
        Log.d("MediaKit", "MediaKitJni executedError err:"+err+", msg:"+msg);
        if( mCommandRunning != null ) {
            mCommandRunning.notifyError(err, msg);
        }
    }
    
    public void executedProgress(int percent) {
        Log.d("MediaKit", "MediaKitJni executedCallback progress:"+percent);
        if( mCommandRunning != null ) {
            mCommandRunning.notifyProgress(percent);
        }
    }
    
    public int runCommand(MediaCommand command) {
        int result = 0;
        String [] args = new String[3];
        args[0] = command.command;
        args[1] = command.input;
        args[2] = command.output;
        mCommandRunning = command;
        try {
            // A thrown Exception leaves result at 0, the value MediaCommand treats as success.
            result = execute(args);
        } catch(Exception e) {
            Log.e("MediaKit", "runCommand native met an exception e:"+e);
        }
        mCommandRunning = null;
        
        return result;
    }
}
