/*
 * Restarts the artist fragment's loader 0 once the action sheet finishes, which reruns
 * ArtistLoader and refreshes the list.
 */
package com.prilelor.swift.player.songlist;

import com.prilelor.swift.player.ActionCallback;

class ArtistReloadListener implements ActionCallback {

    final ArtistListFragment fragment;

    ArtistReloadListener(ArtistListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete()
    {
        fragment.getLoaderManager().restartLoader(0, null, fragment);
    }
}
