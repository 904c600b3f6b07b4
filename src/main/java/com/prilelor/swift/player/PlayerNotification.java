/*
 * Builds and updates the player's foreground notification from two RemoteViews layouts: a compact
 * one, and on Jelly Bean or newer an expanded one. showNotification inflates them, fills in the
 * track text and album art, and wires the previous, play/pause, next and stop buttons to
 * PendingIntents aimed at PlayerService. It then starts the service in the foreground under id 1.
 * updatePlayPauseIcon edits the same views and re-posts under that id, so it only acts after
 * showNotification and before removeNotification, which stops foreground mode and drops the stored
 * notification.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.prilelor.swift.player.media.MediaHelper;

public class PlayerNotification {

    /**
     * These codes also serve as PendingIntent request codes, so each button gets its own distinct
     * PendingIntent.
     */
    private static final int REQUEST_TOGGLEPAUSE 	= 1;
    private static final int REQUEST_NEXT	 		= 2;
    private static final int REQUEST_PREVIOUS 		= 3;
    private static final int REQUEST_STOP	 		= 4;

    private final NotificationManager notificationManager;
    private final PlayerService service;
    /**
     * Null until showNotification runs and again after removeNotification; updatePlayPauseIcon
     * checks it to know whether anything is posted.
     */
    private Notification notification = null;
    private RemoteViews compactView;
    /**
     * Stays null below Jelly Bean, where no expanded layout is created.
     */
    private RemoteViews expandedView;

    public PlayerNotification(PlayerService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Maps a request code to a service PendingIntent whose intent carries a per-button action
     * string and an explicit PlayerService component. Any other code falls through and returns
     * null. Flags are 0, so a matching PendingIntent that already exists is reused as is.
     */
    private final PendingIntent createActionIntent(int request) {
        PendingIntent action = null;
        switch (request) {
            case REQUEST_TOGGLEPAUSE:
                Intent togglepause = new Intent("com.prilelor.swift.togglepause");
                ComponentName pausename = new ComponentName(service, PlayerService.class);
                togglepause.setComponent(pausename);
                action = PendingIntent.getService(service, REQUEST_TOGGLEPAUSE, togglepause, 0);
                break;
            case REQUEST_PREVIOUS:
                Intent previous = new Intent("com.prilelor.swift.previous");
                ComponentName previousname = new ComponentName(service, PlayerService.class);
                previous.setComponent(previousname);
                action  = PendingIntent.getService(service, REQUEST_PREVIOUS, previous, 0);
                break;
            case REQUEST_NEXT:
                Intent next = new Intent("com.prilelor.swift.next");
                ComponentName nextname = new ComponentName(service, PlayerService.class);
                next.setComponent(nextname);
                action  = PendingIntent.getService(service, REQUEST_NEXT, next, 0);
                break;
            case REQUEST_STOP:
                Intent stop = new Intent("com.prilelor.swift.stop");
                ComponentName stopname = new ComponentName(service, PlayerService.class);
                stop.setComponent(stopname);
                action  = PendingIntent.getService(service, REQUEST_STOP, stop, 0);
                break;
        }
        return action;
    }

    /**
     * A null title or artist shows "---". A negative albumId skips the cover; otherwise the id
     * goes in as a string, e.g. 42 becomes "42". A failed load is only printed, so the text still
     * shows.
     */
    private void setCompactTrackInfo(String title, String artist, long albumId) {

        compactView.setTextViewText(R.id.notification_track, title == null ? "---" : title);
        compactView.setTextViewText(R.id.notification_artist, artist == null ? "---" : artist);
        if(albumId >= 0) {
            try {
                Bitmap art = MediaHelper.loadAlbumArt(service, String.valueOf(albumId));
                compactView.setImageViewBitmap(R.id.notification_cover_art, art);
            } catch(Exception ex) {ex.printStackTrace();}
        }
    }

    /**
     * Follows the same rules as setCompactTrackInfo: "---" for null text, no cover for a negative
     * albumId, and printed exceptions.
     */
    private void setExpandedTrackInfo(String title, String album, String artist, long albumId) {
        expandedView.setTextViewText(R.id.notification_expanded_track, title == null ? "---" : title);
        expandedView.setTextViewText(R.id.notification_expanded_info, artist == null ? "---" : artist);
        if(albumId >= 0) {
            try {
                Bitmap art = MediaHelper.loadAlbumArt(service, String.valueOf(albumId));
                expandedView.setImageViewBitmap(R.id.notification_cover_art, art);
            } catch(Exception ex) {ex.printStackTrace();}
        }
    }

    private int getSmallIconResource() {

        return R.drawable.ic_notification_white_24dp;
    }

    /**
     * Wires all four expanded buttons to the service actions. It shows the pause icon while
     * playing and the play-arrow icon otherwise.
     */
    private void setExpandedButtons(boolean playing) {
        expandedView.setOnClickPendingIntent(R.id.notification_expanded_play, createActionIntent(REQUEST_TOGGLEPAUSE));
        expandedView.setOnClickPendingIntent(R.id.notification_expanded_next, createActionIntent(REQUEST_NEXT));
        expandedView.setOnClickPendingIntent(R.id.notification_expanded_previous, createActionIntent(REQUEST_PREVIOUS));
        expandedView.setOnClickPendingIntent(R.id.notification_expanded_stop, createActionIntent(REQUEST_STOP));
        expandedView.setImageViewResource(R.id.notification_expanded_play, playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
    }

    /**
     * Tapping the notification body opens the activity that handles the now-playing action.
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from outside any activity.
     */
    private PendingIntent createContentIntent() {
        Intent nowPlaying = new Intent("com.prilelor.swift.nowplaying.AUDIO_PLAYER");
        nowPlaying.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(service, 0, nowPlaying, 0);
    }

    private void setCompactButtons(boolean playing) {
        compactView.setOnClickPendingIntent(R.id.notification_base_play, createActionIntent(REQUEST_TOGGLEPAUSE));
        compactView.setOnClickPendingIntent(R.id.notification_base_next, createActionIntent(REQUEST_NEXT));
        compactView.setOnClickPendingIntent(R.id.notification_base_previous, createActionIntent(REQUEST_PREVIOUS));
        compactView.setOnClickPendingIntent(R.id.notification_base_stop, createActionIntent(REQUEST_STOP));
        compactView.setImageViewResource(R.id.notification_base_play, playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
    }

    /**
     * stopForeground(true) also removes the notification. Clearing the field makes later
     * updatePlayPauseIcon calls do nothing until showNotification runs again.
     */
    public void removeNotification() {
        service.stopForeground(true);
        notification = null;
    }

    @SuppressLint("NewApi")
    public void showNotification(String albumName, String artistName,
                                 String trackName, Long albumId, Bitmap cover, boolean isPlaying) {
        // A new compact view is made on each call, so text and images from the previous track do
        // not carry over.
        compactView = new RemoteViews(service.getPackageName(), R.layout.notification_base);
        // albumId must be non-null, because it is unboxed to long when passed to the track-info
        // setters.
        setCompactTrackInfo(trackName, artistName, albumId);
        PendingIntent pendingIntent = createContentIntent();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service)
                .setSmallIcon(getSmallIconResource())
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContent(compactView);

        Notification notification = builder.build();
        setCompactButtons(isPlaying);
        // The expanded layout is only built from Jelly Bean on, where bigContentView exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            expandedView = new RemoteViews(service.getPackageName(), R.layout.notification_expanded);
            notification.bigContentView = expandedView;
            setExpandedButtons(isPlaying);
            setExpandedTrackInfo(trackName, albumName, artistName, albumId);
        }
        this.notification = notification;
        // Id 1 must match the id used by notify in updatePlayPauseIcon, so that call replaces this
        // notification rather than adding a second one.
        service.startForeground(1, this.notification);
    }

    /**
     * Swaps only the play button icon in whichever views exist, then re-posts; the pause icon
     * means playing. It does nothing before showNotification or after removeNotification.
     */
    public void updatePlayPauseIcon(boolean playing) {
        if (notification != null && this.notificationManager != null) {
            if(this.compactView != null) {
                compactView.setImageViewResource(R.id.notification_base_play, playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
            }
            if(this.expandedView != null) {
                expandedView.setImageViewResource(R.id.notification_expanded_play, playing ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
            }
            notificationManager.notify(1, notification);
        }
    }
}
