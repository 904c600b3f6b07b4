/*
 * Base for fragments that show their content through the UiState machinery. It creates a
 * UiBaseProxy in onCreate with itself as host, then forwards state switches, popups, the timer,
 * image options and permission requests to it. The proxy calls back into setupUiForState, onTime
 * and the two abstract state callbacks, so subclasses supply their views and tick handling by
 * overriding them. The delegating methods work only between onCreate and onDestroy, while the
 * proxy exists. Resume and pause are also reported to MobclickAgent.
 */
package com.prilelor.swift.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.util.Utils.Log;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements UiHost {

    public SwiftApp mApp;
    public AppModel mModel;
    protected UiBaseProxy mUiProxy;

    public void checkAndRequestPermissions(final String[] permissions, final PermissionCallback callback) {
        mUiProxy.checkAndRequestPermissions(permissions, callback);
    }

    @Override
    public void checkAndRequestReadWriteStoragePermissions(final PermissionCallback callback) {
        mUiProxy.checkAndRequestReadWriteStoragePermissions(callback);
    }

    public final UiState getCurrentState() {
        return mUiProxy.getCurrentState();
    }

    public DisplayImageOptions getDisplayImageOptions(final SampleSizeType type) {
        return mUiProxy.getDisplayImageOptions(type);
    }

    public final View getSchemaView() {
        return mUiProxy.getSchemaView();
    }

    public final View getView(final UiState state) {
        return mUiProxy.getView(state);
    }

    public void hidePopup(final PopupType type) {
        mUiProxy.dismissPopup(type);
    }

    public boolean onBack() {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = (SwiftApp) getActivity().getApplicationContext();
        mModel = mApp.getComponents();
        // Created after mApp and mModel, with this fragment as host, so the proxy's calls to
        // setupUiForState, onTime and the state callbacks land in this class or a subclass.
        mUiProxy = new UiBaseProxy(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and closes the progress popup before the reference is dropped.
        mUiProxy.destroy();
        mUiProxy = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mApp);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // The proxy ignores replies whose code is not that of its latest request.
        mUiProxy.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mApp);
    }

    @Override
    public void onTime() {
        // Ticks started by subscribeTimer land here. Subclasses that subscribe override it;
        // otherwise each tick only logs an error.
        Log.logError("FragmentBase onTime the derived class should overide this func");
    }

    @Override
    public abstract void onUiStateDidChange(UiState fromState, UiState toState);

    @Override
    public abstract void onUiStateWillChange(UiState fromState, UiState toState);

    public final void setInitialState(final UiState state) {
        mUiProxy.setInitialState(state);
    }

    /**
     * Defaults to the proxy's stock layouts. A subclass overriding this can build its own views,
     * such as the one for eUiStateContent, which has no stock layout.
     */
    @Override
    public View setupUiForState(final UiState state) {
        return mUiProxy.setupUiForState(state);
    }

    public void showPopup(final PopupType type, final String title, final String message) {
        mUiProxy.showPopup(type, title, message);
    }

    /**
     * Interval in seconds, so 0.5 gives a tick every 500 ms.
     */
    public final void subscribeTimer(final float intervalSeconds) {
        mUiProxy.startTimer(intervalSeconds);
    }

    public final void switchToState(final UiState state) {
        mUiProxy.switchToState(state);
    }

    public Handler uiHandler() {
        return mUiProxy.getUiHandler();
    }

    public final void unsubscribeTimer() {
        mUiProxy.stopTimer();
    }

}
