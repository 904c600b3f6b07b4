/*
 * Callback that receives named progress reports and is polled for cancellation.
 */
package com.ellaria.util;

public interface TaskListener {
	public void onProgress(String name,int progress);
	public boolean isCancelled();
}
