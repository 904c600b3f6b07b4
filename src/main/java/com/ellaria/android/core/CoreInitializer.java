/*
 * A process-wide singleton: create must run before getInstance, which returns null until then, and
 * later calls replace the instance over the same stored preferences. Keys that are not in the
 * defaults list read false until they are set.
 */
package com.ellaria.android.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The core's settings, kept in the app's default preferences (where FloatingBootReceiver reads
 * the floating switch too). create writes the defaults of the keys not stored yet, so every
 * getBoolean answers the default until the user changes it.
 */
public final class CoreInitializer {

	private static final String STORAGE_PATH = "swift.prefs.storage.path";

	private static CoreInitializer instance;

	private final SharedPreferences preferences;

	private CoreInitializer(Context context) {
		// create passes in the application context, so the singleton holds no activity.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// These four switches start on; a value the user has already saved is never overwritten.
		String[] onByDefault = { "swift.prefs.network.use_mobile_data", "swift.prefs.network.enable_dht",
				"com.prilelor.swift.prefs.push_message_switch", "com.prilelor.swift.prefs.floating_switch" };
		for (String key : onByDefault) {
			if (!preferences.contains(key)) {
				editor.putBoolean(key, true);
			}
		}
		if (!preferences.contains(STORAGE_PATH)) {
			// The default download folder is the home folder from CoreConfig.
			editor.putString(STORAGE_PATH, CoreConfig.getHomeDir().getAbsolutePath());
		}
		// One synchronous commit writes all missing defaults together, so getBoolean sees them as
		// soon as the constructor returns.
		editor.commit();
	}

	/**
	 * Builds the settings over the application's preferences; a second call rebuilds them and
	 * keeps every stored value.
	 */
	public static synchronized void create(Context context) {
		instance = new CoreInitializer(context.getApplicationContext());
	}

	public static CoreInitializer getInstance() {
		return instance;
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void setBoolean(String key, boolean value) {
		// commit writes synchronously, so getBoolean reads the new value back at once.
		preferences.edit().putBoolean(key, value).commit();
	}

	/**
	 * The folder downloads are saved in.
	 */
	public String getStoragePath() {
		// Never null after create, because the constructor stores a default.
		return preferences.getString(STORAGE_PATH, null);
	}

	public void setStoragePath(String path) {
		preferences.edit().putString(STORAGE_PATH, path).commit();
	}
}
