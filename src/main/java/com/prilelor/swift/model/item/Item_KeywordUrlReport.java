/*
 * Reports a keyword with a numeric type and the device's country code to a fixed endpoint through
 * a GET request. onCreate captures the country once. operate_reportKeywordUrl then queues an
 * operate carrying the keyword, that country and the type. The operate's run asks the item's
 * connection to perform the GET, and the callbacks log and forward the outcome to listeners as
 * OperateKeywordUrlReport.
 */
package com.prilelor.swift.model.item;

import android.content.Context;

import com.ellaria.util.UrlUtils;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.util.Utils;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_KeywordUrlReport extends ItemBase {
    
    /**
     * Set from the app context in onCreate and null before it; the value at call time is copied
     * into each queued operate, so a later change does not affect reports already queued.
     */
    public String currentCountry;
    
    public Item_KeywordUrlReport(Context context) {
        super(context);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        currentCountry = Utils.getCountryCode(mAppContext);
    }
    
    // callback
    
    @Override
    public void onOperateError(IItem.IWhichOperate operate, Header[] headers, ErrorCode err) {
        Utils.Log.logError("Item_KeywordUrlReport onOperateError operate[" + operate.operate() + "] and err[" + err + "]");
        notifyItemError(operate.operate(), err, null, null);
    }
    
    @Override
    public void onOperateProgress(IItem.IWhichOperate operate, float progress) {
        Utils.Log.logDebug("Item_KeywordUrlReport onOperateProgress operate[" + operate.operate() + "] and progress[" + progress + "]");
        notifyItemProgress(operate.operate(), progress, null);
    }
    
    @Override
    public void onOperateSuccess(IItem.IWhichOperate operate, Header[] headers, String json) {
        Utils.Log.logDebug("Item_KeywordUrlReport onOperateSuccess operate[" + operate.operate() + "] and json[" + json + "]");
        notifyItemOperated(operate.operate(), null);
    }
    
    // operates
    
    public void operate_reportKeywordUrl(final String keyword, final int type) {
        
        // With no worker the report is dropped without any notification.
        if (null != mWorker) {
            mWorker.post(new WhichOperate_ReportKeyWordUrl(this, keyword, currentCountry, type));
        }
    }
    
    public static class WhichOperate_ReportKeyWordUrl implements IItem.IWhichOperate {
        
        private final Item_KeywordUrlReport report;
        
        private String keyword = "";
        private String country = "";
        private int type = 0;
        
        public WhichOperate_ReportKeyWordUrl(Item_KeywordUrlReport item, String keyword, String country, int type) {
            this.report = item;
            this.keyword = keyword;
            // A country captured before onCreate is null, which String.format writes as the text
            // null in the query.
            this.country = country;
            this.type = type;
        }
        
        @Override
        public void run() {
            
            // An exception from the request stops here and does not propagate out of run.
            try {
                report.getConn().handleGetOperate(report, this);
                
            } catch (Exception e) {
                
            }
        }

        @Override
        public String operate() {
            return "OperateKeywordUrlReport";
        }

        @Override
        public String urlOfOperate() {
            // All values travel in the query string, the keyword URL-encoded. For example, country "US",
            // type 2 and keyword "cat & dog" give "country=US&type=2&value=cat%20%26%20dog".
            return String.format("http://reports.example:8088/client/visit.do?country=%s&type=%d&value=%s", country, type, UrlUtils.urlEncode(keyword));
        }
        
        @Override
        public Map<String, String> paramsOfOperate() {
            // Parameters are empty because every value travels in the query string built by
            // urlOfOperate.
            return new HashMap<String, String>();
        }

    }
}
