/*
 * Bottom-sheet dialog that lists the service's playlist, lets the user play, clear or save it, and
 * keeps itself current through play-state broadcasts. The constructor sizes the window and wires
 * the views, taking the service from MediaHelper.playerService, which must already be set. While
 * attached to a window it listens for the play-state action. Each broadcast runs refresh, which
 * hands the service's current list and index to a ListUpdater on the UI thread.
 */
package com.prilelor.swift.player;

import com.prilelor.swift.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.util.ScreenUtil;

import java.util.ArrayList;

public class PlaylistDialog extends Dialog {

    ListView listView;
    PlaylistAdapter adapter;
    Context context;
    /**
     * Snapshot of the playlist filled in setupViews, with the adapter built around this dialog.
     */
    ArrayList<Track> items = new ArrayList<Track>();
    TextView countText;
    PlayerService service;
    private Activity activity;

    AddToPlaylistDialog addToPlaylistDialog;

    private final BroadcastReceiver stateReceiver = new PlayStateReceiver(PlaylistDialog.this);

    public PlaylistDialog(Context context, int theme, Activity activity) {
        super(context, theme);
        setContentView(R.layout.dialog_playlist);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.activity = activity;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtil.getScreenWidth(context);
        // The height is 70% of the screen, e.g. 1920 px gives 1344.
        params.height = (int) (ScreenUtil.getScreenHeight(context) * 0.7f);
        getWindow().setAttributes(params);
        service = MediaHelper.playerService;
        setupViews();
    }

    private void setupViews() {
        items.clear();
        // The list is cleared first, so running setup again does not duplicate entries.
        items.addAll(service.getPlaylist());
        adapter = new PlaylistAdapter(this,context);
        listView = (ListView)findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PlaylistItemClickListener(this));
        findViewById(R.id.clearButton).setOnClickListener(new ClearPlaylistListener(this));
        findViewById(R.id.addPlaylistButton).setOnClickListener(new AddToPlaylistListener(this));
        countText = (TextView)findViewById(R.id.countText);
        countText.setText(context.getString(R.string.dialog_title_list_num, items.size()));
        setOnShowListener(new DialogShowListener(this));
    }

    final void refresh(){
        countText.setText(context.getString(R.string.dialog_title_list_num, items.size()));
        ArrayList<Track> playList = service.getPlaylist();
        int playIndex = service.getCurrentIndex();
        // Runs through runOnUiThread because views must be changed on the UI thread; the list
        // passed is read from the service at call time.
        activity.runOnUiThread(new ListUpdater(this, playList, playIndex));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prilelor.swift.playstatechanged");
        // Registered on attach and unregistered on detach, so the receiver lives only while the
        // dialog is on screen.
        context.registerReceiver(stateReceiver, filter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        context.unregisterReceiver(stateReceiver);
    }
}
