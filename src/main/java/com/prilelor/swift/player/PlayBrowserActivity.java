/*
 * Browses the music library in four swipeable tabs: playlists, songs, artists and albums. Each tab
 * is a fragment given its MusicCategory ordinal. Above the tabs sits a bar showing the current
 * track, with play/pause, next and playlist controls. Content appears only after the shared model
 * reports that it is initialized, either at once in onCreate or later through the onInitialized
 * callback. Binding to PlayerService starts a PlayerRefreshLoop thread, and updateNowPlaying
 * copies the service's current track and state into the bar. Tab, label and bar clicks all go
 * through the single onClick switch, and popup menu choices go through onMenuItemClick.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.prilelor.swift.model.InitState;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.player.media.ServiceToken;
import com.prilelor.swift.player.songlist.AlbumListFragment;
import com.prilelor.swift.player.songlist.ArtistListFragment;
import com.prilelor.swift.player.songlist.PlaylistListFragment;
import com.prilelor.swift.player.songlist.SongListFragment;
import com.prilelor.swift.ui.FragmentActivityBase;
import com.prilelor.swift.ui.MusicCategory;
import com.prilelor.swift.ui.UiState;
import com.ellaria.android.gui.download.TransferManager;
import com.viewpagerindicator.LinePageIndicator;

public class PlayBrowserActivity extends FragmentActivityBase implements ServiceConnection, View.OnClickListener, PopupMenu.OnMenuItemClickListener, OnInitializedListener
{

    /**
     * Created on the first tap of the playlist button and reused after that.
     */
    private PlaylistDialog playlistDialog;
    private ServiceToken playerConnection;
    PlayerService playerService;
    private ImageButton playPauseButton;
    private TextView titleText;
    private TextView artistText;
    private ImageView albumArt;
    private View nowPlayingBar;

    /**
     * Started on its own thread in onServiceConnected and stopped in onDestroy.
     */
    private PlayerRefreshLoop refreshLoop;
    private TabPagerAdapter pagerAdapter;
    private LinePageIndicator pageIndicator;

    /**
     * Does nothing until the service is bound and the bar views have been found in
     * onUiStateDidChange. An empty playlist hides the bar. A null playlist falls through to the
     * display branch, as does a non-empty one. A state above 0 shows the pause icon and any other
     * state shows play. Album art is loaded by Picasso with the default image as placeholder, or
     * set directly to that image when MediaHelper gives no URI for the album id.
     */
    final void updateNowPlaying()
    {
        if(this.playerService != null && this.playPauseButton != null && this.titleText != null && this.artistText != null  && this.albumArt!=null)
        {
            if(this.playerService.getPlaylist() != null && this.playerService.getPlaylist().size()==0)
            {
                this.nowPlayingBar.setVisibility(View.GONE);
            }
            else {
                // Checking before setting avoids redundant visibility changes on every refresh.
                if(this.nowPlayingBar.getVisibility()== View.GONE) {
                  this.nowPlayingBar.setVisibility(View.VISIBLE);
                }
                Track track = this.playerService.getCurrentTrack();
                if(track != null )
                {
                    this.playPauseButton.setImageResource((this.playerService.getState()>0?R.drawable.pause_black:R.drawable.play));
                    this.titleText.setText(track.getTitle());
                    this.artistText.setText(track.getArtist());
                    Uri artUri = MediaHelper.getAlbumArtUri(track.getAlbumId());
                    if(artUri  != null) {
                        com.squareup.picasso.Picasso.with(this).load(artUri).placeholder(R.drawable.music_med).into(this.albumArt);
                    }
                    else
                    this.albumArt.setImageResource(R.drawable.music_med);
                }
            }
        }
    }

    @Override
    public boolean interceptBackPress()
    {
        // The visible fragment's onBack gets the first chance to consume the press. The activity
        // finishes if there is no adapter, no current fragment, or the fragment returns false.
        // Returning true in every case tells the base class the press was handled.
        if(this.pagerAdapter == null || this.pagerAdapter.getCurrentFragment() == null || !this.pagerAdapter.getCurrentFragment().onBack())
        {
            this.finish();
        }
        return true;
    }

    @Override
    public void onClick(View view)
    {
        // Both the tab label and the tab view map to the same page. Page indexes follow the addTab
        // order in onUiStateDidChange: playlists 0, songs 1, artists 2, albums 3.
        switch(view.getId()) {
            case R.id.nowplayingCloseButton:
                this.finish();
                break;
            case R.id.pagerPlaylistTabLabel:
            case R.id.pagerPlaylistTab:
                this.pagerAdapter.setCurrentTab(0);
                break;
            case R.id.pagerSongTabLabel:
            case R.id.pagerSongTab:
                this.pagerAdapter.setCurrentTab(1);
                break;
            case R.id.pagerAlbumTabLabel:
            case R.id.pagerAlbumTab:
                this.pagerAdapter.setCurrentTab(3);
                break;
            case R.id.pagerArtistsTabLabel:
            case R.id.pagerArtistTab:
                this.pagerAdapter.setCurrentTab(2);
                break;
            case R.id.headerNowPlayingBar:
                this.startActivity(new Intent(this, NowPlayingActivity.class));
                break;
            case R.id.menuButton:
                // Upload all and download all, answered by onMenuItemClick.
                PopupMenu popup = new PopupMenu(this, view);
                popup.inflate(R.menu.popup_play_browser);
                popup.setOnMenuItemClickListener(this);
                popup.show();
                break;
            case R.id.nowPlayingBarPlaylist:
                // Creating the dialog lazily keeps one instance across taps, so reopening shows
                // the same dialog.
                if(this.playlistDialog == null)
                {
                    this.playlistDialog = new PlaylistDialog(this,R.style.Theme_Dialog_Translucent,this);
                }
                this.playlistDialog.show();
                break;
            case R.id.nowPlayingBarPlay:
                if(this.playerService !=null)
                {
                    // State -1 restarts the current index through skipTo, but only when that index
                    // is 0 or more. State 1 pauses and state 0 resumes through togglePlayback. Any
                    // other value leaves playback and the icon unchanged. The icon is set here at
                    // once instead of waiting for the next refresh.
                    if(this.playerService.getState()== -1)
                    {
                        if(this.playerService.getCurrentIndex() >= 0) {
                            this.playerService.skipTo(this.playerService.getCurrentIndex());
                        }

                    }
                    else
                    if(this.playerService.getState() == 1)
                    {
                        this.playerService.pause();
                        this.playPauseButton.setImageResource(R.drawable.play);


                    }
                    else
                    if(this.playerService.getState() == 0)
                    {
                        this.playerService.togglePlayback();
                        this.playPauseButton.setImageResource(R.drawable.pause_black);

                    }
                }
                break;
            case R.id.nowPlayingBarNext:
                if(this.playerService !=null)
                {
                    if(this.playerService.next())
                    {


                    }
                }
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The listener is registered before the state check. If the model is not yet initialized,
        // onInitialized arrives later as a callback.
        if(this.model != null)
        {
            this.model.addListener(this);
        }
        this.playerConnection = MediaHelper.bindToService(this, this);
        // When the model is already initialized, onInitialized is called directly because no
        // callback will come. setContentView then runs with the content state already chosen.
        if(this.model.getState()== InitState.eInitialized)
        {
            this.setInitialState(UiState.eUiStateContent);
            this.onInitialized();
        }
        else {
            this.setInitialState(UiState.eUiStateLoading);
        }
        this.setContentView(getContentView());
    }

    @Override
    protected void onDestroy()
    {
        // The timer is dropped, the model listener removed and the refresh loop stopped before
        // unbinding, and super.onDestroy runs last, after this activity's own state is torn down.
        this.unsubscribeTimer();
        if(this.model != null)
        {
            this.model.removeListener(this);
            this.model = null;
        }
        if(playerService!=null) {
            // refreshLoop is assigned together with playerService in onServiceConnected, so it is
            // non-null here. notifyAll wakes any thread waiting on the service's monitor while the
            // loop is told to stop.
            synchronized (playerService) {
                playerService.notifyAll();
                refreshLoop.stop();
            }
        }
        if(this.playerConnection!=null)
        {
            MediaHelper.unbindFromService(this.playerConnection);
            this.playerConnection = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInitialized()
    {
        // Switching to the content state triggers onUiStateDidChange, which builds the tabs and
        // the now-playing bar.
        this.showState(UiState.eUiStateContent);
        this.onNewIntent(this.getIntent());
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Bulk transfers go through the TransferManager singleton. Every item, including an
        // unknown id, is reported as handled by returning true.
        switch(menuItem.getItemId())
        {
            case R.id.menu_uploadall:
                TransferManager.getInstance().uploadAll();

                break;
            case R.id.menu_downloadall:
                TransferManager.getInstance().downloadAll();
                break;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The timer is active only while the activity is in the foreground and is paired with the
        // subscription in onResume.
        this.unsubscribeTimer();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Calling onTime directly gives an immediate tick instead of waiting for the first timer
        // interval.
        this.subscribeTimer(1.0f);
        this.onTime();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        // The cast only holds for a binder of type LocalBinder. The refresh loop starts only after
        // the service reference is set.
        this.playerService = ((LocalBinder)iBinder).getService();
        this.refreshLoop = new PlayerRefreshLoop(this);
        new Thread(this.refreshLoop).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName)
    {

    }

    @Override
    public void onTime()
    {
        super.onTime();
    }

    @Override
    public void onUiStateDidChange(UiState oldstate, UiState newstate)
    {
        // The null check on pagerAdapter makes this setup run once, even if the content state is
        // entered again.
        if(newstate == UiState.eUiStateContent && this.pagerAdapter==null)
        {
            View v = this.getViewForState(UiState.eUiStateContent);
            v.findViewById(R.id.nowplayingCloseButton).setOnClickListener(this);
            v.findViewById(R.id.menuButton).setOnClickListener(this);

            TextView playlistLabel = (TextView) v.findViewById(R.id.pagerPlaylistTabLabel);
            playlistLabel.setOnClickListener(this);

            TextView songsLabel = (TextView) v.findViewById(R.id.pagerSongTabLabel);
            songsLabel.setOnClickListener(this);

            TextView artistsLabel = (TextView) v.findViewById(R.id.pagerArtistsTabLabel);
            artistsLabel.setOnClickListener(this);

            TextView albumsLabel = (TextView) v.findViewById(R.id.pagerAlbumTabLabel);
            albumsLabel.setOnClickListener(this);

            v.findViewById(R.id.pagerPlaylistTab).setOnClickListener(this);
            v.findViewById(R.id.pagerSongTab).setOnClickListener(this);
            v.findViewById(R.id.pagerArtistTab).setOnClickListener(this);
            v.findViewById(R.id.pagerAlbumTab).setOnClickListener(this);

            ViewPager pager = (ViewPager) v.findViewById(R.id.contentPager);
            // Each fragment receives its MusicCategory as an ordinal under the "category" key, so
            // these values depend on the enum's declaration order.
            Bundle playlistArgs = new Bundle();
            playlistArgs.putInt("category",MusicCategory.eCategoryPlaylist.ordinal());
            Bundle songArgs = new Bundle();
            songArgs.putInt("category",MusicCategory.eCategorySongs.ordinal());
            Bundle artistArgs = new Bundle();
            artistArgs.putInt("category",MusicCategory.eCategoryArtist.ordinal());
            Bundle albumArgs = new Bundle();
            albumArgs.putInt("category",MusicCategory.eCategoryAlbum.ordinal());

            this.pagerAdapter = new TabPagerAdapter(this,pager);


            pagerAdapter.addTab(this.getString(R.string.page_indicator_playlists) ,
                    PlaylistListFragment.class, playlistArgs, playlistLabel);
            pagerAdapter.addTab(this.getString(R.string.page_indicator_songs),
                    SongListFragment.class,songArgs, songsLabel);
            pagerAdapter.addTab(this.getString(R.string.page_indicator_artist) ,
                    ArtistListFragment.class, artistArgs, artistsLabel);
            pagerAdapter.addTab(this.getString(R.string.page_indicator_albums) ,
                    AlbumListFragment.class, albumArgs, albumsLabel);
            // With a display 1080 pixels wide and the four tabs added above, lineSize is 1080 / 4
            // = 270. Integer division drops any remainder.
            Point size = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(size);
            // each tab's indicator line spans an equal share of the screen width
            int lineSize = size.x / pagerAdapter.getCount();
            this.pageIndicator = (LinePageIndicator) v.findViewById(R.id.pagerPlaylistIndicator);
            pageIndicator.setViewPager(pager);
            pageIndicator.setLineWidth(lineSize);
            // The browser opens on the playlists tab, index 0.
            pagerAdapter.setCurrentTab(0);

            // These views are found after the tabs are built. Until then, updateNowPlaying's null
            // checks make it return early.
            this.nowPlayingBar = v.findViewById(R.id.headerNowPlayingBar);
            this.nowPlayingBar.setOnClickListener(this);
            this.playPauseButton = (ImageButton) v.findViewById(R.id.nowPlayingBarPlay);
            this.playPauseButton.setOnClickListener(this);
            v.findViewById(R.id.nowPlayingBarPlaylist).setOnClickListener(this);
            v.findViewById(R.id.nowPlayingBarNext).setOnClickListener(this);
            this.titleText = (TextView) v.findViewById(R.id.nowPlayingBarTitle);
            this.artistText = (TextView) v.findViewById(R.id.nowPlayingBarArtist);
            this.albumArt = (ImageView) v.findViewById(R.id.nowPlayingBarAlbumArt);
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldstate, UiState newstate)
    {

    }

    @Override
    public View setupUiForState(UiState uiState)
    {
        // Only the content state uses this activity's own layout. Loading and other states come
        // from the base class.
        if(uiState == UiState.eUiStateContent)
        {
            return this.getLayoutInflater().inflate(R.layout.play,null);
        }
        else
        return super.setupUiForState(uiState);
    }
}
