/*
 * Dialog button handler that copies one stored URL to the system clipboard as plain text labelled
 * "url", then shows a confirmation message through the activity's app object.
 */
package com.prilelor.swift.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.prilelor.swift.R;
import com.ellaria.android.gui.util.ToastHelper;

class CopyUrlDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    final String url;

    CopyUrlDialogListener(MainActivity mainActivity, String url) {
        this.activity = mainActivity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", this.url));
        // The message is shown only after setPrimaryClip has returned, so the user is told once
        // the clipboard write is done.
        ToastHelper.showMessage(this.activity.app, this.activity.getString(R.string.copy_url_address));
    }
}
