/*
 * Click handler for the explorer's action button. It first refreshes the button's state. If a
 * selection manager exists, it builds a popup whose menu that manager fills and then prepares, and
 * it marks the button selected while the popup shows.
 */
package com.soltanix;

import android.view.View;
import android.widget.PopupMenu;

/**
 * The action button, shown while files are selected, opens the menu of the page's selection:
 * sort, copy, move, delete.
 */
class ActionButtonClickListener implements View.OnClickListener {
    final FileExplorerTabActivity activity;

    ActionButtonClickListener(FileExplorerTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateActionButton();
        if (activity.selectionManager == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(activity, v);
        activity.selectionManager.onCreateOptionsMenu(popup.getMenu());
        activity.selectionManager.onPrepareOptionsMenu(popup.getMenu());
        activity.setActionButtonSelected(true);
        popup.show();
    }
}
