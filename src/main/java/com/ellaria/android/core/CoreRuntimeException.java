/*
 * An unchecked exception that carries a message and its cause.
 */
package com.ellaria.android.core;

public class CoreRuntimeException extends RuntimeException {

	public CoreRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
