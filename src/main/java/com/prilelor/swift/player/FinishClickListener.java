/*
 * Closes the ProfileActivity when the view it is attached to is clicked.
 */
package com.prilelor.swift.player;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
   final ProfileActivity activity;

   FinishClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
