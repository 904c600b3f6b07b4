/*
 * EditText set up in code as a single line with a search action key. Pressing that key sends the
 * trimmed text to the listener with position 0. After a paste from the context menu, it can also
 * bring up the soft keyboard.
 */
package com.prilelor.swift.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The search box of the results screen: the keyboard's search key hands the typed text to the
 * search listener, and a paste can bring up the keyboard.
 */
public class SearchInputView extends EditText implements TextView.OnEditorActionListener {

	private SearchItemClickListener onSearchListener;
	private boolean showKeyboardOnPaste;

	public SearchInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		setOnEditorActionListener(this);
	}

	public void setShowKeyboardOnPaste(boolean show) {
		this.showKeyboardOnPaste = show;
	}

	public void setOnSearchListener(SearchItemClickListener listener) {
		this.onSearchListener = listener;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Returning false lets the default handling run for other actions, or when no listener is
		// set.
		if (actionId != EditorInfo.IME_ACTION_SEARCH || onSearchListener == null) {
			return false;
		}
		// Example: a box holding "  rain  " delivers "rain", and an all-blank box delivers an
		// empty string.
		onSearchListener.onItemClick(this, getText().toString().trim(), 0);
		return true;
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		// The paste runs first, so the keyboard opens with the pasted text already in place. The
		// framework's result is returned unchanged.
		boolean done = super.onTextContextMenuItem(id);
		if (id == android.R.id.paste && showKeyboardOnPaste) {
			((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
		}
		return done;
	}
}
