/*
 * Points the fragment's folder list at external storage and reloads it, then switches the host
 * activity to tab 1, which TabPagerAdapter fills with the folder list.
 */
package com.soltanix;

import android.view.View;

/**
 * The storage bar of the home pane opens the external storage in the folder list.
 */
class StorageInfoClickListener implements View.OnClickListener {
    final FileCategoryFragment fragment;

    StorageInfoClickListener(FileCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fileList.setPath(FileUtils.getSdDirectory());
        fragment.fileList.refresh();
        ((FileExplorerTabActivity) fragment.hostActivity).setCurrentTab(1);
    }
}
