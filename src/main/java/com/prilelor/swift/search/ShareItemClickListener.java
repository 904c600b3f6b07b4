/*
 * Shares a search result through ShareActivity. It picks an app link and a description, preferring
 * those in the app's main page config, and picks a link for the result according to its type. The
 * result's name, that link and the description go into the shareDesc extra, and the app link goes
 * into url. An analytics event is logged before the activity starts.
 */
package com.prilelor.swift.search;

import android.content.Intent;
import android.view.View;

import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.ui.activity.ShareActivity;
import com.prilelor.swift.util.AppUtils;
import com.ellaria.search.FileSearchResult;
import com.ellaria.search.HttpSearchResult;
import com.ellaria.search.soundcloud.SoundcloudSearchResult;
import com.ellaria.search.torrent.TorrentSearchResult;
import com.ellaria.util.UrlUtils;

class ShareItemClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final FileSearchResult result;

    ShareItemClickListener(SearchAdapter adapter, FileSearchResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        String url = (new StringBuilder("https://play.google.com/store/apps/details?id=")).append(adapter.mContext.getPackageName()).toString();
        String desc = adapter.mContext.getString(0x7f060106);
        AppModel model = ((SwiftApp) adapter.mContext.getApplicationContext()).getComponents();
        // Both config values replace the defaults only when the whole config chain is present. The
        // config URL is used as it is, while an empty description falls back to the string
        // resource below.
        if (model != null && model.getConfigModel() != null && model.getConfigModel().mainPageConfig != null) {
            url = model.getConfigModel().mainPageConfig.shareUrl;
            desc = model.getConfigModel().mainPageConfig.shareDesc;
        }
        if (UrlUtils.isEmpty(desc)) {
            desc = adapter.mContext.getString(0x7f060106);
        }
        String file;
        Intent share;
        // HTTP results use the download URL, SoundCloud the stream URL and torrents the torrent
        // URL; any other result uses its details page.
        if (result instanceof HttpSearchResult)
            file = ((HttpSearchResult) result).getDownloadUrl();
        else if (result instanceof SoundcloudSearchResult)
            file = ((SoundcloudSearchResult) result).getStreamUrl();
        else if (result instanceof TorrentSearchResult)
            file = ((TorrentSearchResult) result).getTorrentUrl();
        else
            file = result.getDetailsUrl();
        // For example, a result named Song with link L gives 「Song」: followed by L and the
        // description, each on its own line.
        file = (new StringBuilder("「")).append(result.getDisplayName()).append("」").append(":\n").append(file).append("\n").append(desc).toString();
        AppUtils.logEvent(adapter.mContext, "browser_share_click/searchItem", "searchItem");
        share = new Intent(adapter.mContext, ShareActivity.class);
        share.putExtra("url", url);
        share.putExtra("shareDesc", file);
        adapter.mContext.startActivity(share);
    }
}
