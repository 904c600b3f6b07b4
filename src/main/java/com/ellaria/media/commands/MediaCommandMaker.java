/*
 * Builds a MediaCommand by reflection. The command string is looked up in a table of class names
 * and the class's Context constructor is invoked. The jni, names, handler and listener are then
 * copied into the new object's public fields. Any failure is logged and yields null, which
 * MediaKit reports to the listener as err 1.
 */
package com.ellaria.media.commands;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.ellaria.media.MediaCommandListener;
import com.ellaria.media.MediaKitJni;

import java.lang.reflect.Constructor;

public class MediaCommandMaker {

    /**
     * Each row is a command string and the fully qualified class that implements it.
     */
    private static final String[][] commands = {
        { MediaCommand.COMMAND_EXTRACTINGAUDIO, "com.ellaria.media.commands.MediaCommandExtractingAudio" },
    };
    
    public static MediaCommand make(Context context, MediaKitJni jni, String command, Object object, String input, String output, Handler handler, MediaCommandListener listener) {
        String clsname = "MediaCommand";
        
        for (int i = 0; i < commands.length; i++) { 
            if( commands[i][0].equals(command) ) {
                clsname = commands[i][1];
                break;
            }
        }
        Log.d("MediaKit", "MediaCommandMake make clsname:"+clsname);
        MediaCommand cmd = null;
        try {
            Class<?> clz = Class.forName(clsname);
            Constructor<?> ctor = clz.getDeclaredConstructor(Context.class);
            // Lets a non-public constructor be called too.
            ctor.setAccessible(true);
            cmd = (MediaCommand) ctor.newInstance(context);
            cmd.jni = jni;
            cmd.command = command;
            cmd.object = object;
            cmd.input = input;
            cmd.output = output;
            cmd.handler = handler;
            cmd.listener = listener;
        } catch (Exception e) {
            Log.e("MediaKit", "MediaCommandMake can not instance command for clsname:"+clsname);
        }
        return cmd;
    }
}
