/*
 * Touch listener on the overlay root. A press highlights the content and cancels the pending
 * auto-hide, and a release clears the highlight, reports the URL text to the listener and opens
 * MainActivity.
 */
package com.prilelor.swift.floating;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class TouchHandler implements View.OnTouchListener {
	
	final FloatingView view;
	
	TouchHandler(FloatingView fv) {
		this.view = fv;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			this.view.contentLayout.setBackgroundColor(Color.parseColor("#80d3d3d3"));
			this.view.handler.removeCallbacks(this.view.hideTask);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			this.view.contentLayout.setBackgroundColor(Color.parseColor("#00d3d3d3"));
			this.view.listener.onUrlTapped(this.view.urlView.getText().toString());
			this.view.openMainActivity();
		}
		// Returning true consumes every event, so after the down event the later up is delivered
		// here.
		return true;
	}
}
