/*
 * Receives the text response of a GET started by OperateHandler and reports the outcome to the
 * item that asked, passing along the operate this callback was created for.
 */
package com.prilelor.swift.model.network;

import com.loopj.android.http.TextHttpResponseHandler;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.util.Utils.ErrHandler;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

class GetOperateCallback extends TextHttpResponseHandler {

	final IItem item ;
	final IWhichOperate operate;
	final OperateHandler owner ;
	GetOperateCallback(OperateHandler owner , IItem item, IWhichOperate operate){
		this.owner = owner ;
		this.item = item ;
		this.operate = operate ;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, String res) {
		Log.logDebug("ConnProxy handleOperate_Get onSuccess res:" + res );
		item.onOperateSuccess(operate, headers, res);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		Log.logDebug("ConnProxy handleOperate_Get onFailure statusCode:" + statusCode
				 + ", responseString:" + responseString );
		// Only the status code reaches the item, mapped by ErrHandler. The response body is only
		// logged and the throwable is not passed on.
		item.onOperateError(operate, headers, ErrHandler.errorForStatusCode(statusCode));
	}

}
