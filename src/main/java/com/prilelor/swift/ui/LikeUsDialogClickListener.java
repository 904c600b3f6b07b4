/*
 * Handles the two buttons of the like-us dialog, writing a marker value to a private preferences
 * file before the page opens.
 */
package com.prilelor.swift.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils;

/**
 * Like-us prompt. Cancel only dismisses, while OK records the choice and opens the Facebook
 * page.
 */
class LikeUsDialogClickListener implements View.OnClickListener {

    final DownloadCompleteReceiver receiver;
    final AlertDialog dialog;
    final Context context;

    LikeUsDialogClickListener(final DownloadCompleteReceiver _receiver, final AlertDialog _dialog, final Context _context) {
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
            // Stores -2 under download_complete_num_likeus_two. commit writes synchronously, so
            // the value is saved before openFacebookPage runs.
            final SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("sp_download_complete_num_likeus_two", Context.MODE_PRIVATE).edit();
            editor.putInt("download_complete_num_likeus_two", -2);
            editor.commit();
            Utils.openFacebookPage(context);
            dialog.dismiss();
            break;
        // Other ids are ignored and the dialog stays open.
        default:
            break;
        }
    }

}
