/*
 * Callbacks for one media command's life: queued, started, progress as a percent, and finished
 * with output path, error code and message.
 */
package com.ellaria.media;

public interface MediaCommandListener {

    public void onMediaCommandQueued(Object object, String input);
    
    public void onMediaCommandStart(Object object, String input);
    
    public void onMediaCommandProgress(Object object, String input, int percent);
    
    public void onMediaCommandOver(Object object, String input, String output, int err, String errmsg);
}
