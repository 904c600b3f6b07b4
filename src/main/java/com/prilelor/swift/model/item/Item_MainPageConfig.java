/*
 * Fetches the main-page configuration from the server and stores it in the shared config. onCreate
 * fills the public fields with the country, the last saved config version and the install channel.
 * operate_CheckMainPageConfig copies those fields into a WhichOperate_CheckMainPageConfig and
 * posts it to mWorker, and its run() hands itself to the connection's GET handler with this item
 * as callback. The reply comes back through onOperateSuccess, onOperateError or onOperateProgress,
 * which match on the operate string and forward to the notifyItem methods. onCreate must run
 * before a check is posted, because the operation keeps only the values the fields hold at that
 * moment.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_MainPageConfig extends ItemBase {
	public String currentCountry;
	public String currentMarketCode;
	/**
	 * Stays at 1 when no main page config has been saved yet, so a first run asks with version 1.
	 */
	public int currentVersionCode = 1;
	
	public Item_MainPageConfig(Context appContext) {
		super(appContext);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		currentCountry = Utils.getCountryCode(mAppContext);
		
		if (getConfig().mainPageConfig != null) {
			currentVersionCode = getConfig().mainPageConfig.versionCode;
			// version 1 makes the server send the whole config again
			if (getConfig().channelChanged) {
				currentVersionCode = 1;
			}
		}
		
		// Preset so this value survives if the lookup below throws, because the assignment inside
		// the try only happens once the whole chain succeeds; getString also falls back to the
		// same string when the key is absent.
		currentMarketCode = "googlePlay";
		try {
			 currentMarketCode = mAppContext.getPackageManager()
					.getApplicationInfo(mAppContext.getPackageName(),
					PackageManager.GET_META_DATA)
			.metaData.getString("UMENG_CHANNEL", "googlePlay");
			 
			 Log.logDebug("Item_MainPageConfig onCreate current market name:"+currentMarketCode);
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onOperateError(IWhichOperate which, Header[] responseHeaders,
			ErrorCode error) {
		Log.logError("Item_MainPageConfig onOperateError operate[" + which.operate()+ "] and err["+error+"]");
		notifyItemError(which.operate(), error, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate which, float percent) {
		Log.logDebug("Item_MainPageConfig onOperateProgress operate[" + which.operate() + "] and progress["+percent+"]");
		notifyItemProgress(which.operate(), percent, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate which,
			Header[] responseHeaders, String responseAsString) {
		Log.logDebug("Item_MainPageConfig onOperateSuccess operate[" + which.operate() + "] and json["+responseAsString+"]");
		// Only this operation is parsed; any other operate string produces no notification from
		// this method.
		if (which.operate().equals(WhichOperate_CheckMainPageConfig.sOperate)) {
			final Gson_Result<Gson_MainPageConfig> gson = Gson_S.fromJson(responseAsString, 
					new TypeToken<Gson_Result<Gson_MainPageConfig>>(){}.getType());
			
			Log.logDebug("Item_MainPageConfig onOperateSuccess gson:"+gson);
			// A missing body, or one without data, is reported as eErrError even though the call
			// itself succeeded, and the saved config is left untouched.
			if (gson != null
			&& gson.data != null) {
				getConfig().saveMainPageConfig(gson.data);
				notifyItemOperated(which.operate(), null);
			} else {
				Log.logDebug("Item_MainPageConfig onOperateSuccess no data...");
				notifyItemError(which.operate(), ErrorCode.eErrError, null, null);
			}
		}
	}

	public void operate_CheckMainPageConfig() {
		mWorker.post(new WhichOperate_CheckMainPageConfig(this, currentVersionCode, currentMarketCode, currentCountry));
	}

	public static class WhichOperate_CheckMainPageConfig implements IWhichOperate {
		public static final String sOperate = "OperateMainPageConfig";
		final Item_MainPageConfig item;
		public WhichOperate_CheckMainPageConfig(Item_MainPageConfig item, int version, String marketCode, String country) {
			this.item = item;
			this.versionCode = version;
			this.marketCode = marketCode;
			this.country = country;
		}
		public String urlOfOperate() {
			// proVersionCode is always sent as 2; the other three values come from the snapshot
			// taken when the operation was built.
			return String.format("http://app-backend.example:8088" +
					"/commonsConfig/get.do"+
					"?channel=%s&country=%s&versionCode=%d&proVersionCode=%d",
					this.marketCode,this.country,this.versionCode,2);
		}
		
		public String operate() {
			return sOperate;
		}
		
		/**
		 * All data travels in the query string of the URL, so no extra parameters are supplied.
		 */
		public Map<String, String> paramsOfOperate(){
			return new HashMap<String,String>();
		}
		public void run() {
			item.getConn().handleGetOperate(item, this);
		}
		
		String country;
		String marketCode;
		int versionCode;
	}
}
