/*
 * Extracts audio. Before the run it picks an unused ".aac" path next to the output, or next to the
 * input when output is null. Afterwards it renames that file to a ".mp3" extension, e.g.
 * "/sd/v.mp4" gives "/sd/v.aac", then "/sd/v.mp3".
 */
package com.ellaria.media.commands;

import android.content.Context;

import com.ellaria.media.utils.MediaUtils;

public class MediaCommandExtractingAudio extends MediaCommand {

    public MediaCommandExtractingAudio(Context context) {
        super(context);
    }

    @Override
    protected void commandDidExecute(boolean success) {
        // rename output filename extension
        output = MediaUtils.renameFileExtension(output, "mp3");
    }
    
    @Override
    protected void commandWillExecute() {
        String outputPath = output;
        if( outputPath == null ) {
            outputPath = input;
        }
        outputPath = MediaUtils.removeExtension(outputPath);
        output = MediaUtils.getValidConvertedPath(outputPath, "aac");
    }

    
}
