/*
 * Runs media commands one at a time on a single background HandlerThread and reports their
 * progress to the caller. getInstance lazily builds the shared instance, whose constructor starts
 * the thread and the native bridge. initialize must then supply the application Context and the
 * Handler on which every listener callback is posted. A request is turned into a command object by
 * MediaCommandMaker and posted to the execute thread, so commands run in the order they were
 * submitted. deinitialize stops the thread and drops the shared instance.
 */
package com.ellaria.media;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ellaria.media.commands.MediaCommand;
import com.ellaria.media.commands.MediaCommandMaker;

public class MediaKit {
    private static MediaKit sMediaKit = null;
    
    private Context mAppContext;
    private MediaKitJni mJni;
    private HandlerThread mExecuteThread;
    private Handler mExecuteWorker;
    private Handler mReportWorker;
    
    public static MediaKit getInstance() {
        synchronized (MediaKit.class) {
            if (sMediaKit == null) {
                sMediaKit = new MediaKit();
            }
        }
        
        return sMediaKit;
    }
    
    private MediaKit() {
        mExecuteThread = new HandlerThread("mediakit-thread", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        mExecuteThread.start();
        mExecuteWorker = new Handler(mExecuteThread.getLooper());
        mJni = new MediaKitJni();
    }
    
    /**
     * Keeps only the text before the first "/video", e.g. "open failed /video/a.mp4" becomes "open
     * failed ". A match at index 0 leaves the message whole, and null or empty input gives null.
     */
    public static String parseErrorReason(String msg) {
        if( msg != null && msg.length() > 0) {
            int offset = msg.indexOf("/video");
            if( offset > 0) {
                msg = msg.substring(0, offset);
            }
        } else {
            msg = null;
        }
        return msg;
    }
    
    public void initialize(Context appContext, Handler reportWorker) {
        mAppContext = appContext;
        mReportWorker = reportWorker;
    }
    
    public void deinitialize() {
        // The execute thread quits, dropping commands not yet run. The next getInstance call
        // builds a fresh instance with its own thread, which needs initialize again.
        mExecuteThread.quit();
        sMediaKit = null;
    }
    
    private void MediaCommand_Common(final Object object, final String input, final String output, final MediaCommandListener listener) {
        MediaCommand command = MediaCommandMaker.make(mAppContext, mJni, MediaCommand.COMMAND_EXTRACTINGAUDIO, object, input, output, mReportWorker, listener);
        // When no command can be built, the listener gets onMediaCommandOver with err 1 and no
        // message, and nothing is queued.
        if( command == null ) {
            // notify immediately result
            if( mReportWorker != null && listener != null ) {
                mReportWorker.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMediaCommandOver(object, input, output, 1, null);
                    }
                });
            }
            
            return;
        }
        // The command runs later on the execute thread, while the queued callback goes to the
        // report Handler.
        mExecuteWorker.post(command);
        if( mReportWorker != null && listener != null ) {
            mReportWorker.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMediaCommandQueued(object, input);
                }
            });
        }
    }
    
    public void MediaCommand_ExtractingAudio(final Object object, final String input, final String output, final MediaCommandListener listener) {
        MediaCommand_Common(object, input, output, listener);
    }
}
