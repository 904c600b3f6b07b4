/*
 * Runs a keyword search as a queued operation and keeps the parsed response for readers. onCreate
 * fixes the country and market code. operate_doSearch copies them, with the keyword, into a
 * WhichOperate_DoSearch posted to the worker, and its run hands itself to the host's connection.
 * Outcomes come back through the onOperate overrides, keyed by the name operate() returns: an
 * "OperateSearch" success is parsed into mGsonResult, while errors, progress and other names are
 * only forwarded to listeners. Until onCreate runs, the country and market code are null.
 */
package com.prilelor.swift.model.item;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.model.item.dataitem.SearchResultItem;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils;
import com.ellaria.util.UrlUtils;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_Search extends ItemBase {

    private boolean mSaveJson = false;
    private Context mContext;

    /**
     * Last parsed search response, assigned only from the beforeNotify callback in
     * onOperateSuccess; it becomes null when a response fails to parse, since Gson_S.fromJson
     * returns null on errors.
     */
    public Gson_Result<SearchResultItem> mGsonResult;
    public String currentCountry;
    public String currentMarketCode;

    public Item_Search(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        currentCountry = Utils.getCountryCode(mAppContext);
        // Set before the lookup so this default survives when the lookup throws or the channel key
        // is absent.
        currentMarketCode = "googlePlay";
        try {
            ApplicationInfo appInfo = mAppContext.getPackageManager()
                    .getApplicationInfo(mAppContext.getPackageName(),
                            PackageManager.GET_META_DATA);
            // ApplicationInfo.metaData is null when the manifest declares no meta-data, which
            // throws NullPointerException here; the catch below then keeps the default.
            currentMarketCode = appInfo.metaData.getString("UMENG_CHANNEL", "googlePlay");
            Utils.Log.logDebug("Item_Search onCreate current market name:" + currentMarketCode);

        } catch (PackageManager.NameNotFoundException e) {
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
    public void onOperateError(IItem.IWhichOperate whichOperate, Header[] headers, ErrorCode errorCode) {
        Utils.Log.logError("Item_Search onOperateError operate["
                + whichOperate.operate() + "] and err[" + errorCode + "]");

        // Only the operate name and error code reach listeners; the headers are dropped.
        notifyItemError(whichOperate.operate(), errorCode, null, null);
    }

    @Override
    public void onOperateProgress(IItem.IWhichOperate whichOperate, float progress) {
        Utils.Log.logDebug("Item_Search onOperateProgress operate["
                + whichOperate.operate() + "] and progress[" + progress + "]");

        notifyItemProgress(whichOperate.operate(), progress, null);
    }

    @Override
    public void onOperateSuccess(IItem.IWhichOperate whichOperate, Header[] headers, String json) {
        Utils.Log.logDebug("Item_Search onOperateSuccess operate["
                + whichOperate.operate() + "] and json[" + json + "]");

        // Matches the name WhichOperate_DoSearch.operate() returns; any other operate is reported
        // without parsing its body.
        if (whichOperate.operate().equals("OperateSearch")) {

            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // builds SearchResultItem objects rather than plain maps.
            final Gson_Result<SearchResultItem> result = Gson_S.fromJson(json,
                    new TypeToken<Gson_Result<SearchResultItem>>(){}.getType());

            Utils.Log.logDebug("Item_Search onOperateSuccess gson:" + result);

            // The store happens in beforeNotify, so mGsonResult changes only when
            // notifyItemOperated runs that callback.
            notifyItemOperated(whichOperate.operate(), new IItem.ItemBeforeNotifyInUiThread() {
                @Override
                public void beforeNotify() {
                    mGsonResult = result;
                }
            });

        } else {
            notifyItemOperated(whichOperate.operate(), null);
        }
    }

    /**
     * Does nothing when no worker is attached; the country and market code are copied now, so
     * later changes don't affect a queued search.
     */
    public void operate_doSearch(String keyword) {
        if (mWorker != null) {
            mWorker.post(new WhichOperate_DoSearch(this, currentCountry,
                    keyword, currentMarketCode));
        }
    }

    /**
     * One search request that carries its values into the URL and executes by passing itself to
     * the host's connection.
     */
    public static class WhichOperate_DoSearch implements IItem.IWhichOperate {

        private String country;
        private String keyword;
        private String marketCode;

        final Item_Search itemSearch;

        public WhichOperate_DoSearch(Item_Search host,
                String country, String keyword, String marketCode) {

            itemSearch = host;

            this.country = country;
            this.keyword = keyword;
            this.marketCode = marketCode;
        }

        @Override
        public String operate() {
            return "OperateSearch";
        }

        @Override
        public Map<String, String> paramsOfOperate() {
            return new HashMap<String, String>();
        }

        @Override
        public void run() {
            try {
                // Skips the request when the host has no connection.
                if (itemSearch.getConn() != null) {
                    itemSearch.getConn().handleGetOperate(itemSearch, this);
                }
            } catch (Exception e) { }
        }

        @Override
        public String urlOfOperate() {
            // The keyword is URL-encoded; the other values are inserted as-is, a null one as the text "null".
            return String.format("http://search-api.example:8088/songSearch/get.do?key=%s&channel=%s&country=%s",
                    UrlUtils.urlEncode(keyword), marketCode, country);
        }
    }
}
