/*
 * Deferred UI step that switches MainActivity to the content state. It does nothing if the
 * activity's delegate is null by the time it runs.
 */
package com.prilelor.swift.ui.activity;

import com.prilelor.swift.ui.UiState;

class ShowContentRunnable implements Runnable {
    final MainActivity activity;

    ShowContentRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        if (this.activity.delegate != null) {
            this.activity.showState(UiState.eUiStateContent);
        }
    }
}
