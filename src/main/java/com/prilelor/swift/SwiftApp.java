/*
 * Application class that installs multidex support, then on creation finds its own process name by
 * matching its pid against the running processes. It builds the AppModel only in the process named
 * com.prilelor.swift, so components stays null in any other process. onTerminate destroys the
 * model when present and clears the reference.
 */
package com.prilelor.swift;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.core.CoreConfig;

public class SwiftApp extends MultiDexApplication {

	private AppModel components;
	
	private String processName;
	
	
	public AppModel getComponents() {
		return components;
	}

	@Override
	public void attachBaseContext(Context base) {
		// Installing before super lets classes from secondary dex files load during the rest of
		// startup.
		MultiDex.install(base);
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		processName = "";
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
		     if (appProcess.pid == pid) {
			 processName = appProcess.processName;
		         break;
		     }
		}
		
		Utils.Log.logDebug("SwiftApp onCreate current process name:" + processName);
		
		if (processName.equals("com.prilelor.swift")) {
			// tell the core module which application it runs in
			CoreConfig.applicationId = "com.prilelor.swift";
			
			
			// create app module components
			components = new AppModel(this);
		}
	}
	
	@Override
	public void onTerminate() {
		if (components != null) {
			components.destroy();
			components = null;
		}
		super.onTerminate();
	}

}
