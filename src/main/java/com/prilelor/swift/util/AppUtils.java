/*
 * Thin static helpers used across the app, keeping no state between calls: analytics events go to
 * the Umeng MobclickAgent, toasts are passed on to Utils, and the connectivity check asks the
 * system ConnectivityManager. Bookmarks are read through FavoriteDao and turned into suggestion
 * items, and plain text is shared through the system chooser.
 */
package com.prilelor.swift.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prilelor.swift.model.db.FavoriteDao;
import com.prilelor.swift.model.db.FavoriteTable;
import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics events, toasts, the network check, favourite sites as suggestions and plain-text
 * sharing.
 */
public class AppUtils {

	/**
	 * label may be null.
	 */
	public static void logEvent(Context context, String event, String label) {
		MobclickAgent.onEvent(context, event, label);
	}

	public static void showToast(Context context, String message) {
		Utils.showToast(context, message);
	}

	public static boolean isNetworkAvailable(Context context) {
		// getActiveNetworkInfo is null when the device has no network at all, so the null check
		// must come before isConnected.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The bookmarks, newest first, as drop-down entries that open their url. The list may be
	 * added to.
	 */
	public static List<AutoTextViewAdapter.SuggestItem> loadFavoriteSites(Context context) {
		List<AutoTextViewAdapter.SuggestItem> items = new ArrayList<AutoTextViewAdapter.SuggestItem>();
		// Each bookmark row becomes one SuggestItem carrying its title, url and type; with no
		// bookmarks the list comes back empty, never null.
		for (FavoriteTable favorite : new FavoriteDao(context).listAll()) {
			AutoTextViewAdapter.SuggestItem item = new AutoTextViewAdapter.SuggestItem();
			item.name = favorite.getTitleName();
			item.url = favorite.getFavUrl();
			item.type = favorite.getFavType();
			items.add(item);
		}
		return items;
	}

	/**
	 * Lets the user pick an app to send "desc" and the url on the next line to.
	 */
	public static void shareText(Context context, String url, String desc) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		// With desc Look and url u, the shared text is Look, a newline, then u; a null desc is
		// concatenated as the word null.
		send.putExtra(Intent.EXTRA_TEXT, desc + "\n" + url);
		Intent chooser = Intent.createChooser(send, null);
		// NEW_TASK is needed because the context may not be an Activity, and starting an activity
		// from a plain Context without it throws.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
