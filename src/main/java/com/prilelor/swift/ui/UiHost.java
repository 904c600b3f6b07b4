/*
 * Implemented by each screen that a UiBaseProxy drives; the proxy calls back into it for views,
 * state changes, ticks and permissions.
 */
package com.prilelor.swift.ui;

import android.view.View;

/**
 * What a screen offers its UiBaseProxy: the view of each state, the state-change and timer
 * callbacks, and the storage permission request.
 */
public interface UiHost {

    View setupUiForState(UiState state);

    void onUiStateWillChange(UiState from, UiState to);

    void onUiStateDidChange(UiState from, UiState to);

    /**
     * Called on each tick while the proxy's timer runs; see TimerTickRunnable.
     */
    void onTime();

    void checkAndRequestReadWriteStoragePermissions(PermissionCallback callback);
}
