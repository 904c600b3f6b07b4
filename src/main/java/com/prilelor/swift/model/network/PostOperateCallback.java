/*
 * Receives the text response of a POST sent by OperateHandler and forwards either the body or a
 * mapped error code to the requesting item, together with the operate it belongs to. Unlike the
 * GET callback, it keeps the URL, so a failure log names both the operate and the address.
 */
package com.prilelor.swift.model.network;

import com.loopj.android.http.TextHttpResponseHandler;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.util.Utils.ErrHandler;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

class PostOperateCallback extends TextHttpResponseHandler {

	final OperateHandler owner ;
	final IWhichOperate operate;
	final IItem item ;
	final String url ;
	PostOperateCallback(OperateHandler owner, IWhichOperate operate , final IItem item , String url) {
		this.owner = owner ;
		this.operate = operate ;
		this.item = item ;
		this.url = url ;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String res) {
		Log.logDebug("ConnProxy handleOperate_Post operate[" + operate.operate() 
				+ "] " + " onSuccess res:" + res);
		item.onOperateSuccess(operate, headers, res);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		Log.logDebug("ConnProxy handleOperate_Post operate[" + operate.operate() 
				+ "] url[" + url + "] onFailure statusCode:" + statusCode );
		// The failure body and throwable are not passed on; the item gets only the code that
		// ErrHandler derives from the status.
		item.onOperateError(operate, headers, ErrHandler.errorForStatusCode(statusCode));
	}

}
