package com.prilelor.swift.ui;

/**
 * Sends onUiStateDidChange when the slide-in ends, unless the proxy was destroyed in the meantime.
 */
class StateChangeAnimationListener implements com.f.a.b_2 {

    final UiBaseProxy proxy;
    final UiState fromState;
    final UiState toState;

    StateChangeAnimationListener(final UiBaseProxy _proxy, final UiState _fromState, final UiState _toState) {
        proxy = _proxy;
        fromState = _fromState;
        toState = _toState;
    }

    @Override
    public void onAnimationEnd(final com.f.a.a_2 animation) {
        if (proxy.listener != null) {
            proxy.listener.onUiStateDidChange(fromState, toState);
        }
    }

    @Override
    public void onAnimationRepeat(final com.f.a.a_2 animation) {

    }

    @Override
    public void onAnimationStart(final com.f.a.a_2 animation) {

    }

}
