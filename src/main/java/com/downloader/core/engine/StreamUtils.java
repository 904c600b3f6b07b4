/*
 * Close helpers that let finally blocks, such as the one in TaskRunner.probe, release a connection
 * or a stream without a null check or a try.
 */
package com.downloader.core.engine;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Quiet closing: null is accepted and close errors are ignored.
 */
public class StreamUtils {

	public static void close(HttpURLConnection connection) {
		if (connection != null) {
			// Releases the connection after each probe attempt.
			connection.disconnect();
		}
	}

	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
