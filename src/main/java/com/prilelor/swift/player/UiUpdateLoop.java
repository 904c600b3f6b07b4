/*
 * Loop that refreshes the now-playing screen each time the player service notifies its monitor.
 */
package com.prilelor.swift.player;

class UiUpdateLoop implements Runnable {

    final NowPlayingActivity activity;
    /**
     * Volatile, so a stop() call from another thread is seen by the loop.
     */
    private volatile boolean stopped;

    UiUpdateLoop(NowPlayingActivity activity){

        this.activity = activity;
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {

        // The flag is only checked after wait() returns, so a stopped loop exits on the next
        // notify or interrupt.
        while (!stopped) {
            synchronized (activity.playerService) {
                // Copies the service state into playState, which PlaybackIconsUpdater and
                // ProgressTimerTask read.
                activity.playState = activity.playerService.getState();
                activity.updateTrackInfo();
                activity.refreshControls();
                activity.playerService.markLoading();
                try {
                    // wait() requires holding the service monitor, hence the synchronized block.
                    // An interrupt is printed and ends the loop.
                    activity.playerService.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
