/*
 * Sends a page-analysis request for a given url, with key, media types, size and version, and
 * keeps the parsed list result. operate_doDigPage wraps the arguments in a WhichOperate_DoDigPage
 * and posts it to mWorker, and its run calls the connection's GET handler with the item and the
 * request. The callbacks match on the operate string. A success for this request parses the JSON
 * into mGsonResult inside the pre-notify hook; any other success, progress or error is just passed
 * on to listeners.
 */
package com.prilelor.swift.model.item;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.model.item.IItem.ItemBeforeNotifyInUiThread;
import com.prilelor.swift.model.item.dataitem.DigPageItem;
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

public class Item_DigPage extends ItemBase {
	
	/**
	 * Most recent page result, kept as Gson_S.fromJson returned it, which may be null. It is
	 * written only when a successful page request's beforeNotify hook runs.
	 */
	public Gson_Result<List<DigPageItem>> mGsonResult;

	public Item_DigPage(Context context) {
		super(context);
	}

	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers,
			ErrorCode err) {
		Log.logError("Item_DigPage onOperateError operate[" + operate.operate() + "] and err[" + err + "]");
		notifyItemError(operate.operate(), err, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		Log.logDebug("Item_DigPage onOperateProgress operate[" + operate.operate() + "] and progress[" + progress + "]");
		notifyItemProgress(operate.operate(), progress, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers,
			String viewJson) {
		Log.logDebug("Item_DigPage onOperateSuccess operate[" + operate.operate() + "] and json[" + viewJson + "]");
		if(operate.operate().equals(OpDoDigPage)){
			// The TypeToken subclass preserves the generic type, so each list element becomes a
			// DigPageItem.
			Type t = new TypeToken<Gson_Result<List<DigPageItem>>>(){}.getType();
			final Gson_Result<List<DigPageItem>> gson = Gson_S.fromJson(viewJson, t);
			Log.logDebug("Item_DigPage onOperateSuccess gson:" + gson);
			// The field is set inside the hook instead of here, so it changes only when
			// notifyItemOperated invokes beforeNotify ahead of the notification.
			notifyItemOperated(operate.operate(), new ItemBeforeNotifyInUiThread(){
				@Override
				public void beforeNotify() {
					mGsonResult = gson;
				}});
		}else{
			// A success for any other operate string is reported with no result stored.
			notifyItemOperated(operate.operate(), null);
		}
	}

	/**
	 * The request's operate() and the success branch both compare against this constant, so a page
	 * result is parsed only when they match.
	 */
	private static final String OpDoDigPage = "OperateDoDigPage";
	public static class WhichOperate_DoDigPage implements IWhichOperate{
		final Item_DigPage item;
		private String url;
		private String key;
		private String mediumTypes;
		private String size;
		private String version;

		public WhichOperate_DoDigPage(Item_DigPage item, String url, String key,
				String mediumTypes, String size, String version) {
			super();
			this.item = item;
			this.url = url;
			this.key = key;
			this.mediumTypes = mediumTypes;
			this.size = size;
			this.version = version;
		}

		@Override
		public String operate() {
			return OpDoDigPage;
		}

		@Override
		public Map<String, String> paramsOfOperate() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("url", url);
			params.put("key", key);
			params.put("mediumTypes", mediumTypes);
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
			return "http://dig-api.example:8088/base/pageDig.do?url=" + encodeParam(url) +
					"&key=" + encodeParam(key) + "&mediumTypes=" + encodeParam(mediumTypes) + "&size=" + encodeParam(size)
					+ "&version=" + encodeParam(version);
		}
		
	}
	
	/**
	 * Form-encodes a value as UTF-8; null is sent as the text "null". The catch only satisfies the
	 * checked exception, because UTF-8 support is guaranteed.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public void operate_doDigPage(String url, String key, String mediumTypes, String size, String version){
		// All five values are copied into the request when it is posted, and the request runs
		// later on the worker.
		mWorker.post(new WhichOperate_DoDigPage(this, url, key, mediumTypes, size, version));
	}
	
}
