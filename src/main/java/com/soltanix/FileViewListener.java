/*
 * Lets the SelectionManager work without knowing the page's views. The page maps paths between
 * display and real forms, exposes its rows and views, and receives change, back and operation
 * callbacks.
 */
package com.soltanix;

import android.content.Context;
import android.view.View;

import java.util.Collection;

/**
 * A list page as its SelectionManager sees it. Operation ids: 3 is back past the page's root,
 * R.id.category_copy and R.id.category_move act on the selection.
 */
public interface FileViewListener {
    String getDisplayPath(String path);

    /**
     * Must undo getDisplayPath, so a path that was shown turns back into the same file path.
     */
    String getRealPath(String displayPath);

    void runOnUiThread(Runnable run);

    boolean isOperationSupported(int type);

    Collection<FileItem> getAllFiles();

    FileItem getItem(int pos);

    int getItemCount();

    void onFileAdded(FileItem info);

    void onFileUpdated(FileItem info);

    /** The selected file is to be deleted: the page deletes it and lists again. */
    void onFileRemoved(FileItem info);

    View findView(int id);

    void onEvent(Event event);

    void onDataChanged();

    IconLoader getIconLoader();

    Context getContext();

    boolean onNavigation(String path);

    /** Lists the path's files; false when the page does not list this view. */
    boolean refreshFileList(String path, Event event);

    boolean onNavigateBack(int backType);

    boolean onOperation(int id);
}
