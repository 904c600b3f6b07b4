/*
 * Handles a tap on a share target. Each tap is first logged under the target's label, then the key
 * picks the action. An empty key opens the generic text share, "copy_link_to_app" copies the
 * description and URL to the clipboard, and "sms" opens the SMS composer. Any other key is passed
 * to ShareActivity.shareToApp.
 */
package com.prilelor.swift.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.prilelor.swift.util.AppUtils;
import com.ellaria.util.UrlUtils;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppUtils.logEvent(this.activity.appContext, "share_page_item_share_bt_click/" + this.activity.shareTargets.get(position).label, this.activity.shareTargets.get(position).label);
        // The empty-key case is checked first. The comparisons below are written constant-first,
        // so a null key does not throw there.
        if (UrlUtils.isEmpty(this.activity.shareTargets.get(position).key)) {
            AppUtils.shareText(this.activity.appContext, this.activity.shareUrl, this.activity.shareDesc);
        } else if ("copy_link_to_app".equals(this.activity.shareTargets.get(position).key)) {
            ((ClipboardManager) this.activity.appContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("swift", this.activity.shareDesc + "\n" + this.activity.shareUrl));
            // Clipboard and SMS both join the description and URL with a newline, the description
            // on the first line.
            AppUtils.showToast(this.activity.appContext, "Copy Success!");
        } else if ("sms".equals(this.activity.shareTargets.get(position).key)) {
            // "smsto:" with no number opens the composer and leaves picking the recipient to the
            // user.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", this.activity.shareDesc + "\n" + this.activity.shareUrl);
            this.activity.startActivity(intent);
        } else {
            this.activity.shareToApp(this.activity.shareTargets.get(position).key);
        }
    }
}
