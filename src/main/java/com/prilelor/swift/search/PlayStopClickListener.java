/*
 * Stops the preview of one search result when its control is tapped. It resets the row's icon,
 * marks the result as not playing and stops the adapter's audio. It then clears the adapter's
 * record of the playing result and hides the row's loading bar. The three handled result types go
 * through identical steps.
 */
package com.prilelor.swift.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prilelor.swift.model.item.dataitem.SearchDetailsItem;
import com.ellaria.search.FileSearchResult;
import com.ellaria.search.archiveorg.ArchiveorgCrawledSearchResult;
import com.ellaria.search.soundcloud.SoundcloudSearchResult;

class PlayStopClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final FileSearchResult result;
    final ImageView icon;
    final ProgressBar progressBar;

    PlayStopClickListener(SearchAdapter adapter, FileSearchResult result, ImageView icon, ProgressBar progressBar) {
        this.adapter = adapter;
        this.result = result;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View view) {
        // playStatus is a field of each concrete type, so every branch casts before writing it; a
        // result of any other type is ignored and the tap changes nothing.
        if (result instanceof ArchiveorgCrawledSearchResult) {
            icon.setImageResource(0x7f0200ff);
            ((ArchiveorgCrawledSearchResult) result).playStatus = 0;
            adapter.stopAudio();
            // Clearing mPlayingSr after stopping leaves the adapter with no current result,
            // matching playStatus 0.
            adapter.mPlayingSr = null;
            progressBar.setVisibility(View.GONE);
        } else if (result instanceof SoundcloudSearchResult) {
            icon.setImageResource(0x7f0200ff);
            ((SoundcloudSearchResult) result).playStatus = 0;
            adapter.stopAudio();
            adapter.mPlayingSr = null;
            progressBar.setVisibility(View.GONE);
        } else if (result instanceof SearchDetailsItem) {
            icon.setImageResource(0x7f0200ff);
            ((SearchDetailsItem) result).playStatus = 0;
            adapter.stopAudio();
            adapter.mPlayingSr = null;
            progressBar.setVisibility(View.GONE);
        }
    }
}
