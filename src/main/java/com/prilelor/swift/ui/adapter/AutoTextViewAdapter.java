package com.prilelor.swift.ui.adapter;

/**
 * The address-bar drop-down's adapter; its entries are SuggestItems.
 */
public class AutoTextViewAdapter {

	/**
	 * An entry: type 2 searches name as a keyword, 3 searches it on YouTube, any other opens url.
	 * Gson fills it from the main page config's visitGuide.
	 */
	public static class SuggestItem {
		public String name;
		public String url;
		public int type;
	}
}
