/*
 * A template for the item pattern. operate_doSample queues a WhichOperate_DoSample on mWorker, its
 * run() posts two parameters through the item's connection, and the reply comes back to the
 * onOperate callbacks. On success the parsed result is stored in mGson_Sample and listeners are
 * notified. Errors and progress are forwarded to the notifyItem methods unchanged.
 */
package com.prilelor.swift.model.item;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.ItemBeforeNotifyInUiThread;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.model.item.gson.Gson_Sample;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_Sample extends ItemBase {
	/**
	 * Holds the last parsed reply; it is written only inside the beforeNotify callback and stays
	 * null until the first success.
	 */
	public Gson_Result<Gson_Sample> mGson_Sample;
	public Item_Sample(Context appContext) {
		super(appContext);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onOperateError(IWhichOperate which, Header[] responseHeaders,
			ErrorCode error) {
		Log.logError("Item_Sample onOperateError operate[" + which.operate()+ "] and err["+error+"]");
		
		if (which.operate().equals(WhichOperate_DoSample.sOperate)) {
			
		}
		
		notifyItemError(which.operate(), error, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate which, float percent) {
		Log.logDebug("Item_Sample onOperateProgress operate[" + which.operate() + "] and progress["+percent+"]");
		
		if (which.operate().equals(WhichOperate_DoSample.sOperate)) {
			
		}
		
		notifyItemProgress(which.operate(), percent, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate which,
			Header[] responseHeaders, String responseAsString) {
		Log.logDebug("Item_Sample onOperateSuccess operate[" + which.operate() + "] and json["+responseAsString+"]");
		if (which.operate().equals(WhichOperate_DoSample.sOperate)) {
			// The parsed value is not checked: whatever fromJson returns is stored and the
			// operation is reported as done.
			final Gson_Result<Gson_Sample> gson = Gson_S.fromJson(responseAsString, 
					new TypeToken<Gson_Result<Gson_Sample>>(){}.getType());
			Log.logDebug("Item_Sample onOperateSuccess gson:"+gson);
			
			// The assignment is deferred into the callback handed to notifyItemOperated, so the
			// field changes when that callback runs rather than here; gson is final so the
			// anonymous class can capture it.
			notifyItemOperated(which.operate(), new ItemBeforeNotifyInUiThread() {
				
				@Override
				public void beforeNotify() {
					mGson_Sample = gson;
				}});
			
			
		} else {
			// Other operations are acknowledged without parsing their reply.
			notifyItemOperated(which.operate(), null);
		}
	}

	public void operate_doSample(String param1,String param2) {
		mWorker.post(new WhichOperate_DoSample(this, param1, param2));
	}

	public static class WhichOperate_DoSample implements IWhichOperate {
		public static final String sOperate = "OperateDoSample";
		final Item_Sample item;
		public WhichOperate_DoSample(Item_Sample item,String param1,String param2) {
			this.item = item;
			this.param1 = param1;
			this.param2 = param2;
		}
		public String urlOfOperate() {
			return "http://app-backend.example:8088" +
					"/"+
					"/doSample"+
					".do";
		}
		
		public String operate() {
			return sOperate;
		}
		
		public Map<String, String> paramsOfOperate(){
			Map<String, String> params = new HashMap<String,String>();
			// Both values are put even when null, which HashMap accepts as values.
			params.put("param1", this.param1);
			params.put("param2", this.param2);
			return params;
		}
		public void run() {
			item.getConn().handlePostOperate(item, this);
		}
		private String param1;
		private String param2;
	}
}
