/*
 * Shows the overlay or restarts its fade-in, depending on its state.
 */
package com.prilelor.swift.floating;

import android.view.animation.AccelerateInterpolator;

class ShowTask implements Runnable {
	
	final FloatingView view;
	
	ShowTask(FloatingView floatingView) {
		this.view = floatingView;
	}
	
	@Override
	public void run() {
		switch (view.state) {
			// The cases fall through. Hidden adds the view, then both hidden and shown cancel the
			// pending hide, and all three restart the 250 ms fade-in. Hiding retries in 200 ms.
			case 0:
				view.windowManager.addView(view.root, view.layoutParams);
			case 3:
				view.handler.removeCallbacks(view.hideTask);
			case 2:
				view.state = 2;
				com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInDown).interpolate(new AccelerateInterpolator()).duration(250L)
						.withListener(new ShowAnimationListener(this)).playOn(view.root);
				break;
			case 1:
				view.handler.postDelayed(view.showTask, 200L);
				break;
			default:
				break;
		}
	}
}
