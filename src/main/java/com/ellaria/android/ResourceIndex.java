/*
 * Declares an empty public final class; only its default constructor exists.
 */
package com.ellaria.android;

public final class ResourceIndex {

}
