/*
 * Removes a state view from the schema container once its slide-out animation ends, so the
 * container does not keep views that have left. Removal is skipped once the proxy is destroyed,
 * since destroy clears proxy.listener. Cancel, repeat and start do nothing.
 */
package com.prilelor.swift.ui;

import com.nineoldandroids.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

class SchemaAnimationListener implements Animator.AnimatorListener {

    final UiBaseProxy proxy;
    final View view;

    SchemaAnimationListener(final UiBaseProxy _proxy, final View _view) {
        proxy = _proxy;
        view = _view;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (proxy.listener != null) {
            ((ViewGroup) proxy.stateViews[UiState.eUiStateSchema.ordinal()]).removeView(view);
        }
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {

    }

    @Override
    public void onAnimationStart(final Animator animation) {

    }

}
