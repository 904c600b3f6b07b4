/*
 * Null-tolerant collection helpers: each null list yields a new ArrayList, and a null collection
 * counts as empty.
 */
package com.ellaria.dig.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtil
{
	/**
	 * The list itself, or a new empty list for null.
	 */
	public static <T> List<T> emptyIfNull(List<T> list)
	{
		return list == null ? new ArrayList<T>() : list;
	}

	public static boolean isNotEmpty(Collection<?> collection)
	{
		return collection != null && !collection.isEmpty();
	}
}
