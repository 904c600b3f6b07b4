/*
 * Adds a file name and a size to SearchResult's fields.
 */
package com.ellaria.search;

/**
 * A hit that is a file; its name's extension tells its type.
 */
public interface FileSearchResult extends SearchResult {

	String getFilename();

	long getSize();
}
