/*
 * Null checks; a null array and a zero-length array both count as empty.
 */
package com.ellaria.dig.util;

public class ObjectUtil
{
	public static boolean isNull(Object object)
	{
		return object == null;
	}

	public static boolean isNotEmpty(Object[] array)
	{
		return array != null && array.length > 0;
	}
}
