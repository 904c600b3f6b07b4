package com.prilelor.swift.ui.activity;

/**
 * Its only job is to refresh the mini player each time a() is called.
 */
class MainMenuListener implements com.jeremyfeinstein.slidingmenu.lib.n {
    final MainActivity activity;

    MainMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        this.activity.updateMiniPlayer();
    }
}
