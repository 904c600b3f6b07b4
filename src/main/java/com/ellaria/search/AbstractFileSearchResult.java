/*
 * Subclass constructors assign the protected fields and the getters return them; licence and
 * thumbnail have fixed answers, License.DEFAULT and null.
 */
package com.ellaria.search;

import com.ellaria.license.License;

/**
 * Base of the file results: the performers fill the fields, subclasses may override the getters.
 */
public abstract class AbstractFileSearchResult implements FileSearchResult {

	protected String displayName;
	protected String detailsUrl;
	protected String filename;
	protected String source;
	protected long size;
	/**
	 * -1 is what getCreationTime reports until a subclass assigns a time.
	 */
	protected long creationTime = -1;

	public AbstractFileSearchResult() {
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String getDetailsUrl() {
		return detailsUrl;
	}

	@Override
	public String getFilename() {
		return filename;
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public long getCreationTime() {
		return creationTime;
	}

	@Override
	public License getLicense() {
		return License.DEFAULT;
	}

	@Override
	public String getThumbnailUrl() {
		return null;
	}

	@Override
	public int uid() {
		// Goes through the getters so overrides count; null parts join as "null", and "ab"+"c"
		// hashes the same as "a"+"bc".
		return (getDisplayName() + getDetailsUrl() + getSource()).hashCode();
	}
}
