package com.ellaria.util;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Contains reference helper methods.
 * 
 */
public final class ReferenceUtils {

	/**
	 * Creates a weak reference with the specified referent.
	 * 
	 * @param <T>
	 *            the type of the referent
	 * @param referent
	 *            the referent to use
	 * @return A weak reference with the specified referent
	 */
	public static <T> WeakReference<T> newWeakReference(final T referent) {
		// The referent can be collected once no strong reference remains.
		return new WeakReference<T>(referent);
	}


	/**
	 * Returns true if the reference is not null and the reference is not
	 * empty.
	 * 
	 * @param reference
	 *            the reference to test
	 * @return true if the reference is not null and the reference is not
	 *         empty
	 */
	public static <T> boolean isAlive(final Reference<T> reference) {
		// This answer can go stale right after it returns. Callers that need the referent should
		// keep the result of get().
		return reference != null && reference.get() != null;
	}
}
