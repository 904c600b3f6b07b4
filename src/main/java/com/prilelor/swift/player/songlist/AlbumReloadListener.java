/*
 * Restarts the album fragment's loader 0 when the action sheet reports completion, so the list
 * reloads and redraws through onLoadFinished.
 */
package com.prilelor.swift.player.songlist;

import com.prilelor.swift.player.ActionCallback;

class AlbumReloadListener implements ActionCallback {

    final AlbumListFragment fragment;

    AlbumReloadListener(AlbumListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete()
    {
        fragment.getLoaderManager().restartLoader(0, null, fragment);
    }
}
