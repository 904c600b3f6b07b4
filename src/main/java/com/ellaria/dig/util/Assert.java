/*
 * Fails fast with IllegalArgumentException carrying the caller's message when a required argument
 * is null.
 */
package com.ellaria.dig.util;

public class Assert
{
	/**
	 * @throws IllegalArgumentException
	 *             with the message when the object is null
	 */
	public static void notNull(Object object, String message)
	{
		if (object == null)
		{
			throw new IllegalArgumentException(message);
		}
	}
}
