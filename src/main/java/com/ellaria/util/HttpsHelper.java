/*
 * Builds a TLS SSLContext with one SystemTrustManager and default key managers and randomness, and
 * wraps its socket factory in DelegatingSocketFactory.
 */
package com.ellaria.util;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * The TLS setup TlsHelper puts on connections: the platform's trusted certificates and its
 * hostname check.
 */
final class HttpsHelper {

	final SSLSocketFactory socketFactory;
	final HostnameVerifier hostnameVerifier = new SystemHostnameVerifier(this);

	HttpsHelper() {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new SystemTrustManager() }, null);
			socketFactory = new DelegatingSocketFactory(context.getSocketFactory());
		} catch (GeneralSecurityException e) {
			// GeneralSecurityException becomes unchecked, so construction needs no throws clause;
			// the final socketFactory is left unassigned only by throwing.
			throw new IllegalStateException(e);
		}
	}
}
