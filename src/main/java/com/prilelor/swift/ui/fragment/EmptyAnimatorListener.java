package com.prilelor.swift.ui.fragment;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * Has no callbacks; it only fills the listener slot of the tip's zoom-out animation.
 */
class EmptyAnimatorListener implements b_2 {
    final TransferListAdapter adapter;

    EmptyAnimatorListener(TransferListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAnimationCancel(a_2 a) {

    }

    @Override
    public void onAnimationEnd(a_2 a) {

    }

    @Override
    public void onAnimationRepeat(a_2 a) {

    }

    @Override
    public void onAnimationStart(a_2 a) {

    }
}
