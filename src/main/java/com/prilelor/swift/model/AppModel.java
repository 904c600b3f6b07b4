/*
 * Owns the app's model layer. The constructor, run on a looper thread, starts worker thread 0 and
 * posts an InitTask to it; that task builds the inner modules, marks the state initialized and
 * notifies listeners on the constructing thread's looper. getItem creates items lazily by
 * reflection, caches them per ItemType and binds each to a worker, the main handler and the shared
 * modules. Service start is deferred through pendingStart until setup ends, and destroy waits for
 * setup before releasing the modules.
 */
package com.prilelor.swift.model;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.model.image.ImageModule;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.network.OperateHandler;
import com.prilelor.swift.model.noop.NoOpOperateHandler;
import com.prilelor.swift.startup.AppInitializer;
import com.prilelor.swift.util.Utils;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.services.ServiceManager;
import com.ellaria.media.MediaKit;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class AppModel {
	
	private AppInitializer initializer;
	private SwiftApp app;
	private ImageModule imageCache;
	private ConfigModel configModel;
	private OperateHandler connectionModel;
	private NoOpOperateHandler dataModel;
	private MediaKit mediaKit;
	
	/**
	 * Cache indexed by ItemType ordinal and sized to eItemMax's ordinal, so eItemMax itself has no
	 * slot; getItem guards it with lock.
	 */
	private IItem[] items;

	/**
	 * Two background looper threads and their handlers: index 0 starts in the constructor, index 1
	 * only during background setup.
	 */
	private HandlerThread[] threads;
	private Handler[] workers;
	Handler mainHandler;
	List<OnInitializedListener> listeners;
	private Object lock = new Object();
	/**
	 * Written by InitTask and read by getState, both under this AppModel's monitor rather than
	 * lock.
	 */
	InitState state = InitState.eInitializing;
	/**
	 * Set when a service start is asked for before initialization; InitTask checks it after
	 * marking the model initialized.
	 */
	boolean pendingStart = false;
	
	
	public AppModel(SwiftApp app) {
		this.app = app;
		initialize();
	}

	private void initialize() {
		// Handler() binds to the calling thread's looper, so AppModel must be built on a thread
		// with a Looper; listener notices and MediaKit callbacks go there.
		mainHandler = new Handler();
		listeners = new ArrayList<OnInitializedListener>();
		
		threads = new HandlerThread[2];
		workers = new Handler[2];
		
		threads[0] = new HandlerThread("wcard-model-0", Process.THREAD_PRIORITY_BACKGROUND);
		threads[0].start();
		workers[0] = new Handler(threads[0].getLooper());	
		
		items = new IItem[IItem.ItemType.eItemMax.ordinal()];
		
		CoreInitializer.create(app);
		// InitTask starts the services once the setup is done.
		startServicesWhenReady();
		
		// Posted after startServicesWhenReady, so the state was still eInitializing there;
		// pendingStart is therefore always set and InitTask performs the start.
		workers[0].post(new InitTask(this));	
	}
	
	/**
	 * Runs on worker 0. The second worker exists before any item is created, and the modules exist
	 * before getItem hands them to items.
	 */
	final void initializeInBackground() {
		Log.logDebug("AppModel initialize in background begin!");
		Utils.createAppDirectory();
		
		initializer = new AppInitializer(app);
		initializer.start();
		
		// Create the rest of the worker threads and give them names.
		for (int i = 1; i < 2; ++i) {
			threads[i] = new HandlerThread("wcard-model-" + i, Process.THREAD_PRIORITY_BACKGROUND);
			threads[i].start();
			workers[i] = new Handler(threads[i].getLooper());
		}
		
		// Initialize the inner models.
		imageCache = new ImageModule(app);
		imageCache.init();
		configModel = new ConfigModel(app);
		configModel.init();
		connectionModel = new OperateHandler(app);
		connectionModel.init();
		dataModel = new NoOpOperateHandler(app);
		dataModel.init();
		// Create the reporter and ota items up front.
		items[IItem.ItemType.eItemReporter.ordinal()] = getItem(IItem.ItemType.eItemReporter);
		items[IItem.ItemType.eItemOta.ordinal()] = getItem(IItem.ItemType.eItemOta);
		
		mediaKit = MediaKit.getInstance();
		mediaKit.initialize(app, mainHandler);
		
		Log.logDebug("AppModel initialize in background done!");
	}

	/**
	 * Needs every field set by initializeInBackground; quit stops each looper and drops messages
	 * still queued on it.
	 */
	private void releaseModules() {
		for(int i=0; i<2; ++i) {
			threads[i].quit();
		}
		
		initializer.reset();
		imageCache.release();
		configModel.release();
		connectionModel.release();
		dataModel.release();
		
		mediaKit.deinitialize();
	}
	
	/**
	 * Returns the cached item, or builds one through the Context constructor of the class named in
	 * ITEM_CLASSES, even a private one. On any reflection failure it logs, caches nothing and
	 * returns null, so a later call retries. Items receive whatever module fields are set at that
	 * moment.
	 */
	public IItem getItem(IItem.ItemType type) {
		IItem item = null;
		synchronized(lock) {
			int idx = type.ordinal();
			item = items[idx];
			if(item == null) {
				String clsname = IItem.ITEM_CLASSES[idx];
				Log.logDebug("AppModel getItem clsname:" + clsname);
				try {
					Class<?> cls = Class.forName(clsname);
					Constructor<?> ctor = cls.getDeclaredConstructor(Context.class);
					ctor.setAccessible(true);
					item =(IItem) ctor.newInstance(app);
				} catch(Exception e) {
					Log.logError("AppModel getItem met an error:" + e);
					e.printStackTrace();
				}
				if(item != null) {
					// Worker index wraps onto the two handlers; for example, an ITEM_WORKERS entry
					// of 3 gives 3 % 2 = 1.
					final int w = IItem.ITEM_WORKERS[idx] % workers.length;
					item.setWorker(workers[w]);
					item.setHandler(mainHandler);
					item.setCache(imageCache);
					item.setConfig(configModel);
					item.setConn(connectionModel);
					// onCreate runs after all setters, so the item already sees its worker,
					// handler and modules; only then is it cached.
					item.onCreate();
					items[idx] = item;
				}
			}
			return items[idx];
		}
	}

	public void destroy() {
		// The modules exist only once the background setup on worker 0 has ended.
		while (!isInitialized() && threads[0].isAlive()) {
			try {
				threads[0].join(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		releaseModules();
	}
	
	/**
	 * Null and duplicate listeners are ignored; a listener added after NotifyInitializedTask has
	 * run is never called, so callers should also check isInitialized.
	 */
	public void addListener(OnInitializedListener listener) {
		if(listener!=null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public synchronized void waitForInit() {
	}
	
	public void removeListener(OnInitializedListener listener) {
		if(listener!=null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}
	
	public synchronized InitState getState() {
		return state;
	}
	
	public boolean isInitialized() {
		return getState() == InitState.eInitialized;
	}
	
	public ConfigModel getConfigModel() {
		return configModel;
	}
	
	/**
	 * Synchronized like getState, so InitTask, which sets state under this monitor and then reads
	 * the flag, either sees the flag or is seen to have finished.
	 */
	public synchronized void startServicesWhenReady() {
		if(isInitialized()) {
			ServiceManager.getInstance().start();
		} else {
			pendingStart = true;
		}
	}
	
}
