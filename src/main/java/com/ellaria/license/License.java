/*
 * Immutable name and address of a licence text; DEFAULT is one shared UnknownLicense instance for
 * results that state no licence.
 */
package com.ellaria.license;

/**
 * The licence a search result is published under: a name and the address of its text.
 */
public class License {

	/**
	 * Used where a result does not say its licence.
	 */
	public static final License DEFAULT = new UnknownLicense();

	private final String name;
	private final String url;

	public License(String name, String url) {
		this.name = name;
		this.url = url;
	}
}
