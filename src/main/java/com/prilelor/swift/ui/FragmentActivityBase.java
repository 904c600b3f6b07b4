/*
 * FragmentActivity counterpart of ActivityBase. It creates a UiBaseProxy in onCreate with itself
 * as host and context, forwards state, timer, view and permission calls to it, and reports each
 * resume and pause to the analytics agent. Beyond that, it can switch from the current UI state to
 * another, read the current state and expose the proxy's UI handler. The delegate is null before
 * onCreate and after onDestroy, so every forwarding method, getHandler included, is valid only in
 * between.
 */
package com.prilelor.swift.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.util.Utils;
import com.umeng.analytics.MobclickAgent;

public  abstract class FragmentActivityBase extends FragmentActivity 
											        implements UiHost {

    /**
     * Public here, unlike in ActivityBase, so code outside the subclass can reach the proxy; it is
     * set in onCreate and cleared in onDestroy.
     */
    public UiBaseProxy delegate ;
    protected AppModel model ;

    public SwiftApp app ;

    
	@Override
	public void onTime() {
	    // The default tick handler only logs an error; a subclass that calls subscribeTimer
	    // overrides it to react to ticks.
	    Utils.Log.logError("FragmentActivityBase onTime the derived class should overide this func");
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
        // The proxy gets this activity both as the UiHost it calls back and as its context.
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

        // The proxy is destroyed before the reference is dropped; forwarding calls after this
        // point find null.
        this.delegate.destroy();
        
        this.delegate = null;
    }

    @Override
    public View setupUiForState(final UiState state) {
        return this.delegate.setupUiForState(state);
    }

    public final void unsubscribeTimer() {
        this.delegate.stopTimer();
    }

    public final void subscribeTimer(final float intervalSeconds) {
        this.delegate.startTimer(intervalSeconds);
    }

    public final void setInitialState(final UiState state) {
    	this.delegate.setInitialState(state);
    }
    
    public final void showState(final UiState state) {
    	// Unlike setInitialState, this switches from the current state to the given one.
    	this.delegate.switchToState(state);
    }
    
    public final UiState getUiState() {
    	return this.delegate.getCurrentState();
    }

    public Handler getHandler() {
    	// The handler belongs to the proxy, so it can only be reached while the delegate exists.
    	return this.delegate.getUiHandler();
    }
    
    /** 
	 * @see Activity#onActivityResult(int, int, Intent)
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Utils.Log.logDebug("FragmentActivityBase onActivityResult requestCode:" +requestCode
														+", resultCode:" + resultCode + ", intent:" + data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 
	 * @see Activity#onRequestPermissionsResult(int, String[], int[])
	 */
	@Override
	public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // Results go only to the proxy and not to super, pairing with
        // checkAndRequestReadWriteStoragePermissions, which the same proxy runs.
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
		// Returning true from a subclass stops super from running, so the activity is not
		// finished.
		if (this.interceptBackPress()) {
			return;
		}
        super.onBackPressed();
	}
}
