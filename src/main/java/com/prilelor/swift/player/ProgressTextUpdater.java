package com.prilelor.swift.player;

class ProgressTextUpdater implements Runnable {

    final ProgressSeekListener parent;
    final int progress;
    ProgressTextUpdater(ProgressSeekListener parent, int progress) {

        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Writes the formatted seek position into positionText. Posted to the UI thread.
        parent.activity.positionText.setText(PlayerService.formatTime(progress));
    }
}
