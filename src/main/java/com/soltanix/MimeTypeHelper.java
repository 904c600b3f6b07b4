package com.soltanix;

import android.media.MediaFile;

/**
 * The platform's media file table (android.media.MediaFile) under the names the explorer uses.
 */
public class MimeTypeHelper {

    /** Null when the extension is not a known media or document type. */
    public static FileTypeInfo getFileType(String path) {
        MediaFile.MediaFileType type = MediaFile.getFileType(path);
        return type == null ? null : new FileTypeInfo(type.fileType, type.mimeType);
    }

    public static boolean isAudioType(int fileType) {
        return MediaFile.isAudioFileType(fileType);
    }

    public static boolean isVideoType(int fileType) {
        return MediaFile.isVideoFileType(fileType);
    }

    public static boolean isImageType(int fileType) {
        return MediaFile.isImageFileType(fileType);
    }
}
