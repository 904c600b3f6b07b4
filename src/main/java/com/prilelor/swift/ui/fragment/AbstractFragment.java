package com.prilelor.swift.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Provides method to easily deal with Fragment's view id(s).
 */
public abstract class AbstractFragment extends Fragment {
	private final int layoutResId;

	public AbstractFragment(int layoutResId) {
		this.layoutResId = layoutResId;
	}

	/**
	 * Casts to whatever type the caller expects. Returns null without a root view. A mismatched
	 * type fails at the caller.
	 */
	@SuppressWarnings("unchecked")
	protected final <T extends View> T findView(final View inflatedView,
			int viewResId) {
		return inflatedView != null ? (T) inflatedView
				.findViewById(viewResId) : null;
	}

	/**
	 * Initializes components references from {@link #findView} method. Is
	 * called right after inflating view for this fragment.
	 * 
	 * @param inflatedView
	 *            root view of this fragment.
	 */
	protected abstract void initComponents(View inflatedView);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View inflatedView = inflater.inflate(layoutResId, container,
				false);
		// Skips component setup in the layout editor preview, where isInEditMode is true.
		if (!inflatedView.isInEditMode())
			initComponents(inflatedView);
		return inflatedView;
	}
}
