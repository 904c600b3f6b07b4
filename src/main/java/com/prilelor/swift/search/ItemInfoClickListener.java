/*
 * Handles a tap on a search result. It reports the current keyword and a click type to the server,
 * then logs an analytics event named after the search category. It then starts a download of the
 * result and updates the transfers badge in the root view. The adapter's fileType chooses both the
 * click type and the category name.
 */
package com.prilelor.swift.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.model.item.dataitem.SearchDetailsItem;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.DownloadUtils;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.search.FileSearchResult;

import org.json.JSONObject;

class ItemInfoClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final FileSearchResult result;

    ItemInfoClickListener(SearchAdapter adapter, FileSearchResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        // The JSON body is built by hand. quote() escapes the keyword, and String.valueOf turns a
        // null keyword into the text null, so the body stays valid JSON.
        StringBuilder params = new StringBuilder("{\"searchKey\":");
        params.append(JSONObject.quote(String.valueOf(adapter.mCurrentKeyword)));
        // For fileType 0, a SearchDetailsItem gives clickType 1 and any other result gives 2;
        // fileType 2 gives 4 and fileType 6 gives 5. Any other fileType adds no clickType, so
        // keyword abc yields just {"searchKey":"abc"}.
        if (adapter.fileType == 0)
            if (result instanceof SearchDetailsItem)
                params.append(",\"clickType\":1");
            else
                params.append(",\"clickType\":2");
        else if (adapter.fileType == 2)
            params.append(",\"clickType\":4");
        else if (adapter.fileType == 6)
            params.append(",\"clickType\":5");
        params.append("}");
        adapter.reportServer(params.toString(), 3);
        Utils.Log.logError((new StringBuilder("search == getSource = ")).append(result.getFilename()).toString());
        String fileType = "";
        // A fileType other than 0, 2 or 6 leaves the name empty, so the event becomes
        // search_list_item_click/ with an empty label.
        if (adapter.fileType == 0)
            fileType = "music";
        else if (adapter.fileType == 2)
            fileType = "video";
        else if (adapter.fileType == 6)
            fileType = "bt";
        AppUtils.logEvent(adapter.mContext, (new StringBuilder("search_list_item_click/")).append(fileType).toString(), fileType);
        result.getFilename();
        DownloadUtils.startTransferFromSearchResult(adapter.mContext, result);
        ((ImageView) view.getRootView().findViewById(0x7f0c0016)).setImageResource(0x7f02000a);
        // The badge is shown. Its count covers all transfers and is read after
        // this one has started.
        TextView badge = (TextView) view.getRootView().findViewById(0x7f0c0017);
        badge.setVisibility(View.VISIBLE);
        TransferManager manager = TransferManager.getInstance();
        badge.setText(String.valueOf(manager.getTransfers().size()));
    }
}
