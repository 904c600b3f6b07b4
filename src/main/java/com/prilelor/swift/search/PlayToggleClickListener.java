/*
 * Toggles preview playback for one search result: playStatus 0 starts it, and any other value
 * stops it. Starting stops whatever the adapter is playing, asks it to play this result and sets
 * its status to 0. The adapter then takes this row's result, icon and progress bar as the current
 * ones. Stopping follows the same steps as PlayStopClickListener. Archive.org, SoundCloud and
 * SearchDetailsItem results follow identical paths.
 */
package com.prilelor.swift.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prilelor.swift.model.item.dataitem.SearchDetailsItem;
import com.ellaria.search.FileSearchResult;
import com.ellaria.search.archiveorg.ArchiveorgCrawledSearchResult;
import com.ellaria.search.soundcloud.SoundcloudSearchResult;

class PlayToggleClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    final FileSearchResult result;
    final ImageView icon;
    final ProgressBar progressBar;

    PlayToggleClickListener(SearchAdapter adapter, FileSearchResult result, ImageView icon, ProgressBar progressBar) {
        this.adapter = adapter;
        this.result = result;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts to reach playStatus on the concrete type; results of other types match
        // no branch, so the tap does nothing.
        if (result instanceof ArchiveorgCrawledSearchResult)
            if (((ArchiveorgCrawledSearchResult) result).playStatus == 0) {
                icon.setImageResource(0x7f0200fe);
                ((ArchiveorgCrawledSearchResult) result).playStatus = 1;
                // stopAudio runs before playAudio, so the adapter's earlier preview is stopped
                // before this one is requested.
                adapter.stopAudio();
                adapter.playAudio(result);
                adapter.changeStatus(0);
                adapter.mPlayingSr = result;
                // The adapter now holds this row's icon and progress bar alongside the playing
                // result, so it can reach the views of the row that is playing.
                adapter.mFileTypeIcon = icon;
                adapter.mMusicLoading = progressBar;
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // Any nonzero playStatus, not only 1, counts as playing and is stopped here.
                icon.setImageResource(0x7f0200ff);
                ((ArchiveorgCrawledSearchResult) result).playStatus = 0;
                adapter.stopAudio();
                adapter.mPlayingSr = null;
                progressBar.setVisibility(View.GONE);
            }
        else if (result instanceof SoundcloudSearchResult)
            if (((SoundcloudSearchResult) result).playStatus == 0) {
                icon.setImageResource(0x7f0200fe);
                ((SoundcloudSearchResult) result).playStatus = 1;
                adapter.stopAudio();
                adapter.playAudio(result);
                adapter.changeStatus(0);
                adapter.mFileTypeIcon = icon;
                adapter.mPlayingSr = result;
                adapter.mMusicLoading = progressBar;
                progressBar.setVisibility(View.VISIBLE);
            } else {
                icon.setImageResource(0x7f0200ff);
                ((SoundcloudSearchResult) result).playStatus = 0;
                adapter.stopAudio();
                adapter.mPlayingSr = null;
                progressBar.setVisibility(View.GONE);
            }
        else if (result instanceof SearchDetailsItem)
            if (((SearchDetailsItem) result).playStatus == 0) {
                icon.setImageResource(0x7f0200fe);
                ((SearchDetailsItem) result).playStatus = 1;
                adapter.stopAudio();
                adapter.playAudio(result);
                adapter.changeStatus(0);
                adapter.mFileTypeIcon = icon;
                adapter.mPlayingSr = result;
                adapter.mMusicLoading = progressBar;
                progressBar.setVisibility(View.VISIBLE);
            } else {
                icon.setImageResource(0x7f0200ff);
                ((SearchDetailsItem) result).playStatus = 0;
                adapter.stopAudio();
                adapter.mPlayingSr = null;
                progressBar.setVisibility(View.GONE);
            }
    }
}
