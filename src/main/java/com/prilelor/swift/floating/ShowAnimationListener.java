package com.prilelor.swift.floating;

class ShowAnimationListener implements com.f.a.b_2 {
	
	final ShowTask task;
	
	ShowAnimationListener(ShowTask task) {
		this.task = task;
	}
	
	@Override
	public void onAnimationStart(com.f.a.a_2 animator) {
	
	}
	
	@Override
	public void onAnimationEnd(com.f.a.a_2 animator) {
		// After the fade-in, the banner auto-hides in 4 s and is marked shown.
		task.view.handler.postDelayed(task.view.hideTask, 4000L);
		task.view.state = 3;
	}
	
	@Override
	public void onAnimationRepeat(com.f.a.a_2 animator) {
	
	}
}
