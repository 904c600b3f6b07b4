package com.prilelor.swift.ui.fragment;

import android.view.View;

import com.f.a.a_2;
import com.f.a.b_2;

/**
 * Leaves the tip VISIBLE after a fade-in and INVISIBLE after a fade-out once the animation ends.
 */
class FadeAnimationListener implements b_2 {
    final DeleteClickListener owner;
    final View tip;
    final boolean isFadeIn;

    FadeAnimationListener(DeleteClickListener owner, View tip, boolean isFadeIn) {
        this.owner = owner;
        this.tip = tip;
        this.isFadeIn = isFadeIn;
    }

    public void onAnimationCancel(a_2 a) {

    }

    @Override
    public void onAnimationEnd(a_2 a) {
        tip.setVisibility(isFadeIn ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(a_2 a) {

    }

    @Override
    public void onAnimationStart(a_2 a) {

    }
}
