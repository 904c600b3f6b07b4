/*
 * Starts hiding the overlay, depending on its current state.
 */
package com.prilelor.swift.floating;

import android.view.animation.DecelerateInterpolator;

class HideTask implements Runnable {
	
	final FloatingView view;
	
	HideTask(FloatingView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		switch (view.state) {
			// Shown: mark the view as hiding and fade the root out over 250 ms;
			// HideAnimationListener finishes the removal.
			case 3:
				view.state = 1;
				com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeOutUp).interpolate(new DecelerateInterpolator()).duration(250L).withListener(new HideAnimationListener(this)).playOn(view.root);
				break;
			// Still showing: retry every 200 ms until the fade-in ends. Hidden or already hiding
			// does nothing.
			case 2:
				view.handler.postDelayed(view.hideTask, 200L);
				break;
			default:
				break;
		}
	}
	
}
