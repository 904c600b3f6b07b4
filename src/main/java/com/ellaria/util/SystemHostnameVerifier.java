package com.ellaria.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {

	final HttpsHelper owner;

	SystemHostnameVerifier(HttpsHelper owner) {
		this.owner = owner;
	}

	/**
	 * The default verifier is looked up on every call, so later changes to it apply here.
	 */
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// rely on the platform's hostname check instead of accepting every host
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
