package com.prilelor.swift.ui.activity;

import rx.Observer;

import com.prilelor.swift.util.Utils;
import com.ellaria.search.SearchManagerSignal;
import com.ellaria.search.SearchManagerSignal.End;
import com.ellaria.search.SearchManagerSignal.Results;
import com.ellaria.search.SearchResult;

import java.util.List;

class SearchSignalHandler implements Observer<SearchManagerSignal> {
    final SearchResActivity activity;

    SearchSignalHandler(SearchResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // nothing to do when the search ends
    }

    /**
     * Results are appended to the activity's full list and counted before the tab updates are
     * posted to the UI thread. End calls onCompleted(), which does nothing.
     */
    @Override
    public void onNext(SearchManagerSignal event) {
        if (event instanceof Results) {
            final Results res = (Results) event;
            activity.results.elements.addAll(res.elements);
            // Only this batch is split into music, video and torrent buckets, not the accumulated
            // list.
            final SearchBuckets searchBuckets = activity.bucketResults(res.elements);
            final List<SearchResult> tab0Results = searchBuckets.musicResults;
            final List<SearchResult> tab1Results = searchBuckets.videoResults;
            final List<SearchResult> tab2Results = searchBuckets.torrentResults;

            activity.counter.accumulate(searchBuckets);



            activity.runOnUiThread(new SearchResultsUpdater(this, tab0Results, res, tab1Results, tab2Results));
        } else if (event instanceof End) {
            onCompleted();
        }
    }

    /**
     * Errors are only printed and logged. The search state is left as it is.
     */
    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        Utils.Log.logError("================onError = " + t.toString());

    }
}
