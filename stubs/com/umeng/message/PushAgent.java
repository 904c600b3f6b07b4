// Stand-in for umeng's push SDK (not served on Maven Central): receives nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void setDebugMode(boolean debug) {
	}

	public void enable() {
	}

	public void disable() {
	}

	public void onAppStart() {
	}
}
