/*
 * Hands a new download to the app's shared download item, either as a search result or as a URL
 * with its details page, file name and two type codes. Both methods look the item up in the
 * application's component registry and cast it to Item_Download. They pass the context on as an
 * Activity when it is one, and null otherwise.
 */
package com.prilelor.swift.util;

import android.app.Activity;
import android.content.Context;

import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;
import com.ellaria.search.SearchResult;

public class DownloadUtils{


    public static void startTransferFromSearchResult(Context c, SearchResult sr) {
        Utils.Log.logDebug("DownloadUtils startTransferFromSearchResult and sr display name:" + sr.getDisplayName());
        ((Item_Download) ((SwiftApp) c.getApplicationContext()).getComponents().getItem(IItem.ItemType.eItemDownload)).operate_doAdd(c instanceof Activity ? (Activity) c : null, sr);
    }

    /**
     * addedType and convertType are forwarded unchanged; what their values mean is decided by
     * operate_doAdd.
     */
    public static void startTransferFromUrl(Context c, String url, String detailsUrl, String fileName, int addedType, int convertType) {
        Utils.Log.logDebug("DownloadUtils startTransferFromUrl and url:" + url);
        ((Item_Download) ((SwiftApp) c.getApplicationContext()).getComponents().getItem(IItem.ItemType.eItemDownload)).operate_doAdd(c instanceof Activity ? (Activity) c : null, url, detailsUrl, fileName, addedType, convertType);
    }

}
