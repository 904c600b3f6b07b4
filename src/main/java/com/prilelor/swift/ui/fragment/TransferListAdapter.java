/*
 * Binds the filtered, sorted transfer list into the fragment's ListView and handles every
 * interaction on its rows: tapping to open or select, long-pressing to enter selection mode, the
 * per-row state button, and the info button's popup menu. A menu choice remembers its row in
 * mActioningTransfer and passes the storage permission check through MenuPermissionCallback. It is
 * then carried out in onMenuItemClickImpl, which opens folders or files, moves to the safe box,
 * deletes, renames or extracts audio. mSelectedList and mIsSelecting are shared with
 * FragmentDownload and DeleteClickListener for bulk deletes, and on the completed list at most one
 * row shows a convert tip, chosen again after every updateList.
 */
package com.prilelor.swift.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.soltanix.FileExplorerTabActivity;
import com.soltanix.FileIntents;
import com.soltanix.FileItem;
import com.soltanix.FileOperationHelper;
import com.soltanix.FileOperationListener;
import com.soltanix.FileUtils;
import com.soltanix.RenameCallback;
import com.soltanix.RenameDialog;
import com.soltanix.SelectionManager;
import com.prilelor.swift.R;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.activity.ActivityDownloadDetail;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.gui.download.ClipboardTransfer;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.MultiTransfer;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.media.MediaKit;
import com.ellaria.task.DownloadTask;
import com.ellaria.util.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class TransferListAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, PopupMenu.OnMenuItemClickListener, FileOperationListener {
    final FragmentDownload fragment;
    Context mContext;
    FileOperationHelper mFileOperationHelper;
    /**
     * True while rows show select boxes; taps then toggle membership in mSelectedList instead of
     * opening the transfer.
     */
    boolean mIsSelecting;
    /**
     * Transfers picked for bulk delete; membership is tested with indexOf, so equals decides it.
     */
    List<Transfer> mSelectedList;
    /**
     * The row whose info button or tip was tapped last; every menu action works on it.
     */
    private Transfer mActioningTransfer;
    private ConfigModel mAppConfig;
    private DownloadCategory mCategory;
    /**
     * Read once from the config at construction; turns on the convert tip and the convert menu
     * entry.
     */
    private boolean mIsConvertEnabled;
    private List<Transfer> mList;
    private ListView mListView;
    /**
     * The one row allowed to show the convert tip, cleared by updateList and picked again during
     * binding.
     */
    private Transfer mTippingTransfer;

    public TransferListAdapter(FragmentDownload fragment, Context context, ListView listview, DownloadCategory category) {
        super();
        this.fragment = fragment;
        mContext = context;
        mListView = listview;
        mCategory = category;
        mIsSelecting = false;
        mSelectedList = new ArrayList<Transfer>();
        // getConfigModel must return non-null here, since its convert flag is read right away.
        mAppConfig = fragment.mModel.getConfigModel();
        mIsConvertEnabled = mAppConfig.isConvertToMp3Enabled();
        mFileOperationHelper = new FileOperationHelper(this, mContext);
        // The adapter registers itself as the list's click and long-click handler and as its data
        // source, so the list is live as soon as the adapter is built.
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setAdapter(this);
    }

    /**
     * Sets and saves convertTipDisabled, then zooms the tip out if it is showing; the next row
     * binding keeps it INVISIBLE because the flag is set.
     */
    private void disableConvertTip(final View tip) {
        mAppConfig.runtimes.convertTipDisabled = true;
        mAppConfig.saveRuntimes(mAppConfig.runtimes);

        if (tip.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.ZoomOut)
                    .interpolate(new AccelerateInterpolator())
                    .duration(400L)
                    .withListener(new EmptyAnimatorListener(this))
                    .playOn(tip);
        }
    }

    /**
     * Runs a popup-menu action on mActioningTransfer after storage permission is granted. Returns
     * false when the action ends early, such as when the file is gone or the type is not
     * supported, and true otherwise. Every case except delete casts mActioningTransfer to
     * FileTransfer, and rename also casts it to HttpDownload, which showPopupMenuForTransfer
     * offers only for HttpDownload.
     */
    final boolean onMenuItemClickImpl(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_view:
                File transferFile = ((FileTransfer) mActioningTransfer).getFile();

                if (transferFile != null && transferFile.exists()) {
                    File file = transferFile;
                    // For an HttpDownload, the parent folder of its file is opened; other
                    // transfers open their file path itself as the root.
                    if (mActioningTransfer instanceof HttpDownload) {
                        file = new File(transferFile.getParent());
                    }

                    Intent it = new Intent();
                    it.setClass(fragment.getActivity(), FileExplorerTabActivity.class);
                    it.setAction("com.filiebrowser.ACTION_OPEN_FOLDER");
                    it.putExtra("root_directory", file.getAbsolutePath());
                    fragment.getActivity().startActivity(it);
                } else {
                    ToastHelper.showToast(mContext, fragment.getString(R.string.download_file_has_been_deleted));
                    return false;
                }

                break;
            case R.id.menu_view_file:
                ArrayList<FileItem> fileList = new ArrayList<FileItem>();
                File file = ((FileTransfer) mActioningTransfer).getFile();

                if (file != null && file.exists()) {
                    // For a MultiTransfer, each task file that exists and is not a directory goes
                    // into the view list; items FileUtils cannot build are skipped.
                    if (mActioningTransfer instanceof MultiTransfer) {
                        List<DownloadTask> tasks = mActioningTransfer.getTasks();

                        for (DownloadTask t : tasks) {

                            if (t.getFile().exists() && !t.getFile().isDirectory()) {
                                FileItem item = FileUtils.getFileItem(t.getFile().getPath());
                                if (item != null)
                                    fileList.add(item);
                            }
                        }
                    } else if (mActioningTransfer instanceof HttpDownload) {
                        // An HttpDownload adds its own file unless that path is a directory.
                        FileItem item = FileUtils.getFileItem(file.getPath());

                        if (!file.isDirectory()) {
                            if (item != null)
                                fileList.add(item);
                        }
                    } else {
                        //don't support
                        return false;
                    }

                    // If buildViewIntent returns null, nothing opens but the method still returns
                    // true; a missing handler activity is only logged.
                    Intent intent = FileIntents.buildViewIntent(fileList);

                    if (intent != null) {
                        try {
                            fragment.getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Utils.Log.logError("FragmentDownload fail to view file: " + e.toString());
                        }
                    }

                } else {
                    ToastHelper.showToast(mContext, fragment.getString(R.string.download_file_has_been_deleted));
                    return false;
                }

                break;
            case R.id.menu_move_file_to_legacy_fs:
                File f = ((FileTransfer) mActioningTransfer).getFile();

                if (f != null && f.exists()) {
                    // The helper was created with this adapter as its listener, and
                    // onMoveToSafeBox below cleans up after a move.
                    SelectionManager.moveToSafeBox(fragment.mApp, mFileOperationHelper, f);
                } else {
                    ToastHelper.showToast(mContext, fragment.getString(R.string.download_file_has_been_deleted));
                    return false;
                }

                break;
            case R.id.menu_file_delete:
                // Opens the confirm dialog for just this transfer, without touching the selection.
                fragment.popDeleteConfirmDialog(mActioningTransfer);
                break;
            case R.id.menu_file_rename:
                File targetFile = ((FileTransfer) mActioningTransfer).getFile();
                if (targetFile != null && targetFile.exists()) {
                    FileItem fileItem = FileUtils.getFileItem(targetFile.getPath());

                    if (fileItem == null) {
                        Utils.Log.logError("FragmentDownload onMenuItemClick rename f is null!");
                        ToastHelper.showToast(mContext, fragment.getString(R.string.can_not_rename_file));
                        return false;
                    }

                    // When getKnownExtension recognises the extension, a name like song.mp4 splits
                    // into base song and extension mp4; with no known extension, the whole name is
                    // the base and the extension is empty.
                    String taskName = fileItem.name;
                    String taskExt = UrlUtils.getKnownExtension(fileItem.name);

                    if (!UrlUtils.isEmpty(taskExt)) {
                        taskName = org.apache.commons.io.FilenameUtils.removeExtension(taskName);
                    } else {
                        taskExt = "";
                    }

                    HttpDownload http = (HttpDownload) mActioningTransfer;
                    RenameCallback rc = new RenameListener(this, taskName, http, taskExt, fileItem);
                    // The dialog is prefilled with the base name; RenameListener decides what
                    // happens with the edited text.
                    RenameDialog dialog = new RenameDialog(mContext, mContext.getString(R.string.rename), mContext.getString(R.string.rename_file_prompt), taskName, rc);
                    dialog.show();
                } else {
                    ToastHelper.showToast(mContext, fragment.getString(R.string.download_file_has_been_deleted));
                    return false;
                }

                break;
            case R.id.menu_convert_to_mp3:
                File sourceFile = ((FileTransfer) mActioningTransfer).getFile();

                // The click is logged only when the source file still exists.
                if (sourceFile == null || !sourceFile.exists()) {
                    ToastHelper.showToast(mContext, fragment.getString(R.string.download_file_has_been_deleted));
                    return false;
                } else {
                    AppUtils.logEvent(fragment.mApp, "download_convert_to_mp3_click", null);
                }

                String srcPath = sourceFile.getAbsolutePath();
                // MediaConvertListener receives srcPath to show in the progress popup, and the
                // conversion's start and result come back through it.
                MediaKit.getInstance().MediaCommand_ExtractingAudio(this, srcPath, null, new MediaConvertListener(this, srcPath));
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Builds the row menu anchored at v. Convert and rename are shown only for an HttpDownload,
     * and convert also needs the config flag and AppUiUtils.isMp4Item to accept the transfer. The
     * other menu entries are left as inflated.
     */
    private void showPopupMenuForTransfer(Transfer t, View v) {
        PopupMenu popupMenu = new PopupMenu(fragment.getActivity(), v);
        popupMenu.inflate(R.menu.transfer_item_menu);
        popupMenu.setOnMenuItemClickListener(this);

        if (mActioningTransfer instanceof HttpDownload) {
            popupMenu.getMenu().findItem(R.id.menu_convert_to_mp3).setVisible(mIsConvertEnabled && AppUiUtils.isMp4Item(t));
            popupMenu.getMenu().findItem(R.id.menu_file_rename).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.menu_convert_to_mp3).setVisible(false);
            popupMenu.getMenu().findItem(R.id.menu_file_rename).setVisible(false);
        }

        popupMenu.show();
    }

    @Override
    public int getCount() {
        // mList stays null until the first updateList, and until then the list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        // A recycled row is reused when offered; only a missing view is inflated.
        if (view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.download_list_item, null);
        }

        Transfer transfer = mList.get(position);
        ImageView selectBox = (ImageView) view.findViewById(R.id.ckb_list_item_select);
        selectBox.setVisibility(mIsSelecting ? View.VISIBLE : View.GONE);
        selectBox.setSelected(mSelectedList.indexOf(transfer) >= 0);
        ImageView ivFileIcon = (ImageView) view.findViewById(R.id.iv_file_icon);
        ivFileIcon.setImageResource(AppUiUtils.getIconResForItem(transfer));
        TextView tvFileName = (TextView) view.findViewById(R.id.tv_filename);
        // Every listed transfer is cast to FileTransfer for its convert type.
        tvFileName.setText(AppUiUtils.getConvertedName(transfer.getName(), ((FileTransfer) transfer).getConvertType()));

        // Downloading rows show downloaded/total size, a state button and progress; completed rows
        // show total size and an info button.
        if (mCategory == DownloadCategory.eCategoryDownloading) {
            TextView fileSize = (TextView) view.findViewById(R.id.file_size);
            fileSize.setText(String.format("%s/%s", ToastHelper.formatSize(transfer.getDownloadedSize()), ToastHelper.formatSize(transfer.getTotalSize())));
            ImageView actionButton = (ImageView) view.findViewById(R.id.file_state);
            // The transfer rides on the button's tag so onClick knows which row it belongs to.
            actionButton.setTag(transfer);
            actionButton.setOnClickListener(this);
            TextView fileStatus = (TextView) view.findViewById(R.id.file_status);
            AppUiUtils.updateStatusViews(fileStatus, actionButton, (FileTransfer) transfer);

            ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb_progress_bar);
            pb.setVisibility(View.VISIBLE);
            pb.setProgress(transfer.getProgress());
        } else {
            TextView fileSize = (TextView) view.findViewById(R.id.file_size);
            fileSize.setText(ToastHelper.formatSize(transfer.getTotalSize()));
            ImageView fileInfo = (ImageView) view.findViewById(R.id.iv_file_info);
            fileInfo.setTag(transfer);
            fileInfo.setVisibility(View.VISIBLE);
            fileInfo.setOnClickListener(this);

            if (mIsConvertEnabled) {
                View ivTip = view.findViewById(R.id.iv_file_info_disclose);
                ivTip.setOnClickListener(this);

                // Once the tip is disabled, it is hidden on every row. Otherwise, while no tip row
                // is set, the first row AppUiUtils.isMp4Item accepts becomes the tip row and shows
                // the tip; that row keeps showing it when rebound, and every other row hides it.
                // For example, rows A (not accepted), B and C (both accepted) bound in order give
                // the tip to B only.
                if (mAppConfig.runtimes.convertTipDisabled) {
                    ivTip.setVisibility(View.INVISIBLE);
                } else if (mTippingTransfer == null && AppUiUtils.isMp4Item(transfer)) {
                    ivTip.setVisibility(View.VISIBLE);
                    mTippingTransfer = transfer;
                } else if (mTippingTransfer != null && mTippingTransfer == transfer) {
                    ivTip.setVisibility(View.VISIBLE);
                } else {
                    ivTip.setVisibility(View.INVISIBLE);
                }
            }
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.file_state:
                // After the state action, the same row's status text and button are refreshed at
                // once instead of waiting for the next onTime.
                AppUiUtils.handleItemClick(fragment.getActivity(), (FileTransfer) view.getTag());
                TextView fileStatus = (TextView) ((View) view.getParent()).findViewById(R.id.file_status);
                AppUiUtils.updateStatusViews(fileStatus, (ImageView) view, (FileTransfer) view.getTag());
                break;
            case R.id.iv_file_info:
                // Remembers the row so the menu action chosen later works on it.
                mActioningTransfer = (Transfer) view.getTag();
                showPopupMenuForTransfer(mActioningTransfer, view);

                // Opening the menu on the tip row disables the tip.
                if (mActioningTransfer == mTippingTransfer) {
                    disableConvertTip(((ViewGroup) view.getParent()).findViewById(R.id.iv_file_info_disclose));
                }

                break;
            case R.id.iv_file_info_disclose:
                // Tapping the tip opens the same menu for the tip row and disables the tip.
                mActioningTransfer = mTippingTransfer;
                // the popup menu is anchored at the row's info button
                showPopupMenuForTransfer(mActioningTransfer, ((ViewGroup) view.getParent()).findViewById(R.id.iv_file_info));
                disableConvertTip(view);
                break;
            default:
                break;
        }
    }

    /**
     * FileOperationListener callbacks that are only logged here.
     */
    @Override
    public void onFileChanged(String path) {
        Utils.Log.logDebug("FragmentDownload IOperationProgressListener onFileChanged");
    }

    @Override
    public void onFinish() {
        Utils.Log.logDebug("FragmentDownload IOperationProgressListener onFinish");
    }

    @Override
    public void onItemClick(AdapterView<?> listview, View view, int position, long id) {
        Transfer transfer = mList.get(position);

        // In selection mode, a tap toggles membership and rebinds rows so the select boxes update.
        // Otherwise, clipboard transfers open the detail screen, HttpDownloads open their file
        // once complete, and other types do nothing.
        if (mIsSelecting) {
            if (mSelectedList.indexOf(transfer) >= 0) {
                mSelectedList.remove(transfer);
            } else {
                mSelectedList.add(transfer);
            }

            notifyDataSetChanged();
        } else if (transfer instanceof ClipboardTransfer) {
            // The transfer is handed over by storing it on mItem_Clipboard; the intent carries no
            // extras.
            fragment.mItem_Clipboard.setTransfer(transfer);
            Intent intent = new Intent();
            intent.setClass(mContext, ActivityDownloadDetail.class);
            fragment.startActivity(intent);
        } else if (transfer instanceof HttpDownload) {
            if (!transfer.isCompleted()) {
                ToastHelper.showToast(mContext, fragment.getString(R.string.incomplete_file_hint));
            } else {
                AppUiUtils.openFile(mContext, ((HttpDownload) transfer).getFile());
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> listview, View view, int pos, long id) {
        // Adds the pressed row to the selection and flips selection mode through the fragment,
        // which also shows or hides the delete button; returning true consumes the press so no
        // click follows.
        Transfer transfer = mList.get(pos);
        mSelectedList.add(transfer);
        fragment.setDeleting(!mIsSelecting);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every menu choice waits for the storage permission check; the action runs from
        // MenuPermissionCallback.
        fragment.checkAndRequestReadWriteStoragePermissions(new MenuPermissionCallback(this, menuItem));
        return true;
    }

    /**
     * After a move to the safe box, drops the media records of the moved transfer's files and
     * removes the transfer; a null mActioningTransfer leaves everything as is.
     */
    @Override
    public void onMoveToSafeBox(FileItem fileItem) {
        Utils.Log.logDebug("FragmentDownload IOperationProgressListener onMoveToSaftBox");

        if (mActioningTransfer != null) {
            ArrayList<String> list = new ArrayList<String>();

            if (mActioningTransfer instanceof MultiTransfer) {
                List<DownloadTask> ftList = mActioningTransfer.getTasks();

                for (DownloadTask ft : ftList) {
                    list.add(ft.getFile().getAbsolutePath());
                }
            } else if (mActioningTransfer instanceof HttpDownload) {
                list.add(((HttpDownload) mActioningTransfer).getFile().getAbsolutePath());
            }

            AppUiUtils.deleteMediaRecords(fragment.mApp, list);
            mActioningTransfer.remove();
        }
    }

    @Override
    public void onShowToast(final String message) {
        // The toast is posted to the UI thread through the activity, so this can be called from
        // any thread; with no activity it is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ShowToastTask(this, message));
        }
    }

    /**
     * Rebinds all rows so select boxes appear or disappear; mSelectedList is kept as is.
     */
    public void setSelecting(boolean flag) {
        mIsSelecting = flag;
        notifyDataSetChanged();
    }

    public void updateList(List<Transfer> list) {
        // Takes the new list as given, without copying, and clears the tip row so binding picks it
        // again.
        mList = list;
        mTippingTransfer = null;
        notifyDataSetChanged();
    }
}
