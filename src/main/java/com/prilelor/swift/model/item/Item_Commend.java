/*
 * Requests pages of a hot-video list and hands the parsed page to observers. onCreate reads the
 * distribution channel from the manifest meta-data. operate_doCommend posts a
 * WhichOperate_DoCommend to the worker Handler, whose run() asks the connection for a GET. On
 * success, the raw JSON of a first page is also written to HotwordCache. The parsed result is then
 * stored in mGsonResult on the notifying Handler's thread, after which observers are told the
 * request completed. Progress and errors pass straight to observers.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.dataitem.CommendDataItem;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.HotwordCache;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_Commend extends ItemBase {

	/**
	 * Latest parsed page. It is written only inside the beforeNotify hook, so observers already
	 * see the new value when onItemOperated runs.
	 */
	public Gson_Result<CommendDataItem> mGsonResult;
	private Context mContext;
	public String currentMarketCode;
	
	public Item_Commend(Context _app) {
		super(_app);
		this.mContext = _app;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Fallback channel, kept when the package lookup fails or the manifest has no meta-data
		// bundle (the NullPointerException is caught).
		currentMarketCode = "googlePlay";
		
		try {
			ApplicationInfo ai = mAppContext.getPackageManager()
					.getApplicationInfo(mAppContext.getPackageName(),
							PackageManager.GET_META_DATA);
			currentMarketCode = ai.metaData.getString("UMENG_CHANNEL","googlePlay");
			
			Log.logDebug("Item_Commend onCreate current market name:" + currentMarketCode);
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers, ErrorCode err) {
		Log.logError("Item_Sample onOperateError operate[" + operate.operate() +"] and err[" + err +"]");
		// Broadcast to all attached components.
		notifyItemError(operate.operate(), err, null, null);
	}
	
	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		Log.logDebug("Item_Sample onOperateProgress operate[" + operate.operate() +"] and progress[" + progress +"]");
		// Broadcast to all attached components.
		notifyItemProgress(operate.operate(), progress, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers, String json) {
		Log.logDebug("Item_Sample onOperateSuccess operate[" + operate.operate() +"] and json[" + json +"]");
		// Only the first page is cached, read off the answered request since several may be out.
		if(operate instanceof WhichOperate_DoCommend && "1".equals(((WhichOperate_DoCommend) operate).start)) HotwordCache.setJsonCache(mContext, json);
		
		if(operate.operate().equals(OPERATE_ITEM_COMMENT_DOCOMMENT)) {
			// There is no null check here, so whatever the parse returns, even null, replaces
			// mGsonResult.
			final Gson_Result<CommendDataItem> gsonResult = Gson_S.fromJson(json, new TypeToken<Gson_Result<CommendDataItem>>() {}.getType());
			Log.logDebug("Item_Sample onOperateSuccess gson:" + gsonResult);
			
			// Assigning inside the hook keeps the field written on mHandler's thread, just before
			// the observers read it.
			notifyItemOperated(operate.operate(), new ItemBeforeNotifyInUiThread() {
				@Override
				public void beforeNotify() {
					mGsonResult = gsonResult;
				}
			});
		} else {
			// Other tags still notify observers, without touching mGsonResult.
			notifyItemOperated(operate.operate(), null);
		}
	}
	
	/**
	 * The arguments map to request parameters as index to start, recordCount to size and
	 * versionCode to version. Nothing is posted while no worker is set, for example before
	 * setWorker or after onDestroy.
	 */
	public void operate_doCommend(String country, String type, String index, String recordCount ,String versionCode) {
		if(mWorker != null) {
			mWorker.post(new WhichOperate_DoCommend(this, country, type, index, recordCount, versionCode));
		}
	}

	/**
	 * Values are fixed at construction. Its start value is what onOperateSuccess checks to decide
	 * whether to cache the response.
	 */
	public static class WhichOperate_DoCommend implements IWhichOperate {
		final Item_Commend commend;

		private String country;
		private String type;
		private String start;
		private String size;
		private String version;
		
		
		public WhichOperate_DoCommend(Item_Commend commend, String country, String type, String start, String size ,String version) {
			this.commend = commend;
			this.country = country;
			this.type = type;
			this.start = start;
			this.size = size;
			this.version = version;
		}
		
		@Override
		public String operate() {
			return OPERATE_ITEM_COMMENT_DOCOMMENT;
		}

		@Override
		public Map<String, String> paramsOfOperate() {
			// Repeats the query values except channel, which appears only in the URL.
			Map<String, String> map = new HashMap<String, String>();
			map.put("country", country);
			map.put("type", type);
			map.put("start", start);
			map.put("size", size);
			map.put("version", version);
			return map;
		}

		@Override
		public void run() {
			// Skipped silently when the connection has been cleared, so a request queued before
			// onDestroy does nothing.
			if(commend.getConn() != null)
				commend.getConn().handleGetOperate(commend, this);
		}

		@Override
		public String urlOfOperate() {
			// channel is read from the item when the URL is built, not copied at construction, so
			// it reflects currentMarketCode at request time. Example: type "a", country "US",
			// start "1" and size "20" give type=a&country=US&start=1&size=20, followed by channel
			// and version.
			return "http://appserver.example:8088/base/listHotVideo.do?type=" + type + "&country=" + country
    				+ "&start=" + start + "&size=" + size
    				+ "&channel="+ commend.currentMarketCode
    				+ "&version="+ version;
		}
	}
}
