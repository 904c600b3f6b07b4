/*
 * Builds the dialog once in the constructor around a single-line EditText. show must be called to
 * display it and to attach the OK handler, and each OK click asks the callback again with the
 * current text.
 */
package com.soltanix;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Asks for a new name. OK hands the text to the callback, which says whether the dialog closes.
 */
public class RenameDialog {
    private final AlertDialog dialog;
    private final EditText input;
    private final RenameCallback callback;

    public RenameDialog(Context context, String title, String message, String initialText, RenameCallback callback) {
        this.callback = callback;
        input = new EditText(context);
        input.setSingleLine(true);
        input.setText(initialText);
        // OK gets a null listener here because the builder's button listeners always dismiss the
        // dialog; the real handler is attached in show.
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
    }

    public void show() {
        dialog.show();
        // Set after show, so a false answer can keep the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel keeps the default dismiss, and a false answer leaves the text in place so
                // the user can correct it.
                if (callback.onFinish(input.getText().toString())) {
                    dialog.dismiss();
                }
            }
        });
    }
}
