/*
 * Runs a four-digit PIN keypad for the safebox. Each digit key adds to inputDigits and fills one
 * indicator circle, and the delete key empties the last one. When the fourth digit arrives,
 * verifyPin acts on the confirming flag: it either stores the entry and asks for it again, or
 * compares it with the first entry or the stored password. A match sets result code 3 and
 * finishes, which FileCategoryFragment.onActivityResult answers by opening the safebox.
 */
package com.soltanix;

import com.prilelor.swift.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilelor.swift.util.HotwordCache;

import java.util.ArrayList;

public class FileEncryptActivity extends Activity {
    /**
     * Digits typed so far, in order; holds at most four.
     */
    private ArrayList<String> inputDigits = new ArrayList<String>();
    private TextView messageView;
    /**
     * First of the two entries made while choosing a password.
     */
    private String firstInput;
    /**
     * False while waiting for a first entry; true while an entry is compared with firstInput or
     * the stored password.
     */
    private boolean confirming = false;
    View.OnClickListener keyListener = new EncryptKeypadListener(this);

    private void bindViews() {
        messageView = (TextView) findViewById(R.id.encrypt_msg);
        bindKey(R.id.keypad_0);
        bindKey(R.id.keypad_1);
        bindKey(R.id.keypad_2);
        bindKey(R.id.keypad_3);
        bindKey(R.id.keypad_4);
        bindKey(R.id.keypad_5);
        bindKey(R.id.keypad_6);
        bindKey(R.id.keypad_7);
        bindKey(R.id.keypad_8);
        bindKey(R.id.keypad_9);
        bindKey(R.id.keypad_delete);
        bindKey(R.id.action_back);
    }

    private void bindKey(int id) {
        findViewById(id).setOnClickListener(keyListener);
    }

    void addDigit(String digit) {
        int count = inputDigits.size();
        // A fifth key press is ignored. The case is the count before adding, so the first digit
        // fills indicator 1 and the fourth fills indicator 4.
        if (count < 4) { // Only 4 digits are needed for a PIN
            switch (count) {
                case 0:
                    setKeyHighlight(R.id.input_char_1);
                    break;
                case 1:
                    setKeyHighlight(R.id.input_char_2);
                    break;
                case 2:
                    setKeyHighlight(R.id.input_char_3);
                    break;
                case 3:
                    setKeyHighlight(R.id.input_char_4);
                    break;
                default:
                    break;
            }
            inputDigits.add(digit);
            // Checked after each digit, but verifyPin acts only once the count reaches four.
            verifyPin();
        }
    }

    /**
     * Clears both the digits and all four indicators, so the next entry starts from the first
     * circle.
     */
    private void clearInput() {
        inputDigits.clear();
        setKeyNormal(R.id.input_char_4);
        setKeyNormal(R.id.input_char_3);
        setKeyNormal(R.id.input_char_2);
        setKeyNormal(R.id.input_char_1);
    }

    private void setKeyHighlight(int id) {
        findViewById(id).setBackgroundResource(R.drawable.filled_circle);
    }

    final void removeLastDigit() {
        int count = inputDigits.size();
        // With nothing typed, delete does nothing. Otherwise the count names the last filled
        // circle, e.g. 3 empties indicator 3 and drops the third digit.
        if (count > 0) {
            switch (count) {
                case 1:
                    setKeyNormal(R.id.input_char_1);
                    break;
                case 2:
                    setKeyNormal(R.id.input_char_2);
                    break;
                case 3:
                    setKeyNormal(R.id.input_char_3);
                    break;
                case 4:
                    setKeyNormal(R.id.input_char_4);
                    break;
                default:
                    break;
            }
            inputDigits.remove(inputDigits.size() - 1);
        }
    }

    private void setKeyNormal(int id) {
        findViewById(id).setBackgroundResource(R.drawable.empty_circle);
    }

    private void verifyPin() {
        int count = inputDigits.size();
        if (count == 4) {
            // Joins the digits in order, so keys 1, 2, 3, 4 give "1234".
            StringBuilder input = new StringBuilder();
            for (String digit : inputDigits) {
                input.append(digit);
            }
            if (confirming) {
                if ("".equals(HotwordCache.getSafeboxPassword(this))) {//new password
                    // Both entries must match before the password is saved and the result
                    // returned.
                    if (input.toString().equals(firstInput)) {
                        HotwordCache.setSafeboxPassword(this, firstInput);
                        // result code 3 tells the caller that the safebox was unlocked
                        this.setResult(3, new Intent());
                        this.finish();
                    } else {
                        messageView.setText(getResources().getString(R.string.msg_mismatch));
                        clearInput();
                        // On a mismatch the flow goes back to the first entry, so both entries are
                        // asked for again.
                        confirming = false;
                    }
                } else {
                    if (input.toString().equals(HotwordCache.getSafeboxPassword(this))) {
                        this.setResult(3, new Intent());
                        this.finish();
                    } else {
                        messageView.setText(getResources().getString(R.string.msg_enter_password_wrong));
                        // A wrong entry against the stored password only clears the input, and
                        // confirming stays true so the user can retry.
                        clearInput();
                    }
                }
            } else {
                messageView.setText(getResources().getString(R.string.msg_confirm_enter_safebox));
                // The first entry is kept and the keypad cleared, so the next four digits are read
                // as the confirmation.
                firstInput = input.toString();
                clearInput();
                confirming = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_encrypt_view);
        bindViews();
        // Whether the stored password equals "" decides the start: first-entry mode, or comparing
        // straight away against the stored value.
        if ("".equals(HotwordCache.getSafeboxPassword(this))) {
            confirming = false;
            messageView.setText(getResources().getString(R.string.msg_input_safebox_password));
        } else {
            confirming = true;
            messageView.setText(getResources().getString(R.string.msg_enter_safebox));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
