/*
 * Restarts the playlist fragment's loader 0 when the action sheet reports completion, so names and
 * song counts are reloaded.
 */
package com.prilelor.swift.player.songlist;

import com.prilelor.swift.player.ActionCallback;

class PlaylistReloadListener implements ActionCallback {

    final PlaylistListFragment fragment;

    PlaylistReloadListener(PlaylistListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete()
    {
        fragment.getLoaderManager().restartLoader(0, null, fragment);
    }
}
