/*
 * Hands every client and server certificate check, and the list of accepted issuers, to the
 * platform's default X509 trust manager, which each instance looks up once when its field is
 * initialized.
 */
package com.ellaria.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager implements X509TrustManager {

	/**
	 * Resolved during construction, so a missing manager makes object creation fail with
	 * IllegalStateException rather than a later check.
	 */
	private final X509TrustManager systemDefault = loadSystemDefault();

	/**
	 * Looks up the platform's default X509 trust manager.
	 */
	private static X509TrustManager loadSystemDefault() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			// The first X509 manager in the factory's array is used, and any later ones are
			// ignored.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager)
					return (X509TrustManager) manager;
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		// Reached only when no returned manager implements X509TrustManager.
		throw new IllegalStateException("No X509TrustManager available");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemDefault.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemDefault.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return systemDefault.getAcceptedIssuers();
	}
}
