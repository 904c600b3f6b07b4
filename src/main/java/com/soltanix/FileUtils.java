/*
 * Static helpers around the primary external storage from Environment: its path, whether it is
 * mounted and its space. They also create folders, format sizes and look up FileItems. The MIME
 * sets are public static fields that any caller can change.
 */
package com.soltanix;

import android.os.Environment;

import com.ellaria.android.gui.util.ToastHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * The external storage ("SD card") the explorer works on, and file helpers.
 */
public class FileUtils {
    /**
     * Looked up with contains, so a type must match one of these strings exactly, lowercase as
     * written.
     */
    public static Collection<String> docMimeTypes = new HashSet<String>(Arrays.asList("text/plain",
            "text/html", "application/pdf", "application/msword", "application/vnd.ms-excel",
            "application/vnd.ms-powerpoint"));
    public static String zipMimeType = "application/zip";

    public static String getSdDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean isSdCardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True when the folder exists afterwards.
     */
    public static boolean createFolder(String parent, String name) {
        File folder = new File(parent, name);
        // isDirectory is tried first, so an existing folder gives true without mkdirs; a plain
        // file of that name gives false.
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * The external storage's total (first) and free (second) bytes; null when it is not mounted.
     */
    public static LongPair getStorageSpace() {
        if (!isSdCardReady()) {
            return null;
        }
        File sd = Environment.getExternalStorageDirectory();
        LongPair space = new LongPair();
        // Both values are bytes from the File API; getFreeSpace may include space this app is not
        // allowed to use.
        space.first = sd.getTotalSpace();
        space.second = sd.getFreeSpace();
        return space;
    }

    public static String formatSize(long size) {
        return ToastHelper.formatSize(size);
    }

    /**
     * Null when nothing is at the path.
     */
    public static FileItem getFileItem(String path) {
        File file = new File(path);
        return file.exists() ? new FileItem(file) : null;
    }
}
