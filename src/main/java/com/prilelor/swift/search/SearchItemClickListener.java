/*
 * Callback that SearchInputView fires with its trimmed text and position 0 when the search key is
 * pressed.
 */
package com.prilelor.swift.search;

import android.view.View;

/**
 * Told when the user asks to search for some text; position is where the request came from.
 */
public interface SearchItemClickListener {

	void onItemClick(View view, String text, int position);
}
