/*
 * Asks the server for a script configuration that matches this install's channel, country and
 * config version, and saves any config it gets back. onCreate works out the three values: the
 * version comes from the saved config, the channel from manifest meta-data and the country from
 * Utils. operate_CheckDigJsConfig copies those values into a request and posts it to mWorker, and
 * its run passes it to the connection's GET handler. A success only saves data through
 * getConfig(), while errors and progress are forwarded to listeners.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.model.item.gson.Gson_DigJsConfig;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils;
import com.prilelor.swift.util.Utils.Log;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class Item_DigJsConfig extends ItemBase {
	
	/**
	 * The config version sent with each check. It starts at 1, and onCreate may replace it with
	 * the saved config's value.
	 */
	public int currentVersionCode = 1;
	public String currentMarketCode;
	public String currentCountry;

	public Item_DigJsConfig(Context context) {
		super(context);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		currentCountry = Utils.getCountryCode(mAppContext);
		// A saved config's versionCode is reused unless the channel has changed, which forces 1.
		// For example, a saved 5 with channelChanged true sends versionCode=1.
		if(getConfig().digJsConfig != null){
			currentVersionCode = getConfig().digJsConfig.versionCode;
			if(getConfig().channelChanged){
				currentVersionCode = 1;
			}
		}
		
		
		// This default stays if the lookup fails. metaData is null when the manifest has no
		// meta-data, and the NullPointerException catch covers that case; getString also returns
		// this default when the key is missing.
		currentMarketCode = "googlePlay";
		try {
			ApplicationInfo appInfo = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
			currentMarketCode = appInfo.metaData.getString("UMENG_CHANNEL", "googlePlay");
			Log.logDebug("Item_DigJsConfig onCreate current market name:" + currentMarketCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers,
			ErrorCode err) {
		Log.logError("Item_DigJsConfig onOperateError operate[" + operate.operate() + "] and err[" + err + "]");
		notifyItemError(operate.operate(), err, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		Log.logDebug("Item_DigJsConfig onOperateProgress operate[" + operate.operate() + "] and progress[" + progress + "]");
		notifyItemProgress(operate.operate(), progress, null);
	}

	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers,
			String viewJson) {
		Log.logDebug("Item_DigJsConfig onOperateSuccess operate[" + operate.operate() + "] and json[" + viewJson + "]");
		// Only this operate is parsed. The success path notifies no listeners, unlike the error
		// and progress paths.
		if(operate.operate().equals(OpDigJsConfig)){
			Type t = new TypeToken<Gson_Result<Gson_DigJsConfig>>(){}.getType();
			Gson_Result<Gson_DigJsConfig> gson = Gson_S.fromJson(viewJson, t);
			Log.logDebug("Item_DigJsConfig onOperateSuccess gson:" + gson);
			// The stored config is overwritten only when both the result and its data are
			// non-null, so a reply without data leaves the previous config in place.
			if(gson != null && gson.data != null){
				getConfig().saveDigJsConfig(gson.data);
			}else{
				Log.logDebug("Item_DigJsConfig onOperateSuccess no data...");
			}
		}
	}
	
	private static final String OpDigJsConfig = "OperateDigJsConfig";
	public static class WhichOperate_CheckDigJsConfig implements IWhichOperate{
		final Item_DigJsConfig item;
		int versionCode;
		String marketCode;
		String country;
		
		public WhichOperate_CheckDigJsConfig(Item_DigJsConfig item, int currentVersionCode, String currentMarketCode, String currentCountry) {
			this.item = item;
			this.versionCode = currentVersionCode;
			this.marketCode = currentMarketCode;
			this.country = currentCountry;
					
		}

		@Override
		public String operate() {
			return OpDigJsConfig;
		}

		@Override
		public Map<String, String> paramsOfOperate() {
			// Returns an empty map, because all three values for this request travel in the URL
			// query.
			return new HashMap<String, String>();
		}

		@Override
		public void run() {
			item.getConn().handleGetOperate(item, this);
		}

		@Override
		public String urlOfOperate() {
			// For channel googlePlay, country US and version 1, the query ends
			// "?channel=googlePlay&country=US&versionCode=1". The strings are inserted as they
			// are, and a null prints as "null".
			return String.format("http://dig-api.example:8088/base/digConfig.do?channel=%s&country=%s&versionCode=%d",
					marketCode, country, versionCode);
		}
		
	}
	
	public void operate_CheckDigJsConfig(){
		// The request copies the current field values, so changing them later does not affect a
		// request already queued.
		mWorker.post(new WhichOperate_CheckDigJsConfig(this, currentVersionCode, currentMarketCode, currentCountry));
	}
	

}
