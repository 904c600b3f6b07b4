/*
 * Handles clicks in the rate-us dialog. "Later" only dismisses it. "Continue1" dismisses it, logs
 * an analytics event and then opens the market.
 */
package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.prilelor.swift.R;
import com.prilelor.swift.util.AppUtils;

class RateUsDialogListener implements OnClickListener {

    final AlertDialog dialog;
    final MainActivity activity;

    RateUsDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored.
        switch (v.getId()) {
            case R.id.later: {
                dialog.dismiss();
            } break;
            case R.id.continue1: {
                dialog.dismiss();
                AppUtils.logEvent(activity, "rate_us_click/enterapp", "enter app");

                activity.openMarket();
            } break;
        }
    }
}
