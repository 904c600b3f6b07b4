/*
 * Reports a finished state transition. When the incoming view's slide-in ends, it calls the proxy
 * host's onUiStateDidChange with the two states captured at construction. After the proxy is
 * destroyed its listener is null and nothing is reported; other animation events are ignored.
 */
package com.prilelor.swift.ui;

import com.nineoldandroids.animation.Animator;

class StateChangeAnimationListener implements Animator.AnimatorListener {

    final UiBaseProxy proxy;
    final UiState fromState;
    final UiState toState;

    StateChangeAnimationListener(final UiBaseProxy _proxy, final UiState _fromState, final UiState _toState) {
        proxy = _proxy;
        fromState = _fromState;
        toState = _toState;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        if (proxy.listener != null) {
            proxy.listener.onUiStateDidChange(fromState, toState);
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
