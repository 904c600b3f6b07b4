/*
 * A singleton over the system ConnectivityManager; create must run before getInstance, which is
 * null until then. Each call asks the system afresh, so the answers follow network changes.
 */
package com.ellaria.android.gui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers which networks are up, for the Wi-Fi-only download rule.
 */
public final class NetworkGuard {

	private static NetworkGuard instance;

	private final ConnectivityManager connectivity;

	private NetworkGuard(Context context) {
		connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static synchronized void create(Context context) {
		instance = new NetworkGuard(context.getApplicationContext());
	}

	public static NetworkGuard getInstance() {
		return instance;
	}

	/**
	 * The network traffic goes through now, or null when none is connected.
	 */
	public NetworkInfo getNetworkInfo() {
		return connectivity.getActiveNetworkInfo();
	}

	public boolean isWifiUp() {
		// null, as on a device without Wi-Fi, counts as down.
		return isUp(connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
	}

	public boolean isMobileUp() {
		return isUp(connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
	}

	/**
	 * True when the connected network traffic goes through is a mobile one (metered data).
	 */
	public boolean isUsingMobileData() {
		NetworkInfo info = getNetworkInfo();
		// Only the active network counts: with Wi-Fi and mobile both connected and Wi-Fi carrying
		// traffic, this is false even though isMobileUp is true.
		return isUp(info) && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	private static boolean isUp(NetworkInfo info) {
		return info != null && info.isConnected();
	}
}
