/*
 * Forwards every SSLSocketFactory call unchanged to the wrapped factory: each createSocket
 * overload passes its arguments through, the cipher-suite getters return the delegate's arrays,
 * and exceptions propagate as thrown.
 */
package com.ellaria.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * A socket factory that passes every call on to another one.
 */
final class DelegatingSocketFactory extends SSLSocketFactory {

	/**
	 * Every socket and cipher-suite list comes from here; this class adds no behaviour of its own.
	 */
	private final SSLSocketFactory delegate;

	/**
	 * A null delegate is not rejected here; it fails with NullPointerException on the first call.
	 */
	public DelegatingSocketFactory(SSLSocketFactory delegate) {
		this.delegate = delegate;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		// The local address and port bind the client side of the connection before it connects.
		return delegate.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		// The InetAddress overloads need no name lookup, as the address is already given.
		return delegate.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return delegate.createSocket(address, port, localAddress, localPort);
	}

	/**
	 * Layers TLS over an already connected socket; autoClose decides whether closing the TLS
	 * socket also closes s.
	 */
	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// host and port name the peer for the TLS handshake; no new connection is opened.
		return delegate.createSocket(s, host, port, autoClose);
	}

	@Override
	public String[] getDefaultCipherSuites() {
		// Default suites are those enabled on new sockets; the supported list holds every suite
		// the delegate can use.
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}
}
