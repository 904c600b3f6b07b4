/*
 * Snapshot of a file's attributes, read once from disk when the object is built and never
 * refreshed; a missing file gives size 0 and time 0.
 */
package com.soltanix;

import java.io.File;

/**
 * A file or folder in a list: its path and name, size in bytes, last change in milliseconds and
 * whether it is a folder.
 */
public class FileItem {
    public String filePath;
    public String name;
    public long fileSize;
    public long modifiedDate;
    public boolean isDir;

    public FileItem(File file) {
        filePath = file.getPath();
        name = file.getName();
        fileSize = file.length();
        modifiedDate = file.lastModified();
        isDir = file.isDirectory();
    }
}
