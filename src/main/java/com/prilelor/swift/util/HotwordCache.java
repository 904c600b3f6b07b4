/*
 * Keeps a handful of app settings in SharedPreferences: a safebox password, a rate-us count, a
 * guide flag, a playlist position, the last search URL and a JSON string. Each setter and its
 * getter must use the same key string to see each other's values. shareApp builds the share text
 * and link, preferring the remote config over built-in defaults, and opens ShareActivity.
 * suggestItems is a process-wide static list shared by every caller.
 */
package com.prilelor.swift.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.ui.activity.ShareActivity;
import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;
import com.ellaria.util.UrlUtils;

import java.util.ArrayList;

/**
 * All values live in the single private preferences file "com_prilelor_swift_hotword_cache". Every
 * getter returns its default on a null context, and commit() writes synchronously.
 */
public class HotwordCache {

	/**
	 * A null context gives null, but an unset value gives "", so callers must treat both as
	 * meaning no password.
	 */
	public static String getSafeboxPassword(Context context) {
		if (context == null)
			return null;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE);
		return sharedPreferences.getString("safebox_password", "");
	}

	public static void setRateUsCount(Context context, int count) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE).edit();
		editor.putInt("rate_us", count);
		editor.commit();
	}

	/**
	 * A null json is ignored rather than stored, so any earlier cached value stays in place.
	 */
	public static void setJsonCache(Context context, String json) {
		if (context == null)
			return;
		if (json == null)
			return;
		SharedPreferences.Editor editor = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE).edit();
		editor.putString("json_cache", json);
		editor.commit();
	}

	/**
	 * The getter defaults to true, so the guide counts as on until false has been written here.
	 */
	public static void setGuideMe(Context context, boolean showGuide) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE).edit();
		editor.putBoolean("guide_me", showGuide);
		editor.commit();
	}

	/**
	 * The key is spelled "plsy_list_current_pos"; the getter below uses the same spelling, and
	 * renaming only one of them would lose stored positions.
	 */
	public static void setPlaylistCurrentPos(Context context, int pos) {
		if (context == null)
			return;
		SharedPreferences.Editor editor = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE).edit();
		editor.putInt("plsy_list_current_pos", pos);
		editor.commit();
	}

	public static void setSafeboxPassword(Context context, String password) {
		if (context == null)
			return;
		if (password == null)
			return;
		SharedPreferences.Editor editor = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE).edit();
		editor.putString("safebox_password", password);
		editor.commit();
	}

	public static boolean getGuideMe(Context context) {
		if (context == null)
			return false;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("guide_me", true);
	}

	public static int getRateUsCount(Context context) {
		if (context == null)
			return 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("rate_us", 0);
	}

	public static int getPlaylistCurrentPos(Context context) {
		if (context == null)
			return 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("plsy_list_current_pos", 0);
	}

	/**
	 * Unlike the other setters, a null url is not filtered out; putString with null removes the
	 * key, so getLastSearchUrl then returns "".
	 */
	public static void setLastSearchUrl(Context context, String url) {
		if (context == null)
			return;

		SharedPreferences.Editor editor = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE).edit();
		editor.putString("last_search_url", url);
		editor.commit();
	}

	public static String getLastSearchUrl(Context context) {
		if (context == null)
			return "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("com_prilelor_swift_hotword_cache", Context.MODE_PRIVATE);
		return sharedPreferences.getString("last_search_url", "");
	}

	/**
	 * Starts with the Play Store link and R.string.statement. When the config model and its
	 * mainPageConfig both exist, their shareUrl and shareDesc replace both values. An empty config
	 * description falls back to the statement, but the URL is used as given. The caller's desc is
	 * put in front, so "Try this: " plus the statement gives "Try this: <statement>". The
	 * context's application must be a SwiftApp, or the cast throws.
	 */
	public static void shareApp(Context context, String desc) {
		if (desc == null) {
			desc = "";
		}
		String url = "https://play.google.com/store/apps/details?id=com.prilelor.swift";

		AppModel components = ((SwiftApp) context.getApplicationContext()).getComponents();
		String appShareDesc = context.getString(R.string.statement);
		if (components != null && components.getConfigModel() != null && components.getConfigModel().mainPageConfig != null) {
			url = components.getConfigModel().mainPageConfig.shareUrl;
			appShareDesc = components.getConfigModel().mainPageConfig.shareDesc;
		}

		if (UrlUtils.isEmpty(appShareDesc)) {
			appShareDesc = context.getString(R.string.statement);
		}
		appShareDesc = desc + appShareDesc;

		AppUtils.logEvent(context, "browser_share_click/searchActivity", "searchActivity");
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("shareDesc", appShareDesc);
		context.startActivity(intent);
	}

	/**
	 * Starts as null and is shared by every user of this class for the life of the process; code
	 * that reads it must handle the unset case.
	 */
	public static ArrayList<AutoTextViewAdapter.SuggestItem> suggestItems = null;

}
