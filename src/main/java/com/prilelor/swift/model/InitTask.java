/*
 * Runs on worker 0: builds the modules, marks the model initialized under its monitor, posts
 * listener notification, then starts any pending services.
 */
package com.prilelor.swift.model;

class InitTask implements Runnable {

	final AppModel model;
	InitTask(AppModel model) {
		this.model = model;
	}
	@Override
	public void run() {
		model.initializeInBackground();
		synchronized(model) {
			model.state = InitState.eInitialized;
		}
		model.mainHandler.post(new NotifyInitializedTask(this));
		if(model.pendingStart) {
			model.startServicesWhenReady();
		}
	}

}
