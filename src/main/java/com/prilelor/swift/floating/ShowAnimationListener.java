/*
 * Completes a show: when the fade-in ends, the overlay is marked shown (3) and an automatic hide
 * is scheduled four seconds later.
 */
package com.prilelor.swift.floating;

import com.nineoldandroids.animation.Animator;

class ShowAnimationListener implements Animator.AnimatorListener {
	
	final ShowTask task;
	
	ShowAnimationListener(ShowTask task) {
		this.task = task;
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
	
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		task.view.handler.postDelayed(task.view.hideTask, 4000L);
		task.view.state = 3;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	
	}
}
