package com.soltanix;

import android.util.Log;
import android.view.View;

class ExplorerBackListener implements View.OnClickListener {
    final FileExplorerTabActivity activity;

    ExplorerBackListener(FileExplorerTabActivity activity) {
      this.activity = activity;
    }

    @Override
	public void onClick(View paramView) {
      BackHandler localHandler;
      // Page 0 goes to categoryFragment and any other page to fileListView.
      if (this.activity.pager.getCurrentItem() == 0) {
    	  localHandler = this.activity.categoryFragment;
      } else {
    	  localHandler = this.activity.fileListView;
      }
      if (localHandler != null) {
        boolean  bool = localHandler.onBack(this.activity.backType);
        Log.d("swift", "FileExplorerTabActivity onBackPressed onBackBt processed:" + bool);
        // False means the handler had nothing to go back to, so the activity closes.
        if (!bool) {
        	this.activity.finish();
        }
      }
    }
  }
