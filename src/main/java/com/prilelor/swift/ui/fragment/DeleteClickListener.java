/*
 * Handles clicks inside the delete-confirmation dialog that FragmentDownload shows. Cancel
 * dismisses the dialog, confirm hands the chosen transfers to a background DeleteTask, and the
 * checkbox or its label toggles whether files on storage are deleted too. The dialog is read and
 * cleared through the fragment's mDialogConfirmDelete field, which popDeleteConfirmDialog sets, so
 * this listener works on whatever dialog is currently held there.
 */
package com.prilelor.swift.ui.fragment;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prilelor.swift.R;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;

class DeleteClickListener implements View.OnClickListener {
    final FragmentDownload fragment;
    /**
     * The single transfer to delete, or null when the dialog was opened for the adapter's whole
     * selection.
     */
    final Transfer transfer;

    DeleteClickListener(FragmentDownload fragment, Transfer transfer) {
        this.fragment = fragment;
        this.transfer = transfer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_delete_negative:
                if (fragment.mDialogConfirmDelete != null) {
                    fragment.mDialogConfirmDelete.dismiss();
                    fragment.mDialogConfirmDelete = null;
                }

                break;

            case R.id.btn_confirm_delete_positive:
                if (fragment.mDialogConfirmDelete != null) {
                    // The checkbox's selected state, toggled in the branch below rather than a
                    // checked state, decides whether files are deleted along with their transfers.
                    boolean deleteFile = fragment.mDialogConfirmDelete.findViewById(R.id.checkbox_del_sdcard_file).isSelected();
                    List<Transfer> delList = new ArrayList<Transfer>();

                    if (transfer != null) {
                        delList.add(transfer);
                    } else {
                        // Copies the selection into a new list, so later changes to mSelectedList
                        // do not alter the list the background task iterates.
                        delList.addAll(fragment.mAdapter.mSelectedList);
                    }

                    // Deletion runs on the shared executor, off the UI thread; DeleteTask posts
                    // its UI follow-up back itself.
                    ServiceManager.getInstance().getExecutor().execute(new DeleteTask(this, delList, deleteFile));
                    fragment.mDialogConfirmDelete.dismiss();
                    fragment.mDialogConfirmDelete = null;
                }
                break;
            case R.id.checkbox_del_sdcard_file:
            case R.id.label_del_sdcard_file:
                View cbDeleteFile = fragment.mDialogConfirmDelete.findViewById(R.id.checkbox_del_sdcard_file);
                // Flips the state and reads it back: true makes the tip slide in, false makes it
                // slide out.
                cbDeleteFile.setSelected(!cbDeleteFile.isSelected());
                boolean selected = cbDeleteFile.isSelected();
                final View tip = fragment.mDialogConfirmDelete.findViewById(R.id.tip_del_sdcard_file);

                if (selected) {
                    // The tip must be visible before a fade-in starts, or the animation would play
                    // on a hidden view; for a fade-out it stays visible until
                    // FadeAnimationListener hides it at the end.
                    tip.setVisibility(View.VISIBLE);
                }

                YoYo.with(selected ? Techniques.FadeInDown : Techniques.FadeOutUp)
                        .interpolate(new DecelerateInterpolator())
                        .duration(200L)
                        .withListener(new FadeAnimationListener(this, tip, selected))
                        .playOn(tip);
                break;
            default:
                break;
        }
    }
}
