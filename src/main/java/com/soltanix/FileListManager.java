/*
 * Fragment that shows a folder listing and wires its helpers together. The SelectionManager tracks
 * the path, root, mode and selection, and it calls back through FileViewListener. refreshFileList
 * reads the folder, sorts it and hands a MatrixCursor to the FileListAdapter, while
 * FileOperationHelper does pastes and reports through FileOperationListener. Copy or move first
 * stores the selection and shows the moving bar; the paste only runs when the user confirms in the
 * folder then shown. All helpers are made in onCreateView, so setPath, the paste calls and listing
 * need the view to exist.
 */
package com.soltanix;

import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaria.android.core.SystemPaths;
import com.ellaria.android.gui.util.ToastHelper;
import com.prilelor.swift.R;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

/**
 * Page 1 of the explorer: a folder's files. It opens on the intent's folder ("root_directory"),
 * the downloads (type 1), the safebox (type 4) or the external storage; it hands back a picked
 * file, or with "pick_folder" the folder shown; and it takes copied or moved files to the folder
 * shown.
 */
public class FileListManager extends Fragment implements FileViewListener, BackHandler, FileOperationListener,
        View.OnClickListener {
    /**
     * Null until onCreateView, so setPath and showSafeBox must not run before the view exists.
     */
    private SelectionManager selectionManager;
    private FileListAdapter listAdapter;
    private IconLoader iconLoader;
    private FileOperationHelper operationHelper;
    private View rootView;
    /**
     * Files waiting for the user to confirm a paste, with pendingMove telling a move from a copy;
     * null when no paste is pending.
     */
    private ArrayList<FileItem> pendingFiles;
    private boolean pendingMove;
    /**
     * True only when picking with the pick_folder extra; files are then left out of the listing.
     */
    private boolean pickFolder;

    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    /**
     * Shows the folder, with the external storage as the root back goes up to.
     */
    public void setPath(String path) {
        selectionManager.setRootPath(FileUtils.getSdDirectory());
        selectionManager.setCurrentPath(path);
    }

    public void refresh() {
        // Before onCreateView there is no list to fill, so the call does nothing.
        if (rootView != null) {
            selectionManager.refreshFileList();
        }
    }

    /**
     * The safebox folder shown becomes the root, so back leaves it rather than going up.
     */
    public void showSafeBox() {
        selectionManager.setRootPath(selectionManager.getCurrentPath());
    }

    public void startCopy(ArrayList<FileItem> files) {
        startPaste(files, false);
    }

    public void startMove(ArrayList<FileItem> files) {
        startPaste(files, true);
    }

    /**
     * Only remembers the files and shows the confirm bar; nothing is written until
     * button_moving_confirm is pressed.
     */
    private void startPaste(ArrayList<FileItem> files, boolean move) {
        pendingFiles = files;
        pendingMove = move;
        rootView.findViewById(R.id.moving_operation_bar).setVisibility(View.VISIBLE);
    }

    private void endPaste() {
        pendingFiles = null;
        rootView.findViewById(R.id.moving_operation_bar).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileExplorerTabActivity activity = (FileExplorerTabActivity) getActivity();
        rootView = inflater.inflate(R.layout.file_explorer_list, container, false);
        selectionManager = new SelectionManager(this);
        iconLoader = new IconLoader(activity);
        operationHelper = new FileOperationHelper(this, activity);
        listAdapter = new FileListAdapter(activity, null, selectionManager, iconLoader);
        ListView list = (ListView) rootView.findViewById(R.id.file_path_list);
        list.setAdapter(listAdapter);
        list.setEmptyView(rootView.findViewById(R.id.empty_view));
        for (int id : new int[] { R.id.button_moving_confirm, R.id.button_moving_cancel, R.id.button_pick_confirm,
                R.id.button_pick_cancel }) {
            rootView.findViewById(id).setOnClickListener(this);
        }

        Intent intent = activity.getIntent();
        String action = intent.getAction();
        // PICK and GET_CONTENT both open the explorer to return a result; any other action only
        // browses.
        boolean picking = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
        selectionManager.setMode(picking ? InteractionMode.Pick : InteractionMode.View);
        pickFolder = picking && intent.getBooleanExtra("pick_folder", false);
        rootView.findViewById(R.id.pick_operation_bar).setVisibility(pickFolder ? View.VISIBLE : View.GONE);

        String sd = FileUtils.getSdDirectory();
        String root = intent.getStringExtra("root_directory");
        if (root != null) {
            // A root extra that names a file opens the file's parent folder.
            setPath(new File(root).isDirectory() ? root : new File(root).getParent());
        } else if (activity.type == 1) {
            setPath(SystemPaths.getDownloadsDirectory().getPath());
        } else if (activity.type == 4) {
            // The safebox folder is made if missing. showSafeBox must follow setPath because it
            // takes the current path as the new root.
            FileUtils.createFolder(sd, ".safebox");
            setPath(sd + File.separator + ".safebox");
            showSafeBox();
        } else {
            setPath(sd);
        }
        // Lists the starting folder; this works here because rootView was assigned above.
        refresh();
        return rootView;
    }

    @Override
    public boolean refreshFileList(String path, Event event) {
        File[] files = new File(path).listFiles();
        // listFiles returns null for a missing or unreadable folder; an empty array lists nothing
        // instead of failing.
        files = files == null ? new File[0] : files;
        final SortMethod sort = event.getSortMethod();
        // Folders first, then in the event's order (newest first by date), then by name.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                // Sorted by size, a 10-byte file comes before a 2000-byte one; with equal values,
                // or a sort other than size, date or type, names decide, ignoring case.
                int order = sort == SortMethod.size ? Long.compare(a.length(), b.length())
                        : sort == SortMethod.date ? Long.compare(b.lastModified(), a.lastModified())
                        : sort == SortMethod.type ? FilenameUtils.getExtension(a.getName()).compareToIgnoreCase(
                                FilenameUtils.getExtension(b.getName())) : 0;
                return order != 0 ? order : a.getName().compareToIgnoreCase(b.getName());
            }
        });
        MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "_data" });
        for (File file : files) {
            // Hidden files (the safebox among them) are not listed; a folder pick lists folders only.
            if (!file.getName().startsWith(".") && (!pickFolder || file.isDirectory())) {
                // The _id is the running row count, 0, 1, 2 and so on, giving each row the
                // distinct _id column that CursorAdapter needs.
                cursor.addRow(new Object[] { cursor.getCount(), file.getPath() });
            }
        }
        // changeCursor also closes the previous cursor.
        listAdapter.changeCursor(cursor);
        ((TextView) rootView.findViewById(R.id.current_path_view)).setText(getDisplayPath(path));
        FileExplorerTabActivity activity = (FileExplorerTabActivity) getActivity();
        // The action button and title depend on the listing, so both are updated after every
        // refresh.
        activity.updateActionButton();
        activity.updateTitle();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_moving_confirm) {
            // Pastes into the folder shown now, which may differ from the folder where the files
            // were selected.
            operationHelper.paste(pendingFiles, selectionManager.getCurrentPath(), pendingMove);
            endPaste();
        } else if (id == R.id.button_moving_cancel) {
            endPaste();
        } else if (id == R.id.button_pick_confirm) {
            // The pick bar only shows for folder picks, so this returns the folder being shown.
            selectionManager.pick(selectionManager.getCurrentPath());
        } else if (id == R.id.button_pick_cancel) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBack(int backType) {
        return selectionManager.onBack(backType);
    }

    @Override
    public boolean onNavigateBack(int backType) {
        return onBack(backType);
    }

    /**
     * Copy and move wait for a folder here. Back past the root closes the explorer when it was
     * opened for a pick or with backType 1, else shows the categories.
     */
    @Override
    public boolean onOperation(int id) {
        FileExplorerTabActivity activity = (FileExplorerTabActivity) getActivity();
        if (id == R.id.category_copy || id == R.id.category_move) {
            // The selection is read first because clearSelection empties it right after.
            startPaste(selectionManager.getSelectedFiles(), id == R.id.category_move);
            selectionManager.clearSelection();
            return true;
        }
        if (id == 3 && activity.backType != 1 && selectionManager.getMode() != InteractionMode.Pick) {
            activity.setCurrentTab(0);
            return true;
        }
        return false;
    }

    @Override
    public String getDisplayPath(String path) {
        String sd = FileUtils.getSdDirectory();
        // A path such as the storage root plus /DCIM is shown as the sdcard label followed by
        // /DCIM; paths outside the storage are shown unchanged, and getRealPath reverses the
        // mapping.
        return path.startsWith(sd) ? getString(R.string.sdcard) + path.substring(sd.length()) : path;
    }

    @Override
    public String getRealPath(String displayPath) {
        String sdcard = getString(R.string.sdcard);
        return displayPath.startsWith(sdcard) ? FileUtils.getSdDirectory() + displayPath.substring(sdcard.length()) : displayPath;
    }

    @Override
    public void runOnUiThread(Runnable run) {
        getActivity().runOnUiThread(run);
    }

    @Override
    public boolean isOperationSupported(int type) {
        // Every operation type is allowed on this page.
        return true;
    }

    @Override
    public Collection<FileItem> getAllFiles() {
        return listAdapter.getAllFiles();
    }

    @Override
    public FileItem getItem(int pos) {
        return listAdapter.getFileItem(pos);
    }

    @Override
    public int getItemCount() {
        return listAdapter.getCount();
    }

    @Override
    public void onFileAdded(FileItem info) {
        refresh();
    }

    @Override
    public void onFileUpdated(FileItem info) {
        refresh();
    }

    @Override
    public void onFileRemoved(FileItem info) {
        // The file is deleted here, and deleteQuietly swallows errors; the refresh then shows
        // whatever remains.
        org.apache.commons.io.FileUtils.deleteQuietly(new File(info.filePath));
        refresh();
    }

    @Override
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onEvent(Event event) {
        refresh();
    }

    @Override
    public void onDataChanged() {
        // Redraws the rows from the same cursor, for example after the selection changes, without
        // reading the folder again.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public IconLoader getIconLoader() {
        return iconLoader;
    }

    @Override
    public boolean onNavigation(String path) {
        return true;
    }

    @Override
    public void onFileChanged(String path) {
    }

    @Override
    public void onFinish() {
        refresh();
    }

    @Override
    public void onMoveToSafeBox(FileItem fileItem) {
    }

    @Override
    public void onShowToast(String message) {
        ToastHelper.showToast(getActivity(), message);
    }
}
