/*
 * Loads songs with SongLoader using the fragment's arguments and fills a SongAdapter with them. On
 * a row tap it hands every shown id to MediaHelper.playIds, with the tapped song as the current
 * one. The adapter exists from onCreate, before the view and the loader. Reloads go through
 * onComplete, which restarts loader 0.
 */
package com.prilelor.swift.player.songlist;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.player.ActionCallback;
import com.prilelor.swift.player.adapter.SongAdapter;
import com.prilelor.swift.player.loaders.SongLoader;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.player.model.Song;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.UiState;

import java.util.List;

/**
 * Song tab of the browser (all songs) and the list of ProfileActivity, whose arguments name the
 * artist, album or playlist ("type", "id", "isPlaylist"). A row tap plays the list from that song.
 */
public class SongListFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<List<Song>>, AdapterView.OnItemClickListener, ActionCallback
{

    private ViewGroup rootView;
    SongAdapter adapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments mean id 0 and not a playlist, which matches SongLoader treating type 0
        // as all songs. The fragment passes itself as the adapter's ActionCallback.
        adapter = new SongAdapter(getActivity(), args == null ? 0 : args.getLong("id"),
                args != null && args.getBoolean("isPlaylist"), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so no container applies the root's layout params here.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_select_list, null);
        listView = (ListView) rootView.findViewById(R.id.select_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView, because onLoadFinished writes to rootView and
        // listView.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<Song>> onCreateLoader(int id, Bundle args)
    {
        Bundle b = getArguments();
        // Any type other than 1, 2 or 3, including the 0 used without arguments, loads all songs.
        return new SongLoader(getActivity(), b == null ? 0 : b.getInt("type"), b == null ? 0 : b.getLong("id"));
    }

    @Override
    public void onLoadFinished(Loader<List<Song>> loader, List<Song> data)
    {
        // The adapter is emptied before refilling, so a reload replaces the rows instead of
        // appending to them.
        adapter.clearItems();
        for (Song entry : data) {
            adapter.add(entry);
        }
        adapter.copyItems();
        adapter.notifyDataSetChanged();
        // The empty view is attached only after a load finishes, so the no-media text never shows
        // while the query is still running.
        TextView emptyText = (TextView) rootView.findViewById(R.id.select_empty_view);
        emptyText.setText(getString(R.string.no_media));
        listView.setEmptyView(emptyText);
    }

    @Override
    public void onLoaderReset(Loader<List<Song>> loader)
    {
        adapter.clearItems();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Ids are taken in adapter order, so the queue matches the list as shown, and position
        // indexes that same adapter.
        long[] ids = new long[adapter.getCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = adapter.getItem(i).id;
        }
        MediaHelper.playIds(ids, adapter.getItem(position).id);
    }

    @Override
    public void onComplete()
    {
        // The adapter was given this fragment as its callback, so a finished action reruns the
        // query and reloads the list from scratch.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onUiStateDidChange(UiState prev, UiState state)
    {
    }

    @Override
    public void onUiStateWillChange(UiState prev, UiState state)
    {
    }
}
