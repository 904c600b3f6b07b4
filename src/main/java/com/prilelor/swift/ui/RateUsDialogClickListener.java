/*
 * Click handler for the rate-us dialog that hands the opening of the market page to the
 * DownloadCompleteReceiver it holds, through openMarketPage.
 */
package com.prilelor.swift.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.prilelor.swift.R;
import com.prilelor.swift.util.AppUtils;

/**
 * Rate-us prompt. OK dismisses, logs the click event, then has the receiver open the market
 * page.
 */
class RateUsDialogClickListener implements View.OnClickListener {

    final DownloadCompleteReceiver receiver;
    final AlertDialog dialog;
    final Context context;

    RateUsDialogClickListener(final DownloadCompleteReceiver _receiver, final AlertDialog _dialog, final Context _context) {
        receiver = _receiver;
        dialog = _dialog;
        context = _context;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.dialog_cancel:
            dialog.dismiss();
            break;
        case R.id.dialog_ok:
            // Dismissed first, so the dialog is gone before the event is logged and the market
            // page opens.
            dialog.dismiss();
            AppUtils.logEvent(context, "rate_us_click/downloadcompleted", "download completed");
            receiver.openMarketPage(context);
            break;
        // Other view ids are ignored and the dialog stays open.
        default:
            break;
        }
    }

}
