/*
 * Caches a share row's icon and title views. ShareTargetAdapter fills both fields once per
 * inflated row and keeps the holder in the row's tag.
 */
package com.prilelor.swift.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ShareTargetViewHolder {
    ImageView icon;
    TextView title;
    final ShareActivity activity;

    ShareTargetViewHolder(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
