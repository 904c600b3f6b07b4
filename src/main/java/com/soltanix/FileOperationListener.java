/*
 * Callbacks for FileOperationHelper, each called on the same thread that ran the operation.
 */
package com.soltanix;

/**
 * Told by FileOperationHelper of each file it wrote, of the end of an operation, of a file moved
 * into the safebox and of the message to show.
 */
public interface FileOperationListener {
    void onFileChanged(String path);

    void onFinish();

    void onMoveToSafeBox(FileItem fileItem);

    void onShowToast(String message);
}
