/*
 * Checks the server for a newer app build and records it in the shared config when the user should
 * be told. onCreate reads the installed versionCode and the install channel. operate_CheckOta
 * posts a WhichOperate_CheckOta carrying those values to mWorker, and its run() issues a GET
 * through the item's connection with the item as callback. onOperateSuccess parses the reply,
 * decides whether an update is due and saves it with saveOtaStatus. Errors and progress are
 * forwarded unchanged to the notifyItem methods.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.model.item.gson.Gson_Ota;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils.Log;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_Ota extends ItemBase {
	/**
	 * Left at 0 if the package lookup fails, which makes any version the server reports look
	 * newer.
	 */
	public int currentVersionCode;
	public String currentMarketCode;
	
	public Item_Ota(Context appContext) {
		super(appContext);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
	           PackageManager packageManager = mAppContext.getPackageManager();
	           PackageInfo packageInfo = packageManager.getPackageInfo(mAppContext.getPackageName(), 0);
	           currentVersionCode = packageInfo.versionCode;
	           Log.logDebug("Item_Ota onCreate currentVersionCode:"+currentVersionCode);
	           
        } catch (Exception e) {
            Log.logError("Item_Ota updateVersion met an error:" + e);
        }
		
		// Kept when the app has no meta-data, because the NullPointerException is caught, or when
		// the key is absent.
		currentMarketCode = "googlePlay";
		try {
			 currentMarketCode = mAppContext.getPackageManager()
					.getApplicationInfo(mAppContext.getPackageName(),
					PackageManager.GET_META_DATA)
			.metaData.getString("UMENG_CHANNEL", "googlePlay");
			 
			 Log.logDebug("Item_Ota onCreate current market name:"+currentMarketCode);
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onOperateError(IWhichOperate which, Header[] responseHeaders,
			ErrorCode error) {
		Log.logError("Item_Ota onOperateError operate[" + which.operate()+ "] and err["+error+"]");
		notifyItemError(which.operate(), error, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate which, float percent) {
		Log.logDebug("Item_Ota onOperateProgress operate[" + which.operate() + "] and progress["+percent+"]");
		notifyItemProgress(which.operate(), percent, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate which,
			Header[] responseHeaders, String responseAsString) {
		Log.logDebug("Item_Ota onOperateSuccess operate[" + which.operate() + "] and json["+responseAsString+"]");
		
		if (which.operate().equals(WhichOperate_CheckOta.sOperate)) {
			final Gson_Result<Gson_Ota> gson = Gson_S.fromJson(responseAsString, 
					new TypeToken<Gson_Result<Gson_Ota>>(){}.getType());
			
			Log.logDebug("Item_Ota onOperateSuccess gson:"+gson);
			if (gson != null
			&& gson.data != null) {
				
				// Example: installed 10, server 12, stored ota versionCode 12 with notifyDisabled
				// true gives no save; if the stored version were 11 instead, version 12 is saved.
				boolean needUpdate = false;
				if (gson.data.versionCode > currentVersionCode) {
					needUpdate = true;
				}
				
				// skip a version whose notification the user has turned off
				if (gson.data.versionCode == getConfig().ota.versionCode) {
					
					if (getConfig().ota.notifyDisabled) {
						needUpdate = false;
					}
				}
				
				// When no update is needed nothing is written, so a previously saved ota status
				// stays as it was.
				if (needUpdate) {
					getConfig().saveOtaStatus(gson.data);
				}
				
				// Listeners are notified whether or not an update was saved; the notification
				// carries no result, so the outcome has to be read from the config.
				notifyItemOperated(which.operate(), null);
			} else {
				Log.logDebug("Item_Ota onOperateSuccess no data...");
				notifyItemError(which.operate(),ErrorCode.eErrError, null, null);
			}
		} else {
			// Any other operation is acknowledged without parsing its reply.
			notifyItemOperated(which.operate(), null);
		}
	}

	public void operate_CheckOta() {
		// Passes false for the manual flag.
		operate_CheckOta(false);
	}
	
	public void operate_CheckOta(boolean bManually) {
		mWorker.post(new WhichOperate_CheckOta(this, currentVersionCode, currentMarketCode, bManually));
	}

	public static class WhichOperate_CheckOta implements IWhichOperate {
		public static final String sOperate = "OperateCheckOta";
		final Item_Ota item;
		/**
		 * Captures the version and channel at posting time, so later changes to the item's fields
		 * do not affect an operation already queued.
		 */
		public WhichOperate_CheckOta(Item_Ota item, int version, String marketCode, boolean bManually) {
			this.item = item;
			this.versionCode = version;
			this.marketCode = marketCode;
			this.manually = bManually;
		}
		public String urlOfOperate() {
			// Only channel and versionCode go into the query; for example version 10 yields
			// versionCode=10.
			return String.format("http://app-backend.example:8088" +
					"/client/checkVersion.do"+
					"?channel=%s&versionCode=%d",
					this.marketCode,this.versionCode);
		}
		
		public String operate() {
			return sOperate;
		}
		
		public Map<String, String> paramsOfOperate(){
			return new HashMap<String,String>();
		}
		public void run() {
			item.getConn().handleGetOperate(item, this);
		}
		
		String marketCode;
		int versionCode;
		boolean manually;
	}
}
