/*
 * Sends the GET and POST requests that an item's operate describes and routes each response back
 * to the item through GetOperateCallback or PostOperateCallback. init must run before any request
 * or release, because it creates the client those calls use. The client is static, so every
 * OperateHandler shares it, and a later init replaces it for all of them.
 */
package com.prilelor.swift.model.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.prilelor.swift.AppMarker;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.util.Utils.Log;

public class OperateHandler implements AppMarker{

	private Context context ;
	private static AsyncHttpClient httpClient ;
	
	public OperateHandler(Context context){
		this.context = context ;
	}
	
	
	
	public void init() {
		// A SyncHttpClient runs each request on the calling thread, so get and post return only
		// after the callback has run.
		httpClient = new SyncHttpClient() ;
	    httpClient.setTimeout(20000) ;
	    // the operates encode their query values; decoding them again would split a value at its '&'
	    httpClient.setURLEncodingEnabled(false) ;
	}

	public void handleGetOperate(final IItem item , final IWhichOperate operate){
		String getURL = operate.urlOfOperate() ;
		Log.logDebug("handleOperate_Get url = " + getURL);
		httpClient.get(getURL, new GetOperateCallback(this, item , operate)) ;
	}
	
	public void release() {
	    httpClient.cancelAllRequests(true) ;
	}
	
	public void handlePostOperate(final IItem item, final IWhichOperate operate) {
		RequestParams params = new RequestParams(operate.paramsOfOperate()) ;
		// Sends the params as a form-encoded body rather than as a JSON stream.
		params.setUseJsonStreamer(false) ;
		final String postURL  =operate.urlOfOperate() ;
		Log.logDebug("handleOperate_Post url = " + postURL);
		httpClient.post(postURL, params , new PostOperateCallback(this , operate, item , postURL));
	}

}
