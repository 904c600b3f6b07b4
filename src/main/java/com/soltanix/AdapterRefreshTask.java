/*
 * Refreshes the fragment's list after its data changes and shows the bottom bar only when the list
 * has no items.
 */
package com.soltanix;

class AdapterRefreshTask implements Runnable {
    final FileCategoryFragment fragment;

    AdapterRefreshTask(FileCategoryFragment fragment) {
      this.fragment = fragment;
    }

    @Override
	public void run() {
      this.fragment.listAdapter.notifyDataSetChanged();
      this.fragment.setBottomBarVisible(this.fragment.listAdapter.getCount() == 0);
    }
  }
