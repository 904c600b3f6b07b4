/*
 * Common view of a hit from any site; file, torrent and stream results all implement it.
 */
package com.ellaria.search;

import com.ellaria.license.License;

/**
 * One hit of a search: what it is called, where it was found and under which licence.
 */
public interface SearchResult {

	String getDisplayName();

	String getDetailsUrl();

	long getCreationTime();

	String getSource();

	License getLicense();

	String getThumbnailUrl();

	int uid();
}
