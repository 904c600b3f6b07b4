/*
 * Click handler for a mobile-data dialog tied to one transfer. The first button only dismisses;
 * the second enables the mobile-data preference and resumes the transfer.
 */
package com.prilelor.swift.ui;

import android.app.AlertDialog;
import android.view.View;

import com.prilelor.swift.R;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.PausableTransfer;
import com.ellaria.android.gui.download.Transfer;

final class DialogMobileDataClickListener implements View.OnClickListener {

    final Transfer transfer;
    final AlertDialog dialog;

    DialogMobileDataClickListener(final Transfer _transfer, final AlertDialog _dialog) {
        transfer = _transfer;
        dialog = _dialog;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.dialog_button1:
            break;
        case R.id.dialog_button2: {
            // The preference is saved before any resume. Only PausableTransfer and HttpDownload
            // transfers are resumed; any other type is left as is.
            CoreInitializer.getInstance().setBoolean("swift.prefs.network.use_mobile_data", true);
            if (transfer instanceof PausableTransfer) {
                ((PausableTransfer) transfer).resume();
            }
            else if (transfer instanceof HttpDownload) {
                ((HttpDownload) transfer).resume();
            }
        }
            break;

        // Other view ids return before the dismiss, so the dialog stays open.
        default:
            return;
        }
        dialog.dismiss();
    }

}
