/*
 * Turns in-app broadcasts into analytics events and server reports. onCreate registers mReceiver
 * for a set of actions and onDestroy unregisters it, so the two calls must be paired on the same
 * instance. Most actions only call AppUtils.logEvent with a fixed event name or one with the url
 * appended. A download error that carries a url is also sent to the server:
 * operate_reportDownloadError queues a WhichOperate_ReporterDownloadError on mWorker, and its
 * run() sends a POST through the item's connection. This item reads nothing from server replies;
 * success, error and progress are forwarded straight to the notifyItem methods.
 */
package com.prilelor.swift.model.item;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.IItem.IWhichOperate;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.gui.download.DownloadType;
import com.ellaria.util.UrlUtils;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_Reporter extends ItemBase {

	public Item_Reporter(Context appContext) {
		super(appContext);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// Each action string here must equal, character for character, the one onReceive compares
		// against.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.prilelor.swift.model.Item_Reporter.DOWNLOAD_ERROR");
		filter.addAction("com.prilelor.swift.downlod.complete");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_FLOATING_VIEW_SHOW");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_FLOATING_VIEW_CLICK");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.CONVERT");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_FAVORITE_ITEM_CLICK");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_DIG_FAILED_CLICK");
		
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_MAIN_SEARCH_KEYWORD_CLICK");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_BROWSER_SEARCH_KEYWORD_CLICK");
		filter.addAction("com.prilelor.swift.model.Item_Reporter.ACTION_MAIN_SEARCH_FRAGMENT_CLICK");
		// From TIRAMISU on, registerReceiver takes an export flag, and RECEIVER_NOT_EXPORTED means
		// only broadcasts sent from within this app reach mReceiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mAppContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mAppContext.registerReceiver(mReceiver, filter);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// onDestroy must only follow a completed onCreate.
		mAppContext.unregisterReceiver(mReceiver);
	}
	
	@Override
	public void onOperateError(IWhichOperate which, Header[] responseHeaders,
			ErrorCode error) {
		Log.logError("Item_Reporter onOperateError operate[" + which.operate()+ "] and err["+error+"]");
		notifyItemError(which.operate(), error, null, null);
	}

	@Override
	public void onOperateProgress(IWhichOperate which, float percent) {
		Log.logDebug("Item_Reporter onOperateProgress operate[" + which.operate() + "] and progress["+percent+"]");
		notifyItemProgress(which.operate(), percent, null);
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate which,
			Header[] responseHeaders, String responseAsString) {
		Log.logDebug("Item_Reporter onOperateSuccess operate[" + which.operate() + "] and json["+responseAsString+"]");
		
		// The reply body is logged but not parsed; any successful reply counts as done.
		notifyItemOperated(which.operate(), null);
	}
	
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, Intent intent) {
			// Intents arrive only through the filter above, so action is one of the registered
			// strings, and the chain of equals calls picks the handler.
			final String action = intent.getAction();
			Log.logDebug("Item_Reporter mReceiver onReceive action:" + action);
			
			if (action.equals("com.prilelor.swift.model.Item_Reporter.CONVERT")) {
				// The event name comes straight from the sender's extra; a null extra is passed on
				// unchanged to logEvent.
				final String event = intent.getStringExtra("event");
				AppUtils.logEvent(mAppContext, event, null);
			
			} else if (action.equals("com.prilelor.swift.model.Item_Reporter.DOWNLOAD_ERROR")) {
				// A missing type defaults to the ordinal of eTypeByOthers and a missing errCode
				// defaults to 0.
				final int type = intent.getIntExtra("type", DownloadType.eTypeByOthers.ordinal());
				
				final String url = intent.getStringExtra("url");
				final String title = intent.getStringExtra("title");
				final int errCode = intent.getIntExtra("errCode", 0);
				
				// Only intents that carry a url are sent to the server, while the failure event
				// below is logged either way.
				if (url != null) {
					operate_reportDownloadError(type, url, title, errCode);
				}
				
				Log.logDebug("Item_Repoter report download err:"+errCode+", type:"+type);
				String[] sEventName = {"ByNone","ByServer","ByDig","ByOthers","BySearch"};
				
				if (type < sEventName.length) {
					String eventType = sEventName[type];
					
				}
				
				AppUtils.logEvent(mAppContext, "download_center_download_failed", null);
			} else if (action.equals("com.prilelor.swift.downlod.complete")) {
				
				AppUtils.logEvent(mAppContext, "download_center_download_completed", null);
				
				// The mp4 event is logged in addition to the general completion event; because the
				// compare ignores case, a file named clip.MP4 yields both events.
				String filename = intent.getStringExtra("filename");
				if (filename != null
				&& UrlUtils.getKnownExtension(filename).equalsIgnoreCase("mp4")) {
					AppUtils.logEvent(mAppContext, "download_center_download_completed_mp4", null);
					
				}
				
			} else if (action.equals("com.prilelor.swift.model.Item_Reporter.ACTION_FLOATING_VIEW_SHOW")) {
				
				String url = intent.getStringExtra("url");
				// The url is appended to the event name, so each page gets its own event; a
				// missing url becomes the suffix null through string concatenation.
				AppUtils.logEvent(mAppContext, "floating_view_show" + "/" + url, "show");
				
			} else if (action.equals("com.prilelor.swift.model.Item_Reporter.ACTION_FLOATING_VIEW_CLICK")) {
				
				String url = intent.getStringExtra("url");
				AppUtils.logEvent(mAppContext, "floating_view_click" + "/" + url, "click");
				
			} else if (action.equals("com.prilelor.swift.model.Item_Reporter.ACTION_FAVORITE_ITEM_CLICK")) {
				
				String url = intent.getStringExtra("url");
				AppUtils.logEvent(mAppContext, "favorite_list_item_click" + "/" + url, "click");
				
			} else if (action.equals("com.prilelor.swift.model.Item_Reporter.ACTION_DIG_FAILED_CLICK")) {
				
				AppUtils.logEvent(mAppContext, "browser_dig_failed", null);
				
			} else if (action.equals("com.prilelor.swift.model.Item_Reporter.ACTION_MAIN_SEARCH_FRAGMENT_CLICK")) {
				
				AppUtils.logEvent(mAppContext, "search_fragment_keyword", null);
				
			}
			
		}};
	

	/**
	 * Public, so callers can also report without a broadcast; the values are copied into the
	 * operation and sent when mWorker runs it.
	 */
	public void operate_reportDownloadError(int type, String url, String title,
			int errCode) {

		mWorker.post(new WhichOperate_ReporterDownloadError(this, type, url, title, errCode));
	}

	public static class WhichOperate_ReporterDownloadError implements IWhichOperate {
		public static final String sOperate = "ReportDownloadError";
		final Item_Reporter item;
		public WhichOperate_ReporterDownloadError(Item_Reporter item, int type, String url, String title,
				int errCode) {
			this.item = item;
			this.type = type;
			this.url = url;
			this.title = title;
			this.errCode = errCode;
		}
		public String urlOfOperate() {
			return "http://app-backend.example:8088" +
					"/client" +
					"/dlProcess"+
					".do";
		}
		
		public String operate() {
			return sOperate;
		}
		
		public Map<String, String> paramsOfOperate(){
			// type and errCode are sent as decimal strings, and title is left out when null; url
			// is always put, and the receiver only calls with a non-null url.
			Map<String, String> params = new HashMap<String,String>();
			params.put("type", String.valueOf(this.type));
			
			params.put("url", this.url);
			if (this.title != null) {
				params.put("title", this.title);
			}
			params.put("errCode", String.valueOf(this.errCode));
			
			return params;
		}
		public void run() {
			// Unlike the check operations this one uses POST, so the map above is what carries the
			// report.
			item.getConn().handlePostOperate(item, this);
		}
		private int type;
		private String url;
		private String title;
		private int errCode;
	}
}
