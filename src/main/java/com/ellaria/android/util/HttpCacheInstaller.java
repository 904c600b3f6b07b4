/*
 * Installs a shared HTTP response cache for HttpURLConnection, in a folder named http under the
 * app's cache directory.
 */
package com.ellaria.android.util;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

public final class HttpCacheInstaller {

	/**
	 * Puts a 10 MB response cache in the app's cache dir under every HttpURLConnection.
	 */
	public static void install(Context context) throws IOException {
		// The call throws IOException when the cache cannot be set up, and leaves that to the
		// caller.
		HttpResponseCache.install(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
	}
}
