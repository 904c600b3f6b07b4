/*
 * Dialog button handler that does nothing on click, so pressing the button only brings the
 * dialog's own default dismissal.
 */
package com.prilelor.swift.ui.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
