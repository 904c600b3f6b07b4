/*
 * Base activity that hands its UI state, popups, timer, view lookups and permission results to a
 * UiBaseProxy, and reports each resume and pause to the analytics agent. The proxy is created in
 * onCreate with this activity as both host and context, and it is destroyed and set to null in
 * onDestroy. So the forwarding methods may only be called between those two callbacks. Subclasses
 * override onTime to handle timer ticks and interceptBackPress to take over the back key.
 */
package com.prilelor.swift.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.util.Utils;
import com.umeng.analytics.MobclickAgent;

public  abstract class ActivityBase extends Activity 
											        implements UiHost {
    /**
     * Component model taken from the application in onCreate; it is null before that.
     */
    protected AppModel model ;
    protected UiBaseProxy delegate ;
    public SwiftApp app ;
    

	@Override
	public void onTime() {
	    // The default tick handler only logs an error, so a subclass that calls subscribeTimer
	    // needs its own onTime to react to ticks.
	    Utils.Log.logError("ActivityBase onTime the derived class should overide this func");
	}

    @Override
    protected void onResume() {
        super.onResume();
        
        // what's the entry time for one ui
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (SwiftApp)this.getApplicationContext();
    	model = app.getComponents();
        // The proxy gets this activity twice: once as the UiHost it calls back and once as its
        // context.
        this.delegate = new UiBaseProxy(this, this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // what's the exit time for one ui
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The proxy releases its resources before the reference is dropped; forwarding calls after
        // this point find a null delegate.
        this.delegate.destroy();

        this.delegate = null;
    }

    @Override
    public View setupUiForState(final UiState state) {
        return this.delegate.setupUiForState(state);
    }
    
    public void hidePopup(PopupType type) {
        this.delegate.dismissPopup(type);
    }

    public final void unsubscribeTimer() {
        this.delegate.stopTimer();
    }

    public final void subscribeTimer(final float intervalSeconds) {
        this.delegate.startTimer(intervalSeconds);
    }
    
	public void showPopup(final PopupType type, final String title, final String message) {
        this.delegate.showPopup(type, title, message);
    }

    public void setInitialState(final UiState state) {
    	this.delegate.setInitialState(state);
    }

    /** 
	 * @see Activity#onActivityResult(int, int, Intent)
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Utils.Log.logDebug("ActivityBase onActivityResult requestCode:" +requestCode
														+", resultCode:" + resultCode + ", intent:" + data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 
	 * @see Activity#onRequestPermissionsResult(int, String[], int[])
	 */
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // Results are not passed to super; the proxy handles them, the same proxy that
        // checkAndRequestReadWriteStoragePermissions uses.
        this.delegate.onPermissionsResult(requestCode, permissions, grantResults);
	}
	
	public final View getViewForState(final UiState state) {
		return this.delegate.getView(state);
	}
	
	public final View getContentView() {
		return this.delegate.getSchemaView();
	}

    @Override
    public void checkAndRequestReadWriteStoragePermissions(final PermissionCallback callback) {
        this.delegate.checkAndRequestReadWriteStoragePermissions(callback);
    }

	/** 
	 * Return true to consume the back press.
	 * @see Activity#onBackPressed()
	 */
	public boolean interceptBackPress() {
		// The default does not consume the press, so the normal back handling runs.
		return false;
	};
	
	/**
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// A subclass returning true consumes the press, so super is never called and the activity
		// does not finish.
		if (this.interceptBackPress()) {
			return;
		}
        super.onBackPressed();
	}
}
