/*
 * Posted by UiRefreshLoop so that the mini-player update runs on the UI thread.
 */
package com.prilelor.swift.ui.activity;

class UiRefreshRunnable implements Runnable {
    final UiRefreshLoop loop;

    UiRefreshRunnable(UiRefreshLoop loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        loop.activity.updateMiniPlayer();
    }
}
