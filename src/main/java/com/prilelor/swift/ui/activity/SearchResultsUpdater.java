/*
 * Runs on the UI thread to push one batch of search results into the three result tabs and then
 * refresh the tab counts. SearchSignalHandler builds it with the music, video and torrent buckets
 * as tabs 0, 1 and 2. Each tab receives both the whole batch and its own bucket.
 */
package com.prilelor.swift.ui.activity;

import com.prilelor.swift.ui.fragment.FragmentSearchMusic;
import com.ellaria.search.SearchManagerSignal.Results;

import java.util.List;

class SearchResultsUpdater implements Runnable {
    final SearchSignalHandler parent;
    /**
     * Only the bucket for tab 0. The whole batch is in res.
     */
    final List tab0Results;
    final Results res;
    final List tab1Results;
    final List tab2Results;

    SearchResultsUpdater(SearchSignalHandler parent, List tab0Results, Results res, List tab1Results, List tab2Results) {
        this.parent = parent;
        this.tab0Results = tab0Results;
        this.res = res;
        this.tab1Results = tab1Results;
        this.tab2Results = tab2Results;
    }

    @Override
    public void run() {
        // A tab is skipped when its bucket is null or empty, when there is no pager adapter, or
        // when the tab's fragment or list adapter does not exist yet.
        if (tab0Results != null &&
                tab0Results.size() > 0 && parent.activity.pagerAdapter != null) {
            FragmentSearchMusic searchMusic = parent.activity.pagerAdapter.getFragment(0);
            if (searchMusic != null && searchMusic.getAdapter() != null) {
                // The adapter gets the full batch along with this tab's slice.
                searchMusic.getAdapter().addResults(res.elements, tab0Results);
                searchMusic.showSearchView(parent.activity.keyword);
            }
        }

        if (tab1Results != null &&
                tab1Results.size() > 0 && parent.activity.pagerAdapter != null) {
            FragmentSearchMusic searchMusic = parent.activity.pagerAdapter.getFragment(1);
            if (searchMusic != null && searchMusic.getAdapter() != null) {
                searchMusic.getAdapter().addResults(res.elements, tab1Results);
                searchMusic.showSearchView(parent.activity.keyword);
            }
        }

        if (tab2Results != null &&
                tab2Results.size() > 0 && parent.activity.pagerAdapter != null) {
            FragmentSearchMusic searchMusic = parent.activity.pagerAdapter.getFragment(2);
            if (searchMusic != null && searchMusic.getAdapter() != null) {
                searchMusic.getAdapter().addResults(res.elements, tab2Results);
                searchMusic.showSearchView(parent.activity.keyword);
            }
        }


        // This runs even when every tab was skipped, so the counts always reflect the latest
        // accumulated totals.
        parent.activity.updateCounts();
    }
}
