/*
 * One entry in the share list. ShareTargetAdapter shows the icon and label, and
 * ShareItemClickListener reads the key to choose the action.
 */
package com.prilelor.swift.ui.activity;

import android.graphics.drawable.Drawable;

class ShareTarget {
    public Drawable icon;
    public String key;
    public String label;
    final ShareActivity activity;

    ShareTarget(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }
}
