/*
 * Turns a path into a FileTypeInfo that holds a small category code and the MIME type. The
 * isAudioType, isVideoType and isImageType checks test that code, so callers never compare the
 * private constants themselves.
 */
package com.soltanix;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

/**
 * A file's type worked out from its extension with the platform's MimeTypeMap; audio, video and
 * image come from the MIME type's prefix.
 */
public class MimeTypeHelper {

    /**
     * Category codes stored in FileTypeInfo; getFileType only ever produces these four.
     */
    private static final int OTHER = 0;
    private static final int AUDIO = 1;
    private static final int VIDEO = 2;
    private static final int IMAGE = 3;

    /** Null when the extension has no known MIME type. */
    public static FileTypeInfo getFileType(String path) {
        // The extension is lower-cased with a fixed locale, so "SONG.MP3" looks up "mp3" whatever
        // the device language.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                FilenameUtils.getExtension(path).toLowerCase(Locale.US));
        if (mimeType == null) {
            return null;
        }
        // Example: "video/mp4" gives VIDEO, and "application/pdf" gives OTHER.
        int fileType = mimeType.startsWith("audio/") ? AUDIO : mimeType.startsWith("video/") ? VIDEO
                : mimeType.startsWith("image/") ? IMAGE : OTHER;
        return new FileTypeInfo(fileType, mimeType);
    }

    public static boolean isAudioType(int fileType) {
        return fileType == AUDIO;
    }

    public static boolean isVideoType(int fileType) {
        return fileType == VIDEO;
    }

    public static boolean isImageType(int fileType) {
        return fileType == IMAGE;
    }
}
