/*
 * Keeps a page's root and current folder, its sort order and its selection, and reports each
 * change back through its FileViewListener. Navigation sets the path, clears the selection, tells
 * the listener, then asks it to reload the folder with the current sort. A selection change also
 * updates the tab activity's action button and count when the page lives in that activity.
 * onCreateOptionsMenu and onPrepareOptionsMenu build the menus, and both sort and operation items
 * come back to onMenuItemClick.
 */
package com.soltanix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.ellaria.android.core.SystemPaths;
import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A list page's path, order and selected files. It turns the page's taps, back presses and menu
 * items into calls on the page (its FileViewListener).
 */
public class SelectionManager implements MenuItem.OnMenuItemClickListener {
    /**
     * Menu groups: sort items use the SortMethod ordinal as their id, so onMenuItemClick can turn
     * the id back into the method; operation items are rebuilt on each prepare.
     */
    private static final int GROUP_SORT = 1;
    private static final int GROUP_OPERATION = 2;
    /**
     * Indexed by SortMethod ordinal, so its order must match the enum's: name, size, date, type.
     */
    private static final int[] SORT_TITLES = { R.string.menu_item_sort_name, R.string.menu_item_sort_size,
            R.string.menu_item_sort_date, R.string.menu_item_sort_type };

    private final FileViewListener listener;
    /**
     * An insertion-ordered map keyed by path: getSelectedFiles returns files in the order they
     * were selected, and each path appears at most once.
     */
    private final LinkedHashMap<String, FileItem> selected = new LinkedHashMap<String, FileItem>();
    private InteractionMode mode = InteractionMode.View;
    private SortMethod sortMethod = SortMethod.name;
    /**
     * Both start at "/"; setRootPath moves the current path too, so onBack climbs only within the
     * new root.
     */
    private String rootPath = "/";
    private String currentPath = "/";

    public SelectionManager(FileViewListener listener) {
        this.listener = listener;
    }

    public void setMode(InteractionMode mode) {
        this.mode = mode;
    }

    public InteractionMode getMode() {
        return mode;
    }

    public void setRootPath(String path) {
        rootPath = path;
        currentPath = path;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setCurrentPath(String path) {
        currentPath = path;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public void refreshFileList() {
        listener.refreshFileList(currentPath, new Event(sortMethod));
    }

    public boolean isSafeBoxView() {
        // True for the safebox folder itself and for anything below it, since only a prefix is
        // compared.
        return currentPath.startsWith(FileUtils.getSdDirectory() + File.separator + ".safebox");
    }

    public boolean isDownloadView() {
        // Only the downloads folder itself matches, not its subfolders, because equals is used.
        return currentPath.equals(SystemPaths.getDownloadsDirectory().getPath());
    }

    /**
     * Moves the file into the ".safebox" folder of the external storage.
     */
    public static boolean moveToSafeBox(Context context, FileOperationHelper helper, File file) {
        String sd = FileUtils.getSdDirectory();
        // The folder is created before the move, so the first move has a target.
        FileUtils.createFolder(sd, ".safebox");
        return helper.moveToSafeBox(new FileItem(file), sd + File.separator + ".safebox");
    }

    /**
     * A tapped row: a folder opens; a file is handed back when picking, else opened in a viewer.
     */
    public void onItemClick(FileItem item) {
        if (item.isDir) {
            navigate(item.filePath);
        } else if (mode == InteractionMode.Pick) {
            // Files are returned as a file: URI string, which pick parses back into a Uri.
            pick(Uri.fromFile(new File(item.filePath)).toString());
        } else {
            ArrayList<FileItem> files = new ArrayList<FileItem>();
            files.add(item);
            // A view intent for a single file; when no app can handle it, the tap only logs.
            try {
                listener.getContext().startActivity(FileIntents.buildViewIntent(files));
            } catch (ActivityNotFoundException e) {
                Log.logError("SelectionManager no viewer for " + item.filePath);
            }
        }
    }

    /**
     * Ends the explorer with the path as the result's data: a picked file comes as a file: URI, a
     * picked folder as a plain path.
     */
    public void pick(String path) {
        Activity activity = (Activity) listener.getContext();
        // The result carries only the data URI, and finish closes the explorer so the caller gets
        // it.
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(path)));
        activity.finish();
    }

    public void navigate(String path) {
        currentPath = path;
        // The selection is cleared before the reload, so paths chosen in the old folder never show
        // as selected in the new one.
        clearSelection();
        listener.onNavigation(path);
        refreshFileList();
    }

    /**
     * Back drops the selection first, then goes up a folder within the root; past that the page
     * decides (operation 3).
     */
    public boolean onBack(int backType) {
        if (!selected.isEmpty()) {
            clearSelection();
            return true;
        }
        // The comparison uses the root plus a separator, so at the root itself the step up is
        // skipped; for example, with root /sdcard, current /sdcard/Music goes up to /sdcard, while
        // current /sdcard falls through to the listener.
        if (currentPath.startsWith(rootPath + File.separator) && new File(currentPath).isDirectory()) {
            navigate(new File(currentPath).getParent());
            return true;
        }
        return listener.onOperation(3);
    }

    public void toggleSelection(FileItem item) {
        // remove returns the old entry, so one call both tests and unselects; null means the file
        // was not selected, and it is added.
        if (selected.remove(item.filePath) == null) {
            selected.put(item.filePath, item);
        }
        selectionChanged();
    }

    public boolean isSelected(FileItem item) {
        return selected.containsKey(item.filePath);
    }

    public ArrayList<FileItem> getSelectedFiles() {
        // Returns a copy, so callers can change the list without touching the selection.
        return new ArrayList<FileItem>(selected.values());
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public void clearSelection() {
        selected.clear();
        selectionChanged();
    }

    private void selectionChanged() {
        listener.onDataChanged();
        // Only a tab activity has an action button and a count; any other host gets just the data
        // change.
        if (listener.getContext() instanceof FileExplorerTabActivity) {
            FileExplorerTabActivity activity = (FileExplorerTabActivity) listener.getContext();
            activity.updateActionButton();
            activity.updateSelectedCount();
        }
    }

    /**
     * An operation on the selection starts: the action button's menu is done.
     */
    public void beginOperation() {
        if (listener.getContext() instanceof FileExplorerTabActivity) {
            ((FileExplorerTabActivity) listener.getContext()).setActionButtonSelected(false);
        }
    }

    public void onCreateOptionsMenu(Menu menu) {
        SubMenu sort = menu.addSubMenu(R.string.menu_item_sort);
        for (SortMethod method : SortMethod.values()) {
            // The item id is the ordinal; for example, date gets id 2 and the title
            // SORT_TITLES[2].
            sort.add(GROUP_SORT, method.ordinal(), 0, SORT_TITLES[method.ordinal()]).setOnMenuItemClickListener(this);
        }
    }

    /**
     * Copy, move and delete, while files are selected.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        // The group is removed first so that repeated prepares don't add the operations twice, and
        // so that they vanish once the selection is empty.
        menu.removeGroup(GROUP_OPERATION);
        if (!selected.isEmpty()) {
            menu.add(GROUP_OPERATION, R.id.category_copy, 0, R.string.operation_copy).setOnMenuItemClickListener(this);
            menu.add(GROUP_OPERATION, R.id.category_move, 1, R.string.operation_move).setOnMenuItemClickListener(this);
            menu.add(GROUP_OPERATION, R.id.menu_delete, 2, R.string.operation_delete).setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getGroupId() == GROUP_SORT) {
            // The id is turned back into a method by ordinal, and the new order goes to the page
            // as an event rather than as a refresh.
            sortMethod = SortMethod.values()[item.getItemId()];
            listener.onEvent(new Event(sortMethod));
            return true;
        }
        if (item.getItemId() == R.id.menu_delete) {
            // Loops over a copy of the selection, so the map is not walked while it might change;
            // the selection is cleared once every file has been reported.
            for (FileItem file : getSelectedFiles()) {
                listener.onFileRemoved(file);
            }
            clearSelection();
            return true;
        }
        // Copy, move and any other item go to the page by their id, and the page's answer becomes
        // the click result.
        return listener.onOperation(item.getItemId());
    }
}
