/*
 * Handles clicks in an update dialog for an available OTA package. The background-download view
 * acts as a checkbox, toggled by its own click or by the download-now view. Closing with either
 * cancel or OK saves the disabled-notification flag when that box is selected. OK then either
 * opens the store page or adds a direct download of ota.downloadUrl and shows the download center.
 */
package com.prilelor.swift.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prilelor.swift.R;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.item.IItem.ItemType;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.Item_Ota;
import com.prilelor.swift.model.item.gson.Gson_Ota;
import com.prilelor.swift.ui.activity.ActivityDownloadCenter;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.util.UrlUtils;

final class OtaDownloadClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final Gson_Ota ota;
    final AppModel model;
    final Item_Ota otaItem;
    final Activity activity;

    OtaDownloadClickListener(final AlertDialog _dialog, final Gson_Ota _ota, final AppModel _model, final Item_Ota _otaItem, final Activity _activity) {
        dialog = _dialog;
        ota = _ota;
        model = _model;
        otaItem = _otaItem;
        activity = _activity;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.background_download:
        case R.id.download_now:
            // The selected state serves as the check mark, and each click flips it.
            View checkbox = dialog.findViewById(R.id.background_download);
            checkbox.setSelected(!checkbox.isSelected());
            break;
        case R.id.dialog_cancel:
        case R.id.dialog_ok:
            // Read at close time, so the last toggle wins; an unselected box leaves the saved
            // status untouched.
            if (dialog.findViewById(R.id.background_download).isSelected()) {
                ota.notifyDisabled = true;
                model.getConfigModel().saveOtaStatus(ota);
            }
            dialog.dismiss();
            if (v.getId() == R.id.dialog_ok) {
                // open the store page; without a store app, fall back to a direct download
                if (ota.viaCDN == 0 && (otaItem.currentMarketCode.equals("googlePlay") || UrlUtils.isEmpty(ota.downloadUrl))) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getApplication().getPackageName())));
                        // On success this leaves the switch and skips the direct download. When no
                        // app handles the market URI, the toast shows and control falls through to
                        // the download below.
                        break;
                    }
                    catch (final ActivityNotFoundException e) {
                        ToastHelper.showToast(activity, activity.getString(R.string.download_error_appstore));
                    }
                }
                // The download is tagged as added by others, and the download center opens on its
                // downloading tab only when operate_doAdd returns true.
                if (((Item_Download) model.getItem(ItemType.eItemDownload)).operate_doAdd(activity, ota.downloadUrl, null, null, Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0)) {
                    ActivityDownloadCenter.launch(activity, DownloadCategory.eCategoryDownloading);
                }
            }
            break;
        default:
            break;
        }
    }

}
