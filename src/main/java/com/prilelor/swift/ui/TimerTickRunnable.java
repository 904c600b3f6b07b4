/*
 * Timer tick that calls proxy.onTime and then reposts itself on the shared main handler after
 * timerIntervalMs.
 */
package com.prilelor.swift.ui;

/**
 * Reposts itself only while timerRunning is true. A tick already queued when stopped exits without
 * calling onTime.
 */
class TimerTickRunnable implements Runnable {

    final UiBaseProxy proxy;

    TimerTickRunnable(final UiBaseProxy _proxy) {
        proxy = _proxy;
    }

    @Override
    public void run() {
        if (proxy.timerRunning) {
            proxy.onTime();
            // The interval is read on every tick, so a change takes effect from the next post.
            UiBaseProxy.mainHandler.postDelayed(this, proxy.timerIntervalMs);
        }
    }
}
