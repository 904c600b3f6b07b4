/*
 * Offers the same init and release calls as OperateHandler but does nothing and sends no requests.
 */
package com.prilelor.swift.model.noop;

import android.content.Context;

import com.prilelor.swift.AppMarker;

public class NoOpOperateHandler implements AppMarker {
	private Context context ;

	public NoOpOperateHandler(Context context){
		this.context = context ;
	}
	
	
	
	public void release() {
		
	}



	public void init() {
		
	}
}
