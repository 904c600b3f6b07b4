/*
 * Callback interface with a start notice, a DownloadResult on success, and Signal events.
 */
package com.ellaria.listener;

/**
 * Event响应返回
 */
public interface DownloadResultListener {

    public void onStart();

    /**
     * 成功
     */
	 public  void onResult(DownloadResult result);

    /**
     * 事件
     */
    public void onEvent(Signal signal);
}
