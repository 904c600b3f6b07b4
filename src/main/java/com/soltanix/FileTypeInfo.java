/*
 * Immutable pair returned by MimeTypeHelper; only classes in this package can create one.
 */
package com.soltanix;

/**
 * A file's media type as MimeTypeHelper numbers it, and its MIME type.
 */
public class FileTypeInfo {
    public final int fileType;
    public final String mimeType;

    FileTypeInfo(int fileType, String mimeType) {
        this.fileType = fileType;
        this.mimeType = mimeType;
    }
}
