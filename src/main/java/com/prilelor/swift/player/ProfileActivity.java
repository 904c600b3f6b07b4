/*
 * Hosts a SongListFragment built from the intent's "bundle" extra under a now-playing bar driven
 * by PlayerService. onCreate binds to the service, and onServiceConnected keeps the service and
 * starts a ProfileRefreshLoop thread. The bar's views are looked up in onUiStateDidChange when the
 * content state appears, and updatePlaybackInfo does nothing until both the service and those
 * views exist. onDestroy wakes threads waiting on the service, stops the loop and unbinds.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.player.media.ServiceToken;
import com.prilelor.swift.player.songlist.SongListFragment;
import com.prilelor.swift.ui.FragmentActivityBase;
import com.prilelor.swift.ui.UiState;

public class ProfileActivity extends FragmentActivityBase implements
        View.OnClickListener, ServiceConnection {
    private ServiceToken serviceConnection;
    /**
     * Null until onServiceConnected; the click handler checks it before use.
     */
    PlayerService service;
    private String url;
    /**
     * Created in onServiceConnected together with service.
     */
    private ProfileRefreshLoop refreshLoop;
    private View nowPlayingBar;
    private ImageButton playButton;
    private TextView titleView;
    private TextView artistView;
    private ImageView albumArt;
    private PlaylistDialog playlistDialog;
    public SongListFragment fragment;

    /**
     * The bar is hidden when the queue is empty. Otherwise the icon shows pause when the state is
     * above 0 (playing) and play when stopped or paused. nowPlayingBar is assigned in the same
     * step as the views checked above. Album art loads through Picasso with a placeholder, or the
     * placeholder alone when there is no URI.
     */
    final void updatePlaybackInfo() {
        if (service == null || playButton == null || titleView == null
                || artistView == null || albumArt == null)
            return;
        if (service.getPlaylist() != null
                && service.getPlaylist().size() == 0) {
            nowPlayingBar.setVisibility(View.GONE);
        } else {
            if (nowPlayingBar.getVisibility() == View.GONE) {
                nowPlayingBar.setVisibility(View.VISIBLE);
            }
            Track track = service.getCurrentTrack();
            if (track != null) {
                playButton.setImageResource(service.getState() > 0 ? R.drawable.btn_pause : R.drawable.btn_play);
                titleView.setText(track.getTitle());
                artistView.setText(track.getArtist());
                Uri uri = MediaHelper.getAlbumArtUri(track.getAlbumId());
                if (uri != null) {
                    Picasso.with(this).load(uri).placeholder(R.drawable.albumart_mp_unknown)
                            .into(albumArt);
                } else {
                    albumArt.setImageResource(R.drawable.albumart_mp_unknown);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first, and the activity handles it only when onBack
        // returns false.
        if (fragment != null && !fragment.onBack())
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.now_playing_info:
                startActivity(new Intent(this, NowPlayingActivity.class));
                break;
            case R.id.now_playing_playlist:
                // Created on first use and reused on later clicks.
                if (playlistDialog == null)
                    playlistDialog = new PlaylistDialog(this,
                            R.style.DialogStyle, this);
                playlistDialog.show();
                break;
            case R.id.now_playing_playpause:
                if (service == null)
                    return;
                // A stopped service can still hold an index restored by loadPlaylist; skipTo then
                // starts that remembered track instead of index 0.
                if (service.getState() == -1) {
                    if (service.getCurrentIndex() >= 0) {
                        service.skipTo(service.getCurrentIndex());
                    }

                } else if (service.getState() == 1) {
                    service.pause();
                    // The icon is set here at once rather than waiting for the next refresh.
                    playButton.setImageResource(R.drawable.btn_play);
                } else if (service.getState() == 0) {
                    service.togglePlayback();
                    playButton.setImageResource(R.drawable.btn_pause);
                }
                break;
            case R.id.now_playing_next:
                if (service != null) {
                    if (service.next()) {

                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setInitialState(UiState.eUiStateContent);
        setContentView(getContentView());
        // The returned token is kept so onDestroy can unbind with it.
        serviceConnection = MediaHelper.bindToService(this, this);

        fragment = new SongListFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (service != null) {
            // refreshLoop is created together with service, so it exists here. Waiters on the
            // service monitor are woken under the same lock that stops the loop.
            synchronized (service) {
                service.notifyAll();
                refreshLoop.stop();
            }
        }
        // Unbinding comes after the loop is stopped; clearing the token prevents a second unbind.
        if (serviceConnection != null) {
            MediaHelper.unbindFromService(serviceConnection);
            serviceConnection = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast works because the service returns a LocalBinder from onBind. Each connection
        // starts a new loop thread.
        this.service = ((LocalBinder) binder).getService();
        refreshLoop = new ProfileRefreshLoop(this);
        new Thread(refreshLoop).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Views are wired only for the content state. nowPlayingBar is the same now_playing_info view
     * that has already received this listener.
     */
    @Override
    public void onUiStateDidChange(UiState prevState, UiState newState) {
        if (newState == UiState.eUiStateContent) {
            View view = getViewForState(UiState.eUiStateContent);
            view.findViewById(R.id.profile_back).setOnClickListener(
                    new FinishClickListener(this));
            view.findViewById(R.id.now_playing_info).setOnClickListener(this);
            playButton = (ImageButton) view
                    .findViewById(R.id.now_playing_playpause);
            playButton.setOnClickListener(this);
            view.findViewById(R.id.now_playing_playlist)
                    .setOnClickListener(this);
            view.findViewById(R.id.now_playing_next).setOnClickListener(this);
            titleView = (TextView) view.findViewById(R.id.now_playing_title);
            artistView = (TextView) view.findViewById(R.id.now_playing_subtext);
            albumArt = (ImageView) view
                    .findViewById(R.id.now_playing_album_art);
            nowPlayingBar = view.findViewById(R.id.now_playing_info);
            nowPlayingBar.setOnClickListener(this);
        }
    }

    @Override
    public void onUiStateWillChange(UiState prevState, UiState newState) {
    }

    @Override
    public View setupUiForState(UiState state) {
        // The content state inflates the profile layout; other states fall back to the base class.
        if (state == UiState.eUiStateContent) {
            return getLayoutInflater().inflate(R.layout.activity_profile, null);
        } else {
            return super.setupUiForState(state);
        }
    }
}
