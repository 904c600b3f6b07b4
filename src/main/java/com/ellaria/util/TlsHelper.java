/*
 * Lazily makes one shared HttpsHelper under the class lock; if its construction throws, helper
 * stays null and the next call retries.
 */
package com.ellaria.util;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sets up HTTPS connections of the download engine.
 */
public final class TlsHelper {

	private static HttpsHelper helper;

	public static synchronized void configure(HttpsURLConnection connection) {
		if (helper == null) {
			helper = new HttpsHelper();
		}
		connection.setSSLSocketFactory(helper.socketFactory);
		connection.setHostnameVerifier(helper.hostnameVerifier);
	}
}
