/*
 * Shows the playing track with transport controls, a seek bar and position and duration labels.
 * onCreate binds to PlayerService; when the UI state turns to content, onUiStateDidChange builds a
 * listener for each control, each given this activity, and starts a Timer that runs
 * ProgressTimerTask. onServiceConnected stores the service, starts a UiUpdateLoop thread, queues
 * the track named by the intent's "song" extra and copies the playlist into queue. onDestroy
 * cancels the timer, stops the loop and unbinds, in that order.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.player.media.ServiceToken;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.UiState;
import com.ellaria.util.UrlUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

public class NowPlayingActivity extends ActivityBase implements ServiceConnection
{
    int playState;
    TextView titleText;
    TextView artistText;

    private ImageView nextButton;
    private ImageView previousButton;
    private ImageView playlistButton;

    ImageView playButton;
    ImageView repeatModeButton;
    TextView durationText;
    TextView positionText;
    ImageView albumArt;
    SeekBar seekBar;
    Context context;
    PlayerService playerService;
    /**
     * Snapshot of the service playlist taken in onServiceConnected; it is not updated by itself
     * when the service playlist changes later.
     */
    ArrayList<Track> queue = new ArrayList<Track>();
    private ServiceToken playerConnection;
    /**
     * Set from the intent's "song" extra in onUiStateDidChange; onServiceConnected queues it only
     * if it is non-empty by the time the service arrives.
     */
    private String songPath;
    private Timer timer;
    private UiUpdateLoop updateLoop;

    /**
     * Reads duration and position on the calling thread, formats them with
     * PlayerService.formatTime and passes the strings and raw millisecond values to
     * TrackInfoUpdater through runOnUiThread. This lets a background thread call it. It does
     * nothing until the service is connected.
     */
    final void updateTrackInfo()
    {
        if(playerService!=null) {
            int currentPosition = playerService.getPosition();
            int duration = playerService.getDuration();
            String durationString = PlayerService.formatTime(playerService.getDuration());
            String positionString = PlayerService.formatTime(playerService.getPosition());
            runOnUiThread(new TrackInfoUpdater(this, durationString, positionString, duration, currentPosition));
        }
    }
    /**
     * Posting through runOnUiThread lets the icons be refreshed from any thread.
     */
    final void refreshControls() {
        runOnUiThread(new PlaybackIconsUpdater(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setInitialState(UiState.eUiStateContent);
        setContentView(getContentView());
        // playerService is only assigned in onServiceConnected, so loadPlaylist below runs only if
        // the binding has already delivered the service.
        this.playerConnection = MediaHelper.bindToService(this, this);
        context = this;
        if(playerService!=null){
            this.playerService.loadPlaylist();
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The timer stays null if the content state was never reached.
        if(this.timer != null) {
            this.timer.cancel();
        }
        if(playerService!=null) {
            // updateLoop is assigned together with playerService, so it is non-null here. The loop
            // is told to stop while this thread holds the service's monitor, and notifyAll wakes
            // any thread waiting on that monitor.
            synchronized (playerService) {
                playerService.notifyAll();
                updateLoop.stop();
            }
        }
        if(this.playerConnection!=null)
        {
            MediaHelper.unbindFromService(this.playerConnection);
            this.playerConnection = null;
        }

    }

    @Override
    protected void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        // The cast only holds for a binder of type LocalBinder, which gives direct access to the
        // service object.
        this.playerService = ((LocalBinder)iBinder).getService();
        this.updateLoop = new UiUpdateLoop(this);
        new Thread(this.updateLoop).start();
        if(!UrlUtils.isEmpty(this.songPath))
        {
            // requireNonNull throws NullPointerException at once if the binder returned no
            // service.
            Track track = new Track(Objects.requireNonNull(this.playerService), songPath);
            playerService.addIfAbsent(track);
        }
        // Clearing first keeps queue a copy of the current playlist instead of letting it grow
        // with each new connection.
        this.queue.clear();
        this.queue.addAll(this.playerService.getPlaylist());



    }

    @Override
    public void onServiceDisconnected(ComponentName componentName)
    {

    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public View setupUiForState(UiState newstate)
    {
        if(newstate == UiState.eUiStateContent)
        {

            return this.getLayoutInflater().inflate(R.layout.nowplaying, null);

        }
        else
        {
            return super.setupUiForState(newstate);
        }
    }

    private View contentView = null;
    @Override
    public void onUiStateDidChange(UiState oldstate,UiState newstate)
    {
        if(newstate == UiState.eUiStateContent)
        {
            // The content view is looked up once and reused if the activity returns to the content
            // state.
            if(this.contentView==null)
                this.contentView = this.getViewForState(newstate);

            // The intent extra must be read before the service connects for onServiceConnected to
            // queue it.
            this.songPath = getIntent().getStringExtra("song");
            this.timer = new Timer();
            contentView.findViewById(R.id.nowplaying_row_menuButton).setOnClickListener(new com.prilelor.swift.player.ShareTrackListener(this));

            this.titleText = (TextView) contentView.findViewById(R.id.nowplaying_row_title);
            this.artistText = (TextView) contentView.findViewById(R.id.nowplaying_row_subtitle);

            this.albumArt = (ImageView)contentView.findViewById(R.id.nowplaying_minimize);
            albumArt.setOnClickListener(new com.prilelor.swift.player.OpenBrowserListener(this));
            this.playButton = (ImageView)contentView.findViewById(R.id.nowplaying_playPause);
            this.nextButton = (ImageView)contentView.findViewById(R.id.nowplaying_repeat);
            this.previousButton = (ImageView)contentView.findViewById(R.id.nowplaying_shuffle);
            this.seekBar = (SeekBar)contentView.findViewById(R.id.nowplaying_seek);

            this.repeatModeButton = (ImageView)contentView.findViewById(R.id.nowplaying_nextTrack);
            this.playlistButton = (ImageView)contentView.findViewById(R.id.nowplaying_prevTrack);

            this.positionText = (TextView)contentView.findViewById(R.id.nowplaying_end_time);
            this.durationText = (TextView)contentView.findViewById(R.id.nowplaying_position);

            contentView.findViewById(R.id.nowplayingCloseButton).setOnClickListener(new CloseClickListener(this));
            this.repeatModeButton.setOnClickListener(new RepeatModeListener(this));
            this.playlistButton.setOnClickListener(new PlaylistDialogListener(this));

            this.playButton.setOnClickListener(new PlayPauseListener(this));
            this.nextButton.setOnClickListener(new NextClickListener(this));
            this.previousButton.setOnClickListener(new PreviousClickListener(this));

            this.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

            // refresh the playback display every half second
            timer.schedule(new ProgressTimerTask(this),0,500);
        }
    }

    PlaylistDialog playlistDialog;

    @Override
    public void onUiStateWillChange(UiState oldstate,UiState newstate)
    {

    }




}
