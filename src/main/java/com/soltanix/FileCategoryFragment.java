/*
 * Drives the category tab of the file explorer, which has three panes: a home pane with
 * per-category file counts and storage sizes, a list pane of files from a category query, and a
 * no-SD-card pane. viewState records the pane on screen, and pendingState keeps the pane to bring
 * back when the card returns. As the FileViewListener, refreshFileList queries categoryModel and
 * swaps the cursor in listAdapter, and the item methods read back from that adapter. Copy and move
 * hand the selected files to the host activity's FileListManager and turn the pager to page 1.
 * onCreateView must run first, because it builds the helpers that the other methods use.
 */
package com.soltanix;

import com.prilelor.swift.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilelor.swift.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Timer;

public class FileCategoryFragment extends Fragment implements FileViewListener, BackHandler {
    /**
     * Static table from the clickable tile view ids in the home layout to the category each tile
     * stands for; it covers four tiles.
     */
    static HashMap<Integer, FileCategory> viewIdToCategory = new HashMap<Integer, FileCategory>();

    static {
        viewIdToCategory.put(R.id.category_music, FileCategory.Music);
        viewIdToCategory.put(R.id.category_video, FileCategory.Video);
        viewIdToCategory.put(R.id.category_download, FileCategory.MyDownload);
        viewIdToCategory.put(R.id.category_safebox, FileCategory.SafeBox);
    }

    /**
     * Maps each entry of FileCategoryHelper.shownCategories to its index in that array; filled by
     * initCategoryModel.
     */
    private HashMap<FileCategory, Integer> categoryPositions = new HashMap<FileCategory, Integer>();
    FileListAdapter listAdapter;
    Activity hostActivity;
    Timer refreshTimer;
    FileListManager fileList;
    private View rootView;
    private SelectionManager selectionManager;
    private IconLoader iconLoader;
    /**
     * Pane currently on screen; Invalid until the first setViewState call picks a pane.
     */
    private CategoryViewState viewState = CategoryViewState.Invalid;
    /**
     * Pane to restore once the SD card is back; Invalid means there is none to restore.
     */
    private CategoryViewState pendingState = CategoryViewState.Invalid;
    /**
     * Start-up category code read from the "type" argument; applyInitialCategory uses it once and
     * resets it to 0.
     */
    private int initialType;
    private MediaScanReceiver mediaReceiver;
    private boolean loaded = false;
    View.OnClickListener clickListener = new CategoryClickListener(this);
    public FileCategoryHelper categoryModel;
    Handler refreshHandler = new RefreshHandler(this);

    private void setTextOfView(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }

    /**
     * A missing view is ignored, so the same ids can be toggled whether or not the layout holds
     * them.
     */
    private void setViewVisible(int id, boolean visible) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides every pane and the bottom bar, then shows the one pane for the new state (the
     * category list with its empty notice when the list is empty). States without a case, such as
     * Invalid, leave everything hidden. Repeating the current state is a no-op, so nothing is
     * re-hidden.
     */
    private void setViewState(CategoryViewState state) {
        if (viewState == state)
            return;
        viewState = state;

        setViewVisible(R.id.category_list, false);
        setViewVisible(R.id.category_home_pane, false);
        setViewVisible(R.id.category_empty_view, false);
        setViewVisible(R.id.category_no_sdcard, false);
        setBottomBarVisible(false);

        switch (state) {
            case Home:
                setViewVisible(R.id.category_home_pane, true);
                break;
            case Category:
                setViewVisible(R.id.category_list, true);
                setViewVisible(R.id.category_empty_view, listAdapter.getCount() == 0);
                break;
            case NoSD:
                setViewVisible(R.id.category_no_sdcard, true);
                break;
        }
    }

    /**
     * Only a change of category resets the path and reloads the list, but the header and the
     * switch to the list pane happen on every call, even for the current category.
     */
    void selectCategory(FileCategory category) {
        if (categoryModel.getCurrentCategory() != category) {
            categoryModel.setCurrentCategory(category);
            // The path is the selection manager's root ("/" from onCreateView) followed by the
            // category's title string.
            selectionManager.setCurrentPath(selectionManager.getRootPath()
                    + getString(categoryModel.getCategoryTitleId()));
            selectionManager.refreshFileList();
        }
        if (category == FileCategory.Music) {
            AppUtils.logEvent(hostActivity, "file_manager_category_click/Music", "");
            ((FileExplorerTabActivity) hostActivity).setHeaderText(getResources().getString(R.string.category_name_music));
        } else if (category == FileCategory.Picture) {
            AppUtils.logEvent(hostActivity, "file_manager_category_click/Pics", "");
            ((FileExplorerTabActivity) hostActivity).setHeaderText(getResources().getString(R.string.category_name_picture));
        } else if (category == FileCategory.Video) {
            AppUtils.logEvent(hostActivity, "file_manager_category_click/Video", "");
            ((FileExplorerTabActivity) hostActivity).setHeaderText(getResources().getString(R.string.category_name_video));
        }
        // This always lands on the list pane, so it replaces any pane chosen earlier, including
        // NoSD.
        setViewState(CategoryViewState.Category);
    }

    /**
     * Writes the count in parentheses next to the tile, e.g. 12 becomes "(12)"; categories with no
     * count view (id 0) are skipped.
     */
    private void updateCategoryCount(FileCategory category, long count) {
        int viewId = getCategoryViewId(category);
        if (viewId != 0) {
            setTextOfView(viewId, "(" + count + ")");
        }
    }

    /**
     * An empty selection does nothing; otherwise the copy starts in the file list and the pager
     * turns to page 1 so the user picks the target there.
     */
    private void copyFiles(ArrayList<FileItem> files) {
        if (files.size() != 0) {
            fileList.startCopy(files);
            ((FileExplorerTabActivity) hostActivity).pager.setCurrentItem(1);
        }
    }

    /**
     * The bottom bar belongs to the host activity's layout, not rootView, so it is looked up on
     * hostActivity and may be absent.
     */
    void setBottomBarVisible(boolean visible) {
        View bottomBar = hostActivity.findViewById(R.id.category_bottom_bar);
        if (bottomBar != null) {
            bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only Music, Video, MyDownload and SafeBox have count labels; every other category gets 0.
     */
    private static int getCategoryViewId(FileCategory category) {
        int id = 0;
        switch (category) {
            case Music:
                id = R.id.category_music_count;
                break;
            case Video:
                id = R.id.category_video_count;
                break;
            case MyDownload:
                id = R.id.category_download_count;
                break;
            case SafeBox:
                id = R.id.category_safebox_count;
                break;
        }
        return id;
    }

    private void moveFiles(ArrayList<FileItem> files) {
        if (files.size() != 0) {
            fileList.startMove(files);
            ((FileExplorerTabActivity) hostActivity).pager.setCurrentItem(1);
        }
    }

    private void setCategoryClick(int id) {
        rootView.findViewById(id).setOnClickListener(clickListener);
    }

    /**
     * Registered in onCreateView and unregistered in onDestroy, so the receiver lives as long as
     * the fragment.
     */
    private void registerMediaReceiver() {
        mediaReceiver = new MediaScanReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Android delivers media mount and scan broadcasts with a file URI as data, so without
        // this scheme the filter would not match them.
        intentFilter.addDataScheme("file");
        hostActivity.registerReceiver(mediaReceiver, intentFilter);
    }

    /**
     * Must run before updateStorageState, since refreshCategoryInfo reads categoryModel.
     */
    private void initCategoryModel() {
        categoryModel = new FileCategoryHelper(hostActivity);
        for (int i = 0; i < FileCategoryHelper.shownCategories.length; i++) {
            categoryPositions.put(FileCategoryHelper.shownCategories[i], i);
        }
    }

    /**
     * Opens the hidden ".safebox" folder under the SD directory in the file-list page, asking
     * FileUtils to create it first, then titles the header and turns to tab 1.
     */
    private void switchToSafeBox() {
        String data = FileUtils.getSdDirectory();
        String safebox = data + File.separator + ".safebox";
        FileUtils.createFolder(data, ".safebox");
        fileList.setPath(safebox);
        fileList.refresh();
        fileList.showSafeBox();
        ((FileExplorerTabActivity) hostActivity).setHeaderText(getResources().getString(R.string.category_name_safebox));
        ((FileExplorerTabActivity) hostActivity).setCurrentTab(1);
    }

    private void bindCategoryClicks() {
        setCategoryClick(R.id.category_music);
        setCategoryClick(R.id.category_video);
        setCategoryClick(R.id.category_download);
        setCategoryClick(R.id.category_safebox);
    }

    private void refreshList() {
        selectionManager.refreshFileList();
    }

    /**
     * Checks the card and picks a pane. For example, if the card goes while the list pane is
     * shown, pendingState becomes Category and NoSD shows. When the card returns, Category is
     * restored and pendingState goes back to Invalid. With nothing pending, a first call (Invalid)
     * or a return from NoSD lands on Home.
     */
    final void updateStorageState() {
        if (FileUtils.isSdCardReady()) {
            if (pendingState != CategoryViewState.Invalid) {
                setViewState(pendingState);
                pendingState = CategoryViewState.Invalid;
            } else if (viewState == CategoryViewState.Invalid
                    || viewState == CategoryViewState.NoSD) {
                setViewState(CategoryViewState.Home);
            }
            // Counts, sizes and both file lists are reloaded only while the card is ready; the
            // null checks cover calls made before those helpers exist.
            this.refreshCategoryInfo();
            if (this.selectionManager != null) {
                this.selectionManager.refreshFileList();
            }
            if (fileList != null) {
                fileList.refresh();
            }
        } else {
            // A second check while the card is still missing keeps the state from before NoSD.
            if (viewState != CategoryViewState.NoSD) {
                pendingState = viewState;
            }
            setViewState(CategoryViewState.NoSD);
        }
    }

    @Override
    public String getDisplayPath(String path) {
        // Prefixes the given path with the SD-card label string.
        return !isAdded() ? getString(R.string.sdcard) : getString(R.string.sdcard) + path;
    }

    @Override
    public void runOnUiThread(Runnable run) {
        hostActivity.runOnUiThread(run);
    }

    @Override
    public boolean isOperationSupported(int type) {
        // Only these four operation ids are reported as supported by this view.
        return type == 100 || type == 101
                || type == 105 || type == 117;
    }

    @Override
    public String getRealPath(String displayPath) {
        return "";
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

    /**
     * Shows total and free space when FileUtils returns a storage pair, then reloads the category
     * counts and writes one count label per shown category.
     */
    public void refreshCategoryInfo() {
        LongPair storage = FileUtils.getStorageSpace();
        if (storage != null) {
            String totalSdcardSize = FileUtils.formatSize(storage.first);
            String freeSdcardSize = FileUtils.formatSize(storage.second);
            setTextOfView(R.id.category_total_size, getString(
                    R.string.sd_card_total_size, totalSdcardSize));
            setTextOfView(R.id.category_avail_size, getString(
                    R.string.sd_card_avail_size, freeSdcardSize));
        }
        // The header is reset to the all-files title only while no single category is selected.
        if (categoryModel.getCurrentCategory() == FileCategory.All) {
            ((FileExplorerTabActivity) hostActivity).setHeaderText(getResources().getString(R.string.category_all_files));
        }
        categoryModel.refreshCategoryCounts();
        long totalSize = 0;
        for (FileCategory fc : FileCategoryHelper.shownCategories) {
            // MyDownload and SafeBox get no count from here and add nothing to totalSize.
            if (fc == FileCategory.MyDownload || fc == FileCategory.SafeBox)
                continue;

            CategoryInfo categoryInfo = categoryModel.getCategoryInfos().get(fc);

            updateCategoryCount(fc, categoryInfo.count);

            // Other is counted on screen but left out of the summed size of the media categories.
            if (fc != FileCategory.Other) {
                totalSize += categoryInfo.size;
            }
        }
        if (storage != null) {
            long used_size = storage.first - storage.second - totalSize;
        }
    }

    @Override
    public void onFileAdded(FileItem info) {
    }

    @Override
    public void onFileUpdated(FileItem info) {
        refreshList();
    }

    /**
     * Drops the file from the current category's data before reloading, so both the list and the
     * tile counts reflect the removal.
     */
    @Override
    public void onFileRemoved(FileItem info) {
        categoryModel.deleteFile(categoryModel.getCurrentCategory(),
                info.filePath);
        refreshList();
        refreshCategoryInfo();
    }

    @Override
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onEvent(Event event) {
        refreshList();
    }

    /**
     * May be called off the main thread, so the adapter refresh is posted to the UI thread.
     */
    @Override
    public void onDataChanged() {
        runOnUiThread(new AdapterRefreshTask(this));
    }

    @Override
    public IconLoader getIconLoader() {
        return iconLoader;
    }

    @Override
    public Context getContext() {
        return hostActivity;
    }

    /**
     * Any path sends the view back to the home pane and reports the navigation as handled.
     */
    @Override
    public boolean onNavigation(String path) {
        setViewState(CategoryViewState.Home);
        return true;
    }

    @Override
    public boolean refreshFileList(String path, Event event) {
        FileCategory category = categoryModel.getCurrentCategory();
        // These three categories are not listed through a category query here; returning false
        // leaves the adapter untouched.
        if (category == FileCategory.SafeBox || category == FileCategory.All
                || category == FileCategory.MyDownload)
            return false;

        Cursor cursor = categoryModel.queryCategory(category,
                event.getSortMethod());
        // A null cursor counts as empty and is passed to the adapter as is. The notice shows only
        // on the category pane, as a refresh comes in any state.
        boolean emptyView = (cursor == null || cursor.getCount() == 0);
        setViewVisible(R.id.category_empty_view, emptyView && viewState == CategoryViewState.Category);
        listAdapter.changeCursor(cursor);
        return true;
    }

    public boolean isHomeState() {
        return viewState == CategoryViewState.Home;
    }

    /**
     * On the home pane, or before the selection manager exists, this returns false so the activity
     * performs its default back action.
     */
    @Override
    public boolean onNavigateBack(int backType) {
        return !isHomeState() && selectionManager != null ? selectionManager
                .onBack(backType) : false;
    }

    /**
     * Same rule as onNavigateBack; FileExplorerTabActivity.onBackPressed calls this and falls back
     * to finishing when it gets false.
     */
    @Override
    public boolean onBack(int backType) {
        return !isHomeState() && selectionManager != null ? selectionManager
                .onBack(backType) : false;
    }

    @Override
    public boolean onOperation(int id) {
        // beginOperation runs for every id, including ids that end up returning false.
        selectionManager.beginOperation();
        boolean ret;
        if (id == R.id.category_copy) {
            copyFiles(selectionManager.getSelectedFiles());
            selectionManager.clearSelection();
            ret = true;
        } else if (id == R.id.category_move) {
            moveFiles(selectionManager.getSelectedFiles());
            selectionManager.clearSelection();
            ret = true;
        } else {
            switch (id) {
                // When the host was opened with backType 1 this id is declined; otherwise the
                // options menu is dropped and the view returns home under the all-files title.
                case 3:
                    if (((FileExplorerTabActivity) hostActivity).backType == 1) {
                        return false;
                    }
                    this.setHasOptionsMenu(false);
                    setViewState(CategoryViewState.Home);
                    ((FileExplorerTabActivity) hostActivity).setHeaderText(getResources().getString(R.string.category_all_files));
                    break;
                case 104:
                    copyFiles(selectionManager.getSelectedFiles());
                    selectionManager.clearSelection();
                    break;
                case 106:
                    moveFiles(selectionManager.getSelectedFiles());
                    selectionManager.clearSelection();
                    break;
                default:
                    return false;
            }
            ret = true;
        }
        return ret;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only the list of a category other than SafeBox lets the selection manager adjust the
        // menu.
        if (!isHomeState() && categoryModel.getCurrentCategory() != FileCategory.SafeBox) {
            selectionManager.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView has run, so an early visibility hint does not touch
        // views.
        if (isVisibleToUser && rootView != null) {
            updateStorageState();
        }
    }

    /**
     * Each call cancels the pending timer and starts a new one, so calls within one second
     * collapse into a single DelayedRefreshTask run 1000 ms after the last call; synchronized
     * guards the timer swap.
     */
    public synchronized void scheduleRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        refreshTimer = new Timer();
        refreshTimer.schedule(new DelayedRefreshTask(this), 1000);
    }

    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater hostInflater) {
        // The selection menu is built only on the list or favorite panes.
        if (viewState == CategoryViewState.Category
                || viewState == CategoryViewState.Favorite) {
            selectionManager.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Type 2 opens Music, type 3 opens Video, any other value stays on the chosen pane; the reset
     * to 0 keeps the choice from being applied twice.
     */
    public void applyInitialCategory() {
        if (initialType == 2) {
            selectCategory(FileCategory.Music);
        } else if (initialType == 3) {
            selectCategory(FileCategory.Video);
        }
        initialType = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 3 comes from the PIN screen once the safebox is unlocked
        if (resultCode == 3) {
            switchToSafeBox();
        }
    }

    /**
     * The order below matters: the adapter and category model must exist before updateStorageState
     * reads them, and applyInitialCategory runs last so its pane replaces the one the storage
     * check chose.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            initialType = bundle.getInt("type");
        }
        hostActivity = getActivity();
        fileList = ((FileExplorerTabActivity) hostActivity).fileListView;
        rootView = inflater.inflate(R.layout.file_category, container, false);
        rootView.findViewById(R.id.category_music_indicator).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.category_storage_info).setOnClickListener(new StorageInfoClickListener(this));
        // Reset so that the first setViewState call is not skipped when the view is rebuilt.
        viewState = CategoryViewState.Invalid;
        selectionManager = new SelectionManager(this);
        // Selections start in view mode, with "/" as the root that selectCategory builds category
        // paths on.
        selectionManager.setMode(InteractionMode.View);
        selectionManager.setRootPath("/");
        iconLoader = new IconLoader(hostActivity);
        // The adapter starts with no cursor; refreshFileList later supplies one.
        listAdapter = new FileListAdapter(hostActivity, null,
                selectionManager, iconLoader);
        ListView categoryList = (ListView) rootView
                .findViewById(R.id.category_list);
        categoryList.setAdapter(listAdapter);
        bindCategoryClicks();
        initCategoryModel();
        updateStorageState();
        registerMediaReceiver();
        applyInitialCategory();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without an attached activity there is no context to unregister from, so the receiver is
        // left as is.
        if (hostActivity != null) {
            hostActivity.unregisterReceiver(mediaReceiver);
        }
    }
}
