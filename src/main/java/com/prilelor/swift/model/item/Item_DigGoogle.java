/*
 * Sends a search request built from type, key, size and version, and keeps the parsed list result.
 * operate_doDigGoogle packs the arguments into a WhichOperate_DoDigGoogle and posts it to mWorker,
 * and its run method passes the item and itself to the connection's GET handler. The three
 * callbacks tell operations apart by their operate string. Only a success for this search parses
 * the JSON into mGsonResult before listeners are notified; every other outcome is forwarded
 * unchanged.
 */
package com.prilelor.swift.model.item;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.model.item.IItem.ItemBeforeNotifyInUiThread;
import com.prilelor.swift.model.item.dataitem.DigGoogleItem;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class Item_DigGoogle extends ItemBase {
	
	/**
	 * Latest search result, stored exactly as Gson_S.fromJson returned it with no null check. It
	 * is replaced only inside the beforeNotify hook of a successful search.
	 */
	public Gson_Result<List<DigGoogleItem>> mGsonResult;

	public Item_DigGoogle(Context context) {
		super(context);
	}

	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers,
			ErrorCode err) {
		Log.logError("Item_DigGoogle onOperateError operate[" + operate.operate() + "] and err[" + err + "]");
		notifyItemError(operate.operate(), err, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		Log.logDebug("Item_DigGoogle onOperateProgress operate[" + operate.operate() + "] and progress[" + progress + "]");
		notifyItemProgress(operate.operate(), progress, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers,
			String viewJson) {
		Log.logDebug("Item_DigGoogle onOperateSuccess operate[" + operate.operate() + "] and json[" + viewJson + "]");
		if(operate.operate().equals(OpDoDigGoogle)){
			// The anonymous TypeToken subclass keeps the full generic type, so Gson builds the
			// list elements as DigGoogleItem objects rather than generic maps.
			Type t = new TypeToken<Gson_Result<List<DigGoogleItem>>>(){}.getType();
			final Gson_Result<List<DigGoogleItem>> gson = Gson_S.fromJson(viewJson, t);
			Log.logDebug("Item_DigGoogle onOperateSuccess gson:" + gson);
			// The assignment is deferred to the beforeNotify hook, so mGsonResult changes only
			// when notifyItemOperated runs that hook, just before the notification.
			notifyItemOperated(operate.operate(), new ItemBeforeNotifyInUiThread(){
				@Override
				public void beforeNotify() {
					mGsonResult = gson;
				}});
		}else{
			notifyItemOperated(operate.operate(), null);
		}
	}
	
	private static final String OpDoDigGoogle = "OperateDoDigGoogle";
	public static class WhichOperate_DoDigGoogle implements IWhichOperate{
		final Item_DigGoogle item;
		private String type;
		private String key;
		private String size;
		private String version;

		public WhichOperate_DoDigGoogle(Item_DigGoogle item, String type, String key,
				String size, String version) {
			this.item = item;
			this.type = type;
			this.key = key;
			this.size = size;
			this.version = version;
		}

		@Override
		public String operate() {
			return OpDoDigGoogle;
		}

		@Override
		public Map<String, String> paramsOfOperate() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", type);
			params.put("key", key);
			params.put("size", size);
			params.put("version", version);
			return params;
		}

		@Override
		public void run() {
			item.getConn().handleGetOperate(item, this);
		}

		@Override
		public String urlOfOperate() {
			// Each value is encoded on its own, so key "a b&c" becomes "a+b%26c" and cannot split
			// the query. paramsOfOperate holds the same four values unencoded.
			return "http://dig-api.example:8088/base/search.do?type=" + encodeParam(type) +
					"&key=" + encodeParam(key) + "&size=" + encodeParam(size) + "&version=" + encodeParam(version);
		}
		
	}
	
	/**
	 * A null value passes through String.valueOf and is sent as the text "null". UTF-8 is always
	 * supported in Java, so the IllegalStateException only satisfies the checked exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public void operate_doDigGoogle(String type, String key, String size, String version){
		// The arguments are captured in the request object when it is posted, and the request
		// itself runs on the worker.
		mWorker.post(new WhichOperate_DoDigGoogle(this, type, key, size, version));
	}

}
