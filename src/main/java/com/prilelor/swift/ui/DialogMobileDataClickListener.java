package com.prilelor.swift.ui;

import android.app.AlertDialog;
import android.view.View;

import com.prilelor.swift.R;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.PausableTransfer;
import com.ellaria.android.gui.download.Transfer;

/**
 * Handles the mobile-data prompt for one transfer. Both buttons dismiss the dialog, and clicks
 * from any other view leave it open.
 */
final class DialogMobileDataClickListener implements View.OnClickListener {

    final Transfer callback;
    final AlertDialog dialog;

    DialogMobileDataClickListener(final Transfer _callback, final AlertDialog _dialog) {
        callback = _callback;
        dialog = _dialog;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.dialog_button1:
            break;
        case R.id.dialog_button2: {
            // The preference is saved before any resume. Only PausableTransfer and HttpDownload
            // callbacks are resumed; any other type is left as is.
            CoreInitializer.getInstance().setBoolean("swift.prefs.network.use_mobile_data", true);
            if (callback instanceof PausableTransfer) {
                ((PausableTransfer) callback).resume();
            }
            else if (callback instanceof HttpDownload) {
                ((HttpDownload) callback).resume();
            }
        }
            break;

        default:
            // Returns rather than breaks so the dismiss below is skipped.
            return;
        }
        dialog.dismiss();
    }

}
