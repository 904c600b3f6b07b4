/*
 * Runnable that copies a precomputed snapshot of time text and seek values, plus the service's
 * current track, into the now-playing views.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.net.Uri;

import com.prilelor.swift.player.media.MediaHelper;

class TrackInfoUpdater implements Runnable {

    final NowPlayingActivity activity;
    final String position;
    final String duration;
    final int max;
    final int progress;

    /**
     * The arguments come as duration then position, the reverse of the field order, so callers
     * must pass them in that order.
     */
    TrackInfoUpdater(NowPlayingActivity activity, String duration, String position, int max, int progress) {
        this.activity = activity;
        this.duration = duration;
        this.position = position;
        this.max = max;
        this.progress = progress;
    }
    @Override
    public void run() {

        Track track = activity.playerService.getCurrentTrack();
        // With no current track, the artist, title and cover keep their old content, and only the
        // times and seek bar change.
        if(track != null) {
            activity.artistText.setText(track.getArtist());
            activity.titleText.setText(track.getTitle());
            Uri uri = MediaHelper.getAlbumArtUri(track.getAlbumId());
            if(uri != null) {
                // Picasso shows the placeholder until the cover loads; a null URI shows that same
                // image directly.
                com.squareup.picasso.Picasso.with(activity.context)
                        .load(uri)
                        .placeholder(R.drawable.img_big_notice)
                        .into(activity.albumArt);
            } else {
                activity.albumArt.setImageResource(R.drawable.img_big_notice);
            }
        }
        activity.durationText.setText(duration);
        activity.positionText.setText(position);
        // Max is set before progress because the bar clamps progress to its max; e.g. progress
        // 200000 under an older max of 180000 would stick at 180000.
        activity.seekBar.setMax(max);
        activity.seekBar.setProgress(progress);
    }
}
