/*
 * Finishes the slide in or out of the delete-file tip in the confirm dialog by fixing the tip's
 * visibility when the animation ends.
 */
package com.prilelor.swift.ui.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class FadeAnimationListener implements Animator.AnimatorListener {
    final DeleteClickListener owner;
    final View tip;
    final boolean isFadeIn;

    FadeAnimationListener(DeleteClickListener owner, View tip, boolean isFadeIn) {
        this.owner = owner;
        this.tip = tip;
        this.isFadeIn = isFadeIn;
    }

    public void onAnimationCancel(Animator a) {

    }

    @Override
    public void onAnimationEnd(Animator a) {
        // INVISIBLE rather than GONE keeps the tip's space in the dialog layout, so the dialog
        // keeps its size after a fade-out.
        tip.setVisibility(isFadeIn ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator a) {

    }

    @Override
    public void onAnimationStart(Animator a) {

    }
}
