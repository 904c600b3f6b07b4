package com.soltanix;

class AdapterRefreshTask implements Runnable {
    final FileListFragment fragment;

    AdapterRefreshTask(FileListFragment paramFileListFragment) {
      this.fragment = paramFileListFragment;
    }

    @Override
	public void run() {
      // Refresh the list first so the count passed next reflects the new data; the flag is true
      // when empty.
      this.fragment.listAdapter.notifyDataSetChanged();
      FileListFragment.access$3400(this.fragment, this.fragment.listAdapter.getCount() == 0);
    }
  }
