/*
 * Plain public fields with no copying; the cover array is shared with whoever set it.
 */
package com.ellaria.util;

/**
 * Tags written into the files the remuxer builds: title, artist, where the item came from and
 * its cover picture (jpeg bytes). Any of them may be null.
 */
public final class ItemMetadata {

	public String title;
	public String artist;
	public String source;
	public byte[] cover;
}
