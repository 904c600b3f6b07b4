package com.prilelor.swift.floating;

class HideAnimationListener implements com.f.a.b_2 {
	
	final HideTask task;
	
	HideAnimationListener(HideTask task) {
		this.task = task;
	}
	
	@Override
	public void onAnimationStart(com.f.a.a_2 animator) {
	}
	
	@Override
	public void onAnimationEnd(com.f.a.a_2 animator) {
		// The window is removed only after the fade-out. State 0 then lets ShowTask add it again.
		task.view.windowManager.removeView(task.view.root);
		task.view.state = 0;
	}
	
	@Override
	public void onAnimationRepeat(com.f.a.a_2 animator) {
	}
}
