/*
 * Chooses what a tapped search item does, based on the text of its query.
 */
package com.prilelor.swift.ui.activity;

import android.view.View;

import com.prilelor.swift.search.SearchItemClickListener;

class SearchResultClickListener implements SearchItemClickListener {
    final SearchResActivity activity;

    SearchResultClickListener(SearchResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, String searchQuery, int position) {
        // The checks run in order, so SoundCloud links win over the later cases. A magnet link
        // only clears the keyword and input. Any query matching none of these starts a search at
        // the tapped position.
        if (searchQuery.contains("://m.soundcloud.com/") || searchQuery.contains("://soundcloud.com/")) {
            activity.resetSearch();
            activity.searchInput.setText("");
        } else if (searchQuery.contains("youtube.com/")) {
            // youtube links are left as they are
        } else if (searchQuery.startsWith("magnet:?xt=urn:btih:")) {
            activity.keyword = null;
            activity.searchInput.setText("");
        } else {
            activity.startSearch(searchQuery, position);
        }
    }
}
