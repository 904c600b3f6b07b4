/*
 * Shows the transfers of one download category, either those still downloading or those completed,
 * and runs the selection-and-delete flow for them. Its content view and TransferListAdapter are
 * built once, the first time the content state is reached. After that, each onTime call (also run
 * from onResume) filters TransferManager's transfers by category, sorts them newest first and
 * pushes them to the adapter. Deleting goes from the delete button through a storage permission
 * check and DeletePermissionCallback to popDeleteConfirmDialog, whose dialog is stored in
 * mDialogConfirmDelete for DeleteClickListener to read and dismiss.
 */
package com.prilelor.swift.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prilelor.swift.R;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Clipboard;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.activity.SearchResActivity;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FragmentDownload extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onUiStateDidChange, which also wires the buttons that use it.
     */
    TransferListAdapter mAdapter;
    /**
     * The open delete dialog, or null; DeleteClickListener dismisses it and sets it back to null.
     */
    AlertDialog mDialogConfirmDelete;
    Item_Clipboard mItem_Clipboard;
    private View mEmptyView;
    private Comparator<Transfer> transferComparator;
    private DownloadCategory mCategory;

    public FragmentDownload() {
    }

    // Newest first: by start date while downloading, by finish date otherwise
    static final class TransferComparator implements Comparator<Transfer> {
        DownloadCategory category;

        public TransferComparator(DownloadCategory category) {
            this.category = category;
        }

        @Override
        public int compare(Transfer first, Transfer second) {
            int ret = 0;

            // Negating compareTo makes a later date compare as smaller, so that transfer sorts
            // ahead.
            try {
                if (category == DownloadCategory.eCategoryDownloading) {
                    ret = -first.getStartDate().compareTo(second.getStartDate());
                } else {
                    ret = -first.getFinishDate().compareTo(second.getFinishDate());
                }
            } catch (Throwable e) {
            }

            // Any exception while reading or comparing the dates, such as a null date, leaves ret
            // at 0, so the pair counts as equal.
            return ret;
        }
    }

    /**
     * Removes, in place and through the iterator, every transfer not in this fragment's category,
     * and returns the same list; other categories leave the list whole.
     */
    private List<Transfer> filter(List<Transfer> fullList) {
        switch (mCategory) {
            case eCategoryDownloading:
                for (Iterator<Transfer> iterator = fullList.iterator(); iterator.hasNext(); ) {
                    Transfer trans = iterator.next();
                    if (trans.isCompleted()) {
                        iterator.remove();
                    }
                }

                break;
            case eCategoryCompleted:
                for (Iterator<Transfer> iterator = fullList.iterator(); iterator.hasNext(); ) {
                    Transfer trans = iterator.next();
                    if (!trans.isCompleted()) {
                        iterator.remove();
                    }
                }
                break;
            default:
                break;
        }

        return fullList;
    }

    final void popDeleteConfirmDialog() {
        popDeleteConfirmDialog(null);
    }

    /**
     * Called with null for a bulk delete of the adapter's selection, or with one transfer from its
     * row menu. The delete-file checkbox starts unselected each time, so files are deleted only
     * when the user opts in.
     */
    final void popDeleteConfirmDialog(Transfer transfer) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_delete_tasks, null);
        DeleteClickListener listener = new DeleteClickListener(this, transfer);
        contentView.findViewById(R.id.checkbox_del_sdcard_file).setSelected(false);
        contentView.findViewById(R.id.checkbox_del_sdcard_file).setOnClickListener(listener);
        contentView.findViewById(R.id.label_del_sdcard_file).setOnClickListener(listener);

        if (mCategory == DownloadCategory.eCategoryDownloading) {
        }

        contentView.findViewById(R.id.btn_confirm_delete_negative).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_confirm_delete_positive).setOnClickListener(listener);
        // show() returns the dialog, which is kept so DeleteClickListener can read its views and
        // dismiss it.
        mDialogConfirmDelete = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .show();
    }

    public boolean isDeleting() {
        return mAdapter != null && mAdapter.mIsSelecting;
    }

    @Override
    public boolean onBack() {
        boolean backFurther = false;

        // Back while selecting only leaves selection mode and returns true; otherwise it returns
        // false.
        if (isDeleting()) {
            setDeleting(false);
            backFurther = true;
        }

        return backFurther;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
            case R.id.label_delete:
                // With nothing selected, an error is shown instead of asking for permission.
                if (mAdapter.mSelectedList.size() == 0) {
                    Utils.ErrHandler.showError(getActivity(), getString(R.string.prompt_select_item_to_delete));
                } else {
                    checkAndRequestReadWriteStoragePermissions(new DeletePermissionCallback(this));
                }

                break;
            case R.id.label_empty_to_search:
            case R.id.btn_empty_to_search:
                // Each config level may be absent; the search page opens unless a loaded config
                // explicitly hides it.
                boolean searchPageHidden = false;

                if (isAdded()) {
                    if (mModel != null) {
                        ConfigModel configModel = mModel.getConfigModel();

                        if (configModel != null) {
                            if (configModel.mainPageConfig != null) {
                                searchPageHidden = configModel.mainPageConfig.isHideSearchPage;
                            }
                        }
                    }
                }

                if (!searchPageHidden) {
                    Intent intent = new Intent();
                    intent.setClass(mApp, SearchResActivity.class);
                    getActivity().startActivity(intent);
                }

                // The activity finishes whether or not the search page was opened.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mItem_Clipboard = (Item_Clipboard) mModel.getItem(IItem.ItemType.eItemClipboard);
        // Bundle.getInt returns 0 for a missing key, and an index at or past eCategoryMax's
        // ordinal also falls back to 0, so the values() lookup stays in range.
        int cat = getArguments().getInt("category");

        if (cat >= DownloadCategory.eCategoryMax.ordinal()) {
            cat = 0;
        }

        mCategory = DownloadCategory.values()[cat];
        Utils.Log.logDebug("FragmentDownload onCreate mCategory:" + mCategory);
        // The comparator keeps this fragment's category for the fragment's lifetime.
        transferComparator = new TransferComparator(mCategory);
        setInitialState(UiState.eUiStateContent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return getSchemaView();
    }

    @Override
    public void onResume() {
        super.onResume();
        onTime();
    }

    @Override
    public void onTime() {
        // The refresh is skipped until the adapter exists and the model is initialized; the empty
        // view shows only when the filtered list is empty.
        if (mAdapter != null && mModel.isInitialized()) {
            List<Transfer> list = filter(TransferManager.getInstance().getTransfers());
            Collections.sort(list, transferComparator);
            mAdapter.updateList(list);
            mEmptyView.setVisibility((mAdapter.getCount() > 0) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        if (newState == UiState.eUiStateContent) {
            // The view, listeners and adapter are set up once; later returns to the content state
            // only repeat the pending-warning check.
            if (mAdapter == null) {
                View contentView = getView(newState);
                mEmptyView = contentView.findViewById(R.id.empty_list_view);
                mEmptyView.findViewById(R.id.btn_empty_to_search).setOnClickListener(this);
                mEmptyView.findViewById(R.id.label_empty_to_search).setOnClickListener(this);
                contentView.findViewById(R.id.btn_delete).setOnClickListener(this);
                contentView.findViewById(R.id.label_delete).setOnClickListener(this);
                ListView listview = (ListView) contentView.findViewById(R.id.file_list_view);
                mAdapter = new TransferListAdapter(this, getActivity(), listview, mCategory);
            }

            if (mCategory == DownloadCategory.eCategoryDownloading) {
                if (TransferManager.hasPendingWarning()) {
                    ToastHelper.showToast(getActivity(), getString(R.string.pending_warning));
                }
            }
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {

    }

    /**
     * Turns selection mode on or off in the adapter and shows the delete button only while it is
     * on; does nothing before the adapter exists.
     */
    public void setDeleting(boolean flag) {
        if (mAdapter != null) {
            mAdapter.setSelecting(flag);
            int i = flag ? View.VISIBLE : View.GONE;
            View contentView = getView(UiState.eUiStateContent);
            contentView.findViewById(R.id.btn_delete).setVisibility(i);
        }
    }

    @Override
    public View setupUiForState(UiState uistate) {
        if (uistate == UiState.eUiStateContent) {
            return getActivity().getLayoutInflater().inflate(R.layout.view_download_list, null);
        } else {
            return super.setupUiForState(uistate);
        }
    }

}
