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
        // Writes the formatted seek position into durationText. Posted to the UI thread.
        parent.activity.durationText.setText(PlayerService.formatTime(progress));
    }
}
