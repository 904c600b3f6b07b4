/*
 * Sends a keyword to a fixed reporting endpoint as a POST and relays the result to this item's
 * listeners. operate_reportKeyword queues an operate object on the item's worker; when it runs,
 * the item's connection posts to the operate's URL with its single form field. The three callbacks
 * log, then forward error, progress and success to listeners under the name OperateKeywordReport.
 */
package com.prilelor.swift.model.item;

import android.content.Context;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.util.Utils;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

public class Item_KeywordReport extends ItemBase {
    
    public Item_KeywordReport(Context context) {
        super(context);
    }
    
    // callback
    
    @Override
    public void onOperateError(IItem.IWhichOperate operate, Header[] headers, ErrorCode err) {
        Utils.Log.logError("Item_KeywordReport onOperateError operate[" + operate.operate() + "] and err[" + err + "]");
        // Errors are forwarded under the operate's own name, so listeners see
        // OperateKeywordReport.
        notifyItemError(operate.operate(), err, null, null);
    }
    
    @Override
    public void onOperateProgress(IItem.IWhichOperate operate, float progress) {
        Utils.Log.logDebug("Item_KeywordReport onOperateProgress operate[" + operate.operate() + "] and progress[" + progress + "]");
        notifyItemProgress(operate.operate(), progress, null);
    }
    
    @Override
    public void onOperateSuccess(IItem.IWhichOperate operate, Header[] headers, String json) {
        Utils.Log.logDebug("Item_KeywordReport onOperateSuccess operate[" + operate.operate() + "] and json[" + json + "]");
        notifyItemOperated(operate.operate(), null);
    }
    
    // operates
    
    public void operate_reportKeyword(final String keyword) {
        // Each call queues its own operate, so repeated calls send one report each.
        mWorker.post(new WhichOperate_ReportKeyWord(this, keyword));
    }
    
    public static class WhichOperate_ReportKeyWord implements IItem.IWhichOperate {
        
        /**
         * The item whose connection sends the request and whose callbacks receive its outcome.
         */
        private final Item_KeywordReport report;
        
        private String keyword = "";
        
        public WhichOperate_ReportKeyWord(Item_KeywordReport item, String keyword) {
            this.report = item;
            this.keyword = keyword;
        }
        
        @Override
        public void run() {
            report.getConn().handlePostOperate(report, this);
        }

        @Override
        public String operate() {
            return "OperateKeywordReport";
        }

        @Override
        public String urlOfOperate() {
            return "http://reports.example:8088/client/notFound.do";
        }
        
        @Override
        public Map<String, String> paramsOfOperate() {
            Map<String, String> posts = new HashMap<String, String>();
            // The keyword is sent as the single form field named key.
            posts.put("key", this.keyword);
            return posts;
        }
    }
}
