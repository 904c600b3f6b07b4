/*
 * Loads and starts a preview on the adapter's media player. HTTP results supply their download URL
 * as the data source, and SoundCloud results supply their stream URL. MediaPlayer.prepare() blocks
 * until the source is ready, so start() follows it directly. Any exception is printed and
 * swallowed.
 */
package com.prilelor.swift.search;

import com.ellaria.search.HttpSearchResult;
import com.ellaria.search.SearchResult;
import com.ellaria.search.soundcloud.SoundcloudSearchResult;

class PreviewRunnable implements Runnable {
    final SearchAdapter adapter;
    final SearchResult result;

    PreviewRunnable(SearchAdapter adapter, SearchResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            if (adapter.mPlayer != null) {
                if (result instanceof HttpSearchResult)
                    adapter.mPlayer.setDataSource(((HttpSearchResult) result).getDownloadUrl());
                else if (result instanceof SoundcloudSearchResult)
                    adapter.mPlayer.setDataSource(((SoundcloudSearchResult) result).getStreamUrl());
                adapter.mPlayer.prepare();
                adapter.mPlayer.start();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
