/*
 * Timeout task that ends the controller's running search, then has the activity redraw its result
 * lists.
 */
package com.prilelor.swift.ui.activity;

import com.ellaria.android.gui.SearchController;

class SearchRefreshTask implements Runnable {
	final SearchResActivity activity;
	SearchRefreshTask(SearchResActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		SearchController.getInstance().finishSearch();
		this.activity.refreshResultLists();
	}
}
