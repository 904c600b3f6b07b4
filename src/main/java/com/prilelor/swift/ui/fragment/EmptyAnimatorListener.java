/*
 * Animator listener whose four callbacks do nothing. TransferListAdapter passes it to the
 * convert-tip zoom-out, so nothing reacts when that animation ends.
 */
package com.prilelor.swift.ui.fragment;

import com.nineoldandroids.animation.Animator;

class EmptyAnimatorListener implements Animator.AnimatorListener {
    final TransferListAdapter adapter;

    EmptyAnimatorListener(TransferListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAnimationCancel(Animator a) {

    }

    @Override
    public void onAnimationEnd(Animator a) {

    }

    @Override
    public void onAnimationRepeat(Animator a) {

    }

    @Override
    public void onAnimationStart(Animator a) {

    }
}
