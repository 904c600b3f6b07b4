package com.prilelor.swift.model.network;

import android.content.Context;

import com.e.a.a.a_2;
import com.e.a.a.ae;
import com.e.a.a.x;
import com.prilelor.swift.AppMarker;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.util.Utils.Log;

/**
 * Sends an item's operate request and hands the result back to that same item through a callback.
 */
public class OperateHandler implements AppMarker{

	private Context context ;
	/**
	 * Static, so every handler shares the client that the most recent init call created.
	 */
	private static a_2 httpClient ;
	
	public OperateHandler(Context context){
		this.context = context ;
	}
	
	
	
	/**
	 * Must run before any handle or release call, since those use the client.
	 */
	public void init() {
		httpClient = new ae() ;
	    httpClient.a(20000) ;
	}

	/**
	 * The callback keeps the item and operate, so the result reaches the item that asked.
	 */
	public void handleGetOperate(final IItem item , final IWhichOperate operate){
		String getURL = operate.urlOfOperate() ;
		Log.logDebug("handleOperate_Get url = " + getURL);
		httpClient.a(getURL, new GetOperateCallback(this, item , operate)) ;
	}
	
	public void release() {
	    httpClient.a(true) ;
	}
	
	public void handlePostOperate(final IItem item, final IWhichOperate operate) {
		x params = new x(operate.paramsOfOperate()) ;
		params.a(false) ;
		final String postURL  =operate.urlOfOperate() ;
		Log.logDebug("handleOperate_Post url = " + postURL);
		httpClient.a(postURL, params , new PostOperateCallback(this , operate, item , postURL));
	}

}
