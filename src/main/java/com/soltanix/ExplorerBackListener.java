/*
 * Handles the back button by letting the handler for the visible pager page consume it, and
 * finishes the activity when that handler does not.
 */
package com.soltanix;

import android.util.Log;
import android.view.View;

class ExplorerBackListener implements View.OnClickListener {
    final FileExplorerTabActivity activity;

    ExplorerBackListener(FileExplorerTabActivity activity) {
      this.activity = activity;
    }

    @Override
	public void onClick(View view) {
      BackHandler handler;
      // Page 0 goes to the category fragment, and every other page goes to the file list.
      if (this.activity.pager.getCurrentItem() == 0) {
    	  handler = this.activity.categoryFragment;
      } else {
    	  handler = this.activity.fileListView;
      }
      if (handler != null) {
        boolean handled = handler.onBack(this.activity.backType);
        Log.d("swift", "FileExplorerTabActivity onBackPressed onBackBt processed:" + handled);
        if (!handled) {
        	this.activity.finish();
        }
      }
    }
  }
