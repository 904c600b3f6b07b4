/*
 * Scroller that runs every scroll for one fixed duration: 1500 ms unless setDuration changes it.
 * Both startScroll overloads pass the stored duration, so a duration given by the caller is not
 * used.
 */
package com.prilelor.swift.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private int duration = 1500;

    public DurationScroller(final Context context, final Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(final int _duration) {
        duration = _duration;
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy) {

        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy, final int _duration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
