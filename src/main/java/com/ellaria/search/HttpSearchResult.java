/*
 * Adds a direct download address and a conversion code to file results.
 */
package com.ellaria.search;

/**
 * A file that downloads from a plain URL; the convert type says what to do with it afterwards.
 */
public interface HttpSearchResult extends FileSearchResult {

	String getDownloadUrl();

	int getDownloadConvertType();
}
