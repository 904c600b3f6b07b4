/*
 * Tags every message with the class's simple name and sends both warn and error through
 * Utils.Log.logError; error adds the throwable's toString after a colon.
 */
package com.ellaria.logging;

import com.prilelor.swift.util.Utils;

/**
 * The core's log, one per class, written to the app's log.
 */
public final class Logger {

	private final String name;

	private Logger(String name) {
		this.name = name;
	}

	public static Logger getLogger(Class<?> clazz) {
		return new Logger(clazz.getSimpleName());
	}

	public void warn(String message) {
		Utils.Log.logError(name + " " + message);
	}

	public void error(String message, Throwable t) {
		Utils.Log.logError(name + " " + message + ": " + t);
	}
}
