/*
 * Supplies the shared state and observer plumbing for items. The injected collaborators are plain
 * fields set through setters. Each notify method posts a Runnable to mHandler that first runs the
 * optional ItemBeforeNotifyInUiThread hook and then calls every observer in attach order. The
 * default callbacks only log, except onOperateError, which forwards the error to observers with no
 * extra data. Setters must run before onCreate in subclasses that read the config there, and
 * onDestroy drops every reference and observer.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.os.Handler;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.model.image.ImageModule;
import com.prilelor.swift.model.network.OperateHandler;
import com.prilelor.swift.util.Utils.Log;

import java.util.ArrayList;

import org.apache.http.Header;

public abstract class ItemBase implements IItem {

	Context mAppContext;
	OperateHandler mConnProxy;
	ImageModule mCache;
	ConfigModel mConfig;
	public Handler mWorker;
	Handler mHandler;
	/**
	 * Observer list. attach skips duplicates, so each observer is called at most once per
	 * notification.
	 */
	ArrayList<IItem.ItemObserver> mObservers;
	
	public ItemBase(Context _app) {
		mObservers = new ArrayList<IItem.ItemObserver>();
		mAppContext = _app;
	}
	
	public void attach(IItem.ItemObserver obs) {
		if(obs == null) return;
		if(!mObservers.contains(obs)) {
			mObservers.add(obs);
		}
	}
	
	public void detach(IItem.ItemObserver obs) {
		if(obs == null) return;
		if(mObservers.contains(obs)) {
			mObservers.remove(obs);
		}
	}
	
	public ImageModule getCache() {
		return mCache;
	}
	
	public ConfigModel getConfig() {
		return mConfig;
	}
	
	public OperateHandler getConn() {
		return mConnProxy;
	}
	
	public Handler getHandler() {
		return mHandler;
	}
	
	/**
	 * Looks up a sibling item through the application object. mAppContext must be the SwiftApp
	 * instance, or the cast throws ClassCastException.
	 */
	public final IItem getItem(ItemType type) {
		return ((SwiftApp)mAppContext).getComponents().getItem(type);
	}
	
	public Handler getWorker() {
		return mWorker;
	}
	
	public final void notifyItemError(final String operate, final ErrorCode err, final String errmsg, final ItemBeforeNotifyInUiThread beforeNotify) {
		// Posting instead of calling directly moves delivery onto mHandler's thread, whatever
		// thread the network result arrived on. mHandler must therefore be set first.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(beforeNotify != null) beforeNotify.beforeNotify();
				// Indexed loop over the live list, which is read when the Runnable runs, not when
				// it was posted.
				for(int i = 0; i < mObservers.size(); i++) {
					mObservers.get(i).onItemError(ItemBase.this, operate, err, errmsg);
				}
			}
		});
	}
	
	public final void notifyItemOperated(final String operate, final ItemBeforeNotifyInUiThread beforeNotify) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(beforeNotify != null) beforeNotify.beforeNotify();
				for(int i = 0; i < mObservers.size(); i++) {
					mObservers.get(i).onItemOperated(ItemBase.this, operate);
				}
			}
		});
	}
	
	public final void notifyItemProgress(final String operate, final float progress, final ItemBeforeNotifyInUiThread beforeNotify) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if(beforeNotify != null) beforeNotify.beforeNotify();
				for(int i = 0; i < mObservers.size(); i++) {
					mObservers.get(i).onItemProgress(ItemBase.this, operate, progress);
				}
			}
		});
	}
	
	@Override
	public void onCreate() {
		
	}

	@Override
	public void onDestroy() {
		// Clears the collaborators so the item holds no references after teardown. The observers
		// are cleared too, so notifications already posted reach nobody.
		mConnProxy = null;
		mCache = null;
		mConfig = null;
		mWorker = null;
		mHandler = null;
		mObservers.clear();
	}
	
	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers, ErrorCode err) {
		Log.logError("ItemBase onOperateError operate[" + operate.operate() +"] and err[" + err +"]");
		notifyItemError(operate.operate(), err, null, null);
	}
	
	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		Log.logDebug("ItemBase onOperateProgress operate[" + operate.operate() +"] and progress[" + progress +"]");
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers, String json) {
		Log.logDebug("ItemBase onOperateSuccess operate[" + operate.operate() +"] and json[" + json +"]");
	}
	
	public void setCache(ImageModule cache) {
		mCache = cache;
	}
	
	public void setConfig(ConfigModel config) {
		mConfig = config;
	}
	
	public void setConn(OperateHandler conn) {
		mConnProxy = conn;
	}
	
	public void setHandler(Handler handler) {
		mHandler = handler;
	}
	
	public void setWorker(Handler worker) {
		mWorker = worker;
	}
	
	
}
