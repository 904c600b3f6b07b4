/*
 * Handles clicks inside the exit dialog. "Later" only closes the dialog. "Exit" closes it and
 * finishes the activity, and it first shuts down transfers and services unless the background
 * option is selected. The background option view and "continue1" both flip that option's selected
 * flag, which the exit case reads. The flag is the view's own selected state, so it lasts only as
 * long as this dialog's views.
 */
package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.prilelor.swift.R;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.services.ServiceManager;

class ExitDialogListener implements OnClickListener {

    final AlertDialog dialog;
    final MainActivity activity;

    ExitDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.later: {
                dialog.dismiss();
            } break;
            case R.id.exit: {
                // transfers and services are only stopped when the checkbox is not selected
                if (!dialog.findViewById(R.id.background_after_download).isSelected()) {
                    TransferManager.getInstance().shutdown();

                    ServiceManager.getInstance().shutdown();
                }
                dialog.dismiss();
                // The dialog is dismissed before the activity finishes, so it is not left showing
                // on a finished activity.
                activity.finish();
            } break;
            // Tapping either the option or its companion view flips the same flag, so both act as
            // one toggle.
            case R.id.background_after_download:
            case R.id.continue1: {
                View view = dialog.findViewById(R.id.background_after_download);
                boolean b = !view.isSelected();
                view.setSelected(b);
            } break;
        }

    }
}
