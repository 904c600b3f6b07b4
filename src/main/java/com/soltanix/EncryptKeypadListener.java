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
      // Each digit button passes its own digit as a one-character string. Delete drops the last
      // digit, and close ends the activity.
      switch(v.getId()) {
        case R.id.button_0:
          FileEncryptActivity.access$3200(this.activity, "0");
          break;
        case R.id.button_1:
          FileEncryptActivity.access$3200(this.activity, "1");
          break;
        case R.id.button_2:
          FileEncryptActivity.access$3200(this.activity, "2");
          break;
        case R.id.button_3:
          FileEncryptActivity.access$3200(this.activity, "3");
          break;
        case R.id.button_4:
        FileEncryptActivity.access$3200(this.activity, "4");
          break;
        case R.id.button_5:
          FileEncryptActivity.access$3200(this.activity, "5");
          break;
        case R.id.button_6:
          FileEncryptActivity.access$3200(this.activity, "6");
          break;
        case R.id.button_7:
          FileEncryptActivity.access$3200(this.activity, "7");
          break;
        case R.id.button_8:
          FileEncryptActivity.access$3200(this.activity, "8");
          break;
        case R.id.button_9:
          FileEncryptActivity.access$3200(this.activity, "9");
          break;
        case R.id.button_delete:
          this.activity.removeLastDigit();
          break;
        case R.id.button_close:
          this.activity.finish();
        default:
      }
    }
  }
