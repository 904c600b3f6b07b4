/*
 * Counts completed downloads in shared preferences and, at set thresholds, shows a rate-us or
 * like-us dialog as a system alert window over whatever is on screen. onReceive takes its
 * thresholds from the config model, falling back to 3 and 10 when the config is missing or a value
 * is not positive. It then updates two counters and a like-us state, each kept in its own
 * preference file. The dialogs pass this receiver to their click and dismiss listeners, which can
 * reach openMarketPage.
 */
package com.prilelor.swift.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.HotwordCache;
import com.ellaria.android.util.SdkVersion;
import com.ellaria.util.UrlUtils;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        String fileName = intent.getStringExtra("filename");

        int rate_us = 0;
        int like_us = 0;
        if(((SwiftApp) context.getApplicationContext()).getComponents() != null
      		  &&((SwiftApp) context.getApplicationContext()).getComponents().getConfigModel() != null
      		  &&((SwiftApp) context.getApplicationContext()).getComponents().getConfigModel().mainPageConfig != null) {
        	rate_us = ((SwiftApp) context.getApplicationContext()).getComponents().getConfigModel().mainPageConfig.ratePopupDownloadSuccess;
            like_us = ((SwiftApp) context.getApplicationContext()).getComponents().getConfigModel().mainPageConfig.popupLikeusDownload;
        	
        } else {
        	rate_us = 3;
        	like_us = 10;
        }
        // With a zero or negative threshold, every download would meet the count test, so the
        // default is used instead.
        if(rate_us <= 0) {
        	rate_us = 3;
        }
        if(like_us <= 0) {
        	like_us = 10;
        }

		//评分弹窗要求
		SharedPreferences downloadCompletePreferences=context.getApplicationContext().getSharedPreferences("sp_download_complete_num", Context.MODE_PRIVATE);
		int download_complete_num = downloadCompletePreferences.getInt("download_complete_num", 0);
		//点赞弹窗要求
		SharedPreferences downloadCompleteLikeusPreferences=context.getApplicationContext().getSharedPreferences("sp_download_complete_num_likeus", Context.MODE_PRIVATE);
		int download_complete_num_likeus = downloadCompleteLikeusPreferences.getInt("download_complete_num_likeus", 0);
		//点赞弹窗的状态
		SharedPreferences downloadCompleteLikeusTwoPreferences=context.getApplicationContext().getSharedPreferences("sp_download_complete_num_likeus_two", Context.MODE_PRIVATE);
		//默认为0，进入点赞弹窗为负数
		int download_complete_num_likeus_two = downloadCompleteLikeusTwoPreferences.getInt("download_complete_num_likeus_two", 0);
		// Counting stops for good once the stored rate count is -1 or the like-us state is -2;
		// both counters are held while either stop value is present.
		if(download_complete_num != -1 && download_complete_num_likeus_two != -2) {
			download_complete_num_likeus++;
		    download_complete_num++;
		    // With rate_us 3, the third counted download reaches the test, may show the dialog,
		    // and stores 0, so the next chance comes three downloads later. Below the threshold,
		    // the incremented count is stored.
		    if(download_complete_num >= rate_us) {
		    	// A hotword status of -1 skips the dialog, and so does a missing overlay permission on
		    	// 6.0+, but the count is still reset and like-us counting goes on.
		    	if (HotwordCache.getRateUsCount(context.getApplicationContext()) != -1) {
		    		//判断api版本，6.0以上就要限制如果没有授权就不去弹窗了
				    if (!SdkVersion.isAtLeast(Build.VERSION_CODES.M) || Settings.canDrawOverlays(context))  {
				    	//弹出弹窗
				    	showRateUsDialog(context.getApplicationContext(), fileName);
				    }
			    }
		    	SharedPreferences.Editor editor = downloadCompletePreferences.edit();
		    	editor.putInt("download_complete_num", 0);
		    	editor.commit();
		    } else {
		    	SharedPreferences.Editor editor = downloadCompletePreferences.edit();
		    	editor.putInt("download_complete_num", download_complete_num);
		    	editor.commit();
		    }
		    
		    // The like-us state goes from 0 to -1 on the first threshold hit that gets past the
		    // permission check, then to -2 on the next. At -2 the check above stops all counting,
		    // so the like-us dialog appears on at most two threshold hits.
		    if(download_complete_num_likeus >= like_us) {
		    	//download_complete_num_likeus_two大于-2就弹窗
		    	if(download_complete_num_likeus_two > -2) {
		    		//判断api版本，6.0以上就要限制如果没有授权就不去弹窗了
				    if (SdkVersion.isAtLeast(Build.VERSION_CODES.M) && !Settings.canDrawOverlays(context))  {
				    	return;
				    }
				    showLikeUsDialog(context.getApplicationContext());
		    	}
		    	//重置点赞弹窗检测的条数
		    	SharedPreferences.Editor editor = downloadCompleteLikeusPreferences.edit();
		    	editor.putInt("download_complete_num_likeus", 0);
		    	editor.commit();
		    	SharedPreferences.Editor editor_like_us = downloadCompleteLikeusTwoPreferences.edit();
		    	//0变为-1，其他变为-2
		    	if(download_complete_num_likeus_two == 0) {
		    		editor_like_us.putInt("download_complete_num_likeus_two", -1);
		    	} else {
		    		editor_like_us.putInt("download_complete_num_likeus_two", -2);
		    	}
		    	editor_like_us.commit();
		    } else {
		    	SharedPreferences.Editor editor = downloadCompleteLikeusPreferences.edit();
		    	editor.putInt("download_complete_num_likeus", download_complete_num_likeus);
		    	editor.commit();
		    }
		}
    }

    /**
     * Opens this package's store listing. NEW_TASK is needed because the context may not be an
     * activity. Launch errors, such as no app handling market links, are printed and ignored.
     */
    final void openMarketPage(final Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent rateUs = new Intent(Intent.ACTION_VIEW, uri);
            rateUs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rateUs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLikeUsDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_like_us, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // A system alert window is what lets a dialog appear from a receiver's application
        // context, and it is why onReceive checks the overlay permission on 6.0 and later.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    	dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        LikeUsDialogClickListener listener = new LikeUsDialogClickListener(this, dialog, context);
        view.findViewById(R.id.dialog_ok).setOnClickListener(listener);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(listener);
    }

    private void showRateUsDialog(final Context context, final String fileName) {
        // An analytics event is logged before the dialog is built; unlike the like-us dialog, this
        // one also gets a dismiss listener tied to this receiver.
        AppUtils.logEvent(context, "rate_us_dialog_open/downloadcompleted", "download completed");
    	View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_complete, null);
    	TextView title_tv = (TextView)view.findViewById(R.id.dsss_title_tv);
    	if(UrlUtils.isEmpty(fileName)) {
    		title_tv.setText(context.getString(R.string.download_complete));
    	} else {
    		// The file name appears in corner brackets before the localized "download complete"
    		// text. An empty name shows the generic text.
    		title_tv.setText("\u300c" + fileName + "\u300d"+ context.getString(R.string.download_complete_name));
    	}
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    	dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnDismissListener(new DownloadCompleteDismissListener(this, context));
        RateUsDialogClickListener listener = new RateUsDialogClickListener(this, dialog, context);
        view.findViewById(R.id.dialog_ok).setOnClickListener(listener);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(listener);
    }
}
