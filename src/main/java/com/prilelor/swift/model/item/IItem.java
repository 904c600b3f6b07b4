/*
 * Declares the contract for model items. Each item gets a connection, an image cache, a config and
 * two Handlers injected. It runs requests as IWhichOperate runnables, receives their outcome
 * through the onOperate callbacks and rebroadcasts it to attached ItemObservers. ItemType,
 * ITEM_CLASSES and ITEM_WORKERS are parallel tables kept in the same order, so one position gives
 * an item kind, its class name and its worker number. The OPERATE_ constants are the tags that
 * requests return from operate() and that observers receive to tell which request finished.
 */
package com.prilelor.swift.model.item;

import android.os.Handler;

import com.prilelor.swift.AppMarker;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.model.image.ImageModule;
import com.prilelor.swift.model.network.OperateHandler;

import org.apache.http.Header;

import java.util.Map;

public interface IItem extends AppMarker {

	/**
	 * Package prefix added to every ITEM_CLASSES entry, so each entry is a fully qualified class
	 * name.
	 */
	public static final String ITEM_PKG = "com.prilelor.swift.model.item.";
	public static final String OPERATE_ITEM_SAMPLE_DOSAMPLE = "OperateDoSample";
	public static final String OPERATE_ITEM_COMMENT_DOCOMMENT = "OperateDoComment";
	public static final String OPERATE_ITEM_GOOGLE_DODIG = "OperateDoDigGoogle";
	public static final String OPERATE_ITEM_PAGE_DODIG = "OperateDoDigPage";
	public static final String OPERATE_ITEM_DOWNLOAD_DOADD = "OperateDownloadDoAdd";
	public static final String OPERATE_ITEM_KEYWORD_REPORT = "OperateKeywordReport";
	public static final String OPERATE_ITEM_KEYWORDURL_REPORT = "OperateKeywordUrlReport";
	public static final String OPERATE_ITEM_CHECK_OTA = "OperateCheckOta";
	public static final String OPERATE_ITEM_DIG_JS_CONFIG = "OperateDigJsConfig";
	public static final String OPERATE_ITEM_MAIN_PAGE_CONFIG = "OperateMainPageConfig";
	public static final String OPERATE_ITEM_AD_CONFIG = "OperateAdConfig";
	public static final String OPERATE_ITEM_SEARCH = "OperateSearch";
	public static final String OPERATE_ITEM_UPDATE_LUA = "OperateUpdateLua";
	
	/**
	 * Order matters: the ITEM_CLASSES and ITEM_WORKERS entries follow this same order. eItemMax is
	 * last and has no entry in either table, so its ordinal (15) equals the length of both.
	 */
	public static enum ItemType {
		eItemSample,
		eItemCommend,
		eItemClipboard,
		eItemDigGoogle,
		eItemDigPage,
		eItemDownload,
		eItemReporter,
		eItemOta,
		eItemKeywordReport,
		eItemKeywordUrlReport,
		eItemDigJsConfig,
		eItemMainPageConfig,
		eItemAdConfig,
		eItemSearch,
		eItemLua,
		eItemMax,
	};
	
	
	/**
	 * One fully qualified name for each ItemType before eItemMax, in ordinal order. Adding a type
	 * means inserting its name at the matching position here and in ITEM_WORKERS.
	 */
	public static final String[] ITEM_CLASSES = {
		ITEM_PKG + "Item_Sample",
		ITEM_PKG + "Item_Commend",
		ITEM_PKG + "Item_Clipboard",
		ITEM_PKG + "Item_DigGoogle",
		ITEM_PKG + "Item_DigPage",
		ITEM_PKG + "Item_Download",
		ITEM_PKG + "Item_Reporter",
		ITEM_PKG + "Item_Ota",
		ITEM_PKG + "Item_KeywordReport",
		ITEM_PKG + "Item_KeywordUrlReport",
		ITEM_PKG + "Item_DigJsConfig",
		ITEM_PKG + "Item_MainPageConfig",
		ITEM_PKG + "Item_AdConfig",
		ITEM_PKG + "Item_Search",
		ITEM_PKG + "Item_Lua",
	};
	
	/**
	 * Worker number for each ItemType in ordinal order, as the inline markers show: position 0 is
	 * eItemSample and position 5 is eItemDownload. eItemLua, at the end, gets 1.
	 */
	public static final int[] ITEM_WORKERS = { 
		0,/*eItemSample*/
		1,
		2,
		3,
		4,
		0,/*eItemDownload*/
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		0,
		1
	};
	
	/**
	 * Hook run on the notifying Handler's thread just before the observers are called, so any
	 * state it sets is in place when they read it.
	 */
	public static interface ItemBeforeNotifyInUiThread {
		public void beforeNotify();
	}
	
	public static interface ItemObserver {
		public void onItemOperated(final IItem item, final String operate);
		public void onItemProgress(final IItem item, final String operate, final float progress);
		public void onItemError(final IItem item, final String operate, final ErrorCode err, final String data);
	}
	
	/**
	 * A request as a Runnable: run() is posted to a worker Handler. operate(), urlOfOperate() and
	 * paramsOfOperate() describe the request to the connection that executes it.
	 */
	public static interface IWhichOperate extends Runnable {
		public String operate();
		//url of operate
		public String urlOfOperate();
		public Map<String, String> paramsOfOperate();
	}
	
	public void onCreate();
	public void onDestroy();

	public void setConn(OperateHandler conn);
	public OperateHandler getConn();
	
	public void setCache(ImageModule cache);
	public ImageModule getCache();
	
	public void setConfig(ConfigModel config);
	public ConfigModel getConfig();
	
	public void setWorker(Handler worker);
	public Handler getWorker();
	
	public void setHandler(Handler handler);
	public Handler getHandler();
	
	/**
	 * Each callback gets the finished request back, so the item can branch on its operate() tag.
	 */
	public void onOperateSuccess(IWhichOperate operate, Header[] headers, String json);
	public void onOperateProgress(IWhichOperate which, float progress);
	public void onOperateError(IWhichOperate which, Header[] headers, ErrorCode err);
	
	public void attach(ItemObserver obs);
	public void detach(ItemObserver obs);
	
	public void notifyItemOperated(final String operate, final ItemBeforeNotifyInUiThread ui);
	public void notifyItemProgress(final String operate, final float progress, final ItemBeforeNotifyInUiThread ui);
	public void notifyItemError(final String operate, final ErrorCode err, final String other, final ItemBeforeNotifyInUiThread ui);
}
