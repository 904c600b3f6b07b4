/*
 * Performs file operations with the commons-io helpers and reports through a
 * FileOperationListener. Each file that reaches the target is reported by its path, then one toast
 * and one onFinish close the paste. moveToSafeBox is a paste of a single file with move set.
 */
package com.soltanix;

import android.content.Context;

import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Renames, copies and moves files, and tells its listener what changed.
 */
public class FileOperationHelper {
    private final FileOperationListener listener;
    private final Context context;

    public FileOperationHelper(FileOperationListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Renames the file within its folder. A name that is taken, or a failed rename, gives false.
     */
    public boolean rename(FileItem item, String name) {
        File file = new File(item.filePath);
        File target = new File(file.getParentFile(), name);
        // A name with a separator would leave the folder, so it is refused; exists is checked
        // first because renameTo may replace an existing target on some systems.
        if (name.contains(File.separator) || target.exists() || !file.renameTo(target)) {
            return false;
        }
        // The item is changed in place, so callers holding it see the new path.
        item.filePath = target.getPath();
        listener.onFileChanged(target.getPath());
        return true;
    }

    /**
     * Copies, or moves, the files into the folder; a name already there is not overwritten. Shows
     * the outcome and reports the end. True when every file got there.
     */
    public boolean paste(ArrayList<FileItem> files, String folder, boolean move) {
        boolean done = true;
        File target = new File(folder);
        for (FileItem item : files) {
            File file = new File(item.filePath);
            try {
                if (move) {
                    // The true argument creates the target folder if needed; moving onto a name
                    // already in the target throws.
                    org.apache.commons.io.FileUtils.moveToDirectory(file, target, true);
                } else if (file.isDirectory()) {
                    org.apache.commons.io.FileUtils.copyDirectoryToDirectory(file, target);
                } else if (new File(target, file.getName()).exists()) {
                    // Thrown here so the existing file is kept and this file counts as failed,
                    // like any other IOException.
                    throw new IOException(file.getName() + " exists in " + folder);
                } else {
                    org.apache.commons.io.FileUtils.copyFileToDirectory(file, target);
                }
                listener.onFileChanged(new File(target, file.getName()).getPath());
            } catch (IOException e) {
                Log.logError("FileOperationHelper paste failed: " + e);
                done = false;
            }
        }
        listener.onShowToast(context.getString(done ? R.string.toast_move_success : R.string.toast_move_failed));
        listener.onFinish();
        return done;
    }

    /**
     * Moves the file into the safebox folder and, when it got there, tells the listener.
     */
    public boolean moveToSafeBox(FileItem item, String safeBox) {
        ArrayList<FileItem> files = new ArrayList<FileItem>();
        files.add(item);
        boolean moved = paste(files, safeBox, true);
        if (moved) {
            listener.onMoveToSafeBox(item);
        }
        return moved;
    }
}
