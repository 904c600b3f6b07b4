package com.prilelor.swift.ui.activity;

/**
 * Its only job is to refresh the mini player each time the menu opens.
 */
class MainMenuListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenListener {
    final MainActivity activity;

    MainMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onOpen() {
        this.activity.updateMiniPlayer();
    }
}
