/*
 * Fetches the advertising configuration for this install and stores it in ConfigModel. onCreate
 * gathers the request inputs: the country code, the stored config's version code and the channel
 * name from the app's manifest meta-data. operate_AdConfig posts a request carrying a copy of
 * these values to the worker Handler, and the request's run() asks the connection for a GET. A
 * successful response is parsed and saved through saveAdConfig without notifying observers, while
 * progress and errors are forwarded to observers.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.gson.Gson_AdConfig;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_AdConfig extends ItemBase {

	public String currentCountry;
	public String currentMarketCode;
	/**
	 * Stays 1 unless a saved ad config exists when onCreate runs.
	 */
	public int currentVersionCode = 1;
	
	public Item_AdConfig(Context app) {
		super(app);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		currentCountry = Utils.getCountryCode(mAppContext);
		
		// getConfig() must already be set when onCreate runs, because it is dereferenced here.
		if(getConfig().adConfig != null)	{
			currentVersionCode = getConfig().adConfig.versionCode;
		} 
		
		// This default is kept if the package lookup fails. A missing meta-data bundle throws
		// NullPointerException, caught below, which also leaves this value.
		currentMarketCode = "googlePlay";
		
		try {
			ApplicationInfo ai = mAppContext.getPackageManager()
					.getApplicationInfo(mAppContext.getPackageName(),
							PackageManager.GET_META_DATA);
			currentMarketCode = ai.metaData.getString("UMENG_CHANNEL","googlePlay");
			
			Log.logDebug("Item_AdConfig onCreate current market name:" + currentMarketCode);
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers, ErrorCode err) {
		Log.logError("Item_AdConfig onOperateError operate[" + operate.operate() +"] and err[" + err +"]");
		notifyItemError(operate.operate(), err, null, null);
	}
	
	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		Log.logDebug("Item_AdConfig onOperateProgress operate[" + operate.operate() +"] and progress[" + progress +"]");
		notifyItemProgress(operate.operate(), progress, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers, String json) {
		Log.logDebug("Item_AdConfig onOperateSuccess operate[" + operate.operate() +"] and json[" + json +"]");
		// Only the ad-config request is handled; other tags are ignored after logging.
		if(operate.operate().equals(OPERATE_ITEM_AD_CONFIG)) {
			Gson_Result<Gson_AdConfig> gson = Gson_S.fromJson(json, new TypeToken<Gson_Result<Gson_AdConfig>>() {}.getType());
			Log.logDebug("Item_AdConfig onOperateSuccess gson:" + gson);
			
			// When parsing yields no result or no data, nothing is saved or notified, so the
			// previously saved config stays.
			if(gson != null && gson.data != null) {
				getConfig().saveAdConfig(gson.data);
			} else {
				Log.logDebug("Item_AdConfig onOperateSuccess no data...");
			}
		}
	}
	
	public void operate_AdConfig() {
		// The values are copied into the request now, so changing the fields later does not affect
		// a request already posted.
		mWorker.post(new WhichOperate_AdConfig(this, currentVersionCode, currentMarketCode, currentCountry));
	}
	
	public static class WhichOperate_AdConfig implements IWhichOperate {

		String country;
		int versionCode;
		String marketCode;
		final Item_AdConfig item;
		
		public WhichOperate_AdConfig(Item_AdConfig item, int versionCode, String marketCode, String country) {
			this.item = item;
			this.versionCode = versionCode;
			this.marketCode = marketCode;
			this.country = country;
		}
		
		@Override
		public String operate() {
			return OPERATE_ITEM_AD_CONFIG;
		}

		@Override
		public Map<String, String> paramsOfOperate() {
			// Empty because every parameter travels in the query string built by urlOfOperate.
			return new HashMap<String, String>();
		}

		@Override
		public void run() {
			item.getConn().handleGetOperate(item, this);
		}

		@Override
		public String urlOfOperate() {
			// Example: channel "abc", country "US" and versionCode 1 give the query
			// channel=abc&country=US&versionCode=1.
			return String.format("http://appserver.example:8088/commonsConfig/ad.do?channel=%s&country=%s&versionCode=%d", marketCode, country, versionCode);
		}
		
		
	}
	
}
