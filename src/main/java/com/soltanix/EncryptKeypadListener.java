/*
 * Routes taps on a numeric keypad to the encryption activity: each digit key appends its digit,
 * the delete key removes the last one, and the back action finishes the activity.
 */
package com.soltanix;

import com.prilelor.swift.R;
import android.view.View;

class EncryptKeypadListener implements View.OnClickListener {
    final FileEncryptActivity activity;

    EncryptKeypadListener(FileEncryptActivity activity) {
      this.activity = activity;
    }

    @Override
	public void onClick(View v) {
      // Dispatches on the tapped view's id; any id not listed here is ignored.
      switch(v.getId()) {
        case R.id.keypad_0:
          this.activity.addDigit("0");
          break;
        case R.id.keypad_1:
          this.activity.addDigit("1");
          break;
        case R.id.keypad_2:
          this.activity.addDigit("2");
          break;
        case R.id.keypad_3:
          this.activity.addDigit("3");
          break;
        case R.id.keypad_4:
        this.activity.addDigit("4");
          break;
        case R.id.keypad_5:
          this.activity.addDigit("5");
          break;
        case R.id.keypad_6:
          this.activity.addDigit("6");
          break;
        case R.id.keypad_7:
          this.activity.addDigit("7");
          break;
        case R.id.keypad_8:
          this.activity.addDigit("8");
          break;
        case R.id.keypad_9:
          this.activity.addDigit("9");
          break;
        case R.id.keypad_delete:
          this.activity.removeLastDigit();
          break;
        // Back closes the activity; it then falls into the empty default, so nothing else runs.
        case R.id.action_back:
          this.activity.finish();
        default:
      }
    }
  }
