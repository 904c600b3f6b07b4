/*
 * Completes a hide: when the fade-out ends, the root view is removed from its window and the state
 * returns to hidden (0), so a later show adds it again.
 */
package com.prilelor.swift.floating;

import com.nineoldandroids.animation.Animator;

class HideAnimationListener implements Animator.AnimatorListener {
	
	final HideTask task;
	
	HideAnimationListener(HideTask task) {
		this.task = task;
	}
	
	@Override
	public void onAnimationStart(Animator animator) {
	}
	
	@Override
	public void onAnimationEnd(Animator animator) {
		task.view.windowManager.removeView(task.view.root);
		task.view.state = 0;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
