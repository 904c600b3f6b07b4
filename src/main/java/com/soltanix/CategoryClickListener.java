/*
 * Click handler for the home page's category tiles: the clicked view's id is mapped to a
 * FileCategory through the fragment's static table, and the click then branches on that category.
 */
package com.soltanix;

import android.content.Intent;
import android.view.View;

import com.ellaria.android.core.SystemPaths;

/**
 * A home tile: the safebox asks for its PIN (the answer comes back to the fragment), the downloads
 * open in the folder list, the media categories list their files.
 */
class CategoryClickListener implements View.OnClickListener {
    final FileCategoryFragment fragment;

    CategoryClickListener(FileCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FileCategory category = FileCategoryFragment.viewIdToCategory.get(v.getId());
        if (category == FileCategory.SafeBox) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), FileEncryptActivity.class), 0);
        } else if (category == FileCategory.MyDownload) {
            // The downloads tile reuses the folder list: the path is set and listed first, then
            // the host switches to tab 1, where that list is shown.
            fragment.fileList.setPath(SystemPaths.getDownloadsDirectory().getPath());
            fragment.fileList.refresh();
            ((FileExplorerTabActivity) fragment.hostActivity).setCurrentTab(1);
        } else if (category != null) {
            fragment.selectCategory(category);
        }
    }
}
