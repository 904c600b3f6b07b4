/*
 * Posted to the main handler after setup; calls onInitialized on each listener registered at that
 * moment.
 */
package com.prilelor.swift.model;

class NotifyInitializedTask implements Runnable {

	final InitTask initTask;
	NotifyInitializedTask(InitTask initTask) {
		this.initTask = initTask;
	}
	
	@Override
	public void run() {
		for(OnInitializedListener listener:initTask.model.listeners) {
			listener.onInitialized();
		}
	}
}
