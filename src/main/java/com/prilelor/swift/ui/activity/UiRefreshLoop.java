/*
 * Runs on a background thread. Each pass posts a mini-player refresh to the UI thread, calls
 * markLoading, then waits on the player service's monitor until something notifies it.
 */
package com.prilelor.swift.ui.activity;

class UiRefreshLoop implements Runnable {
    final MainActivity activity;

    UiRefreshLoop(MainActivity activity) {
        this.activity = activity;
        stopped = false;
    }

    /**
     * Volatile, so a stop() called from another thread is seen by the loop.
     */
    private volatile boolean stopped;

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        while (!stopped) {
            synchronized(activity.playerService) {
                activity.runOnUiThread(new UiRefreshRunnable(this));
                activity.playerService.markLoading();
                try {
                    // The stopped flag is checked again only after a notify or an interrupt ends
                    // this wait.
                    activity.playerService.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
