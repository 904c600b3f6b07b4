package com.prilelor.swift.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the old state view from the schema view once it has slid out. This is skipped after
 * destroy, when listener is null.
 */
class SchemaAnimationListener implements com.f.a.b_2 {

    final UiBaseProxy proxy;
    final View view;

    SchemaAnimationListener(final UiBaseProxy _proxy, final View _view) {
        proxy = _proxy;
        view = _view;
    }

    @Override
    public void onAnimationEnd(final com.f.a.a_2 animation) {
        if (proxy.listener != null) {
            ((ViewGroup) proxy.stateViews[UiState.eUiStateSchema.ordinal()]).removeView(view);
        }
    }

    @Override
    public void onAnimationRepeat(final com.f.a.a_2 animation) {

    }

    @Override
    public void onAnimationStart(final com.f.a.a_2 animation) {

    }

}
