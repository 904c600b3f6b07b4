/*
 * Shows the albums returned by AlbumLoader in a list that is loaded lazily through the
 * LoaderManager. Loader 0 is started the first time the fragment becomes visible; its result
 * arrives in onLoadFinished, and showAlbums refills the adapter. Row taps open ProfileActivity
 * through AlbumItemClickListener. When the adapter's action sheet reports completion,
 * AlbumReloadListener restarts loader 0 so the list is rebuilt.
 */
package com.prilelor.swift.player.songlist;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.player.adapter.AlbumAdapter;
import com.prilelor.swift.player.loaders.AlbumLoader;
import com.prilelor.swift.player.model.Album;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.MusicCategory;
import com.prilelor.swift.ui.UiState;

import java.util.List;

public class AlbumListFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<List<Album>>, View.OnClickListener
{

    private ViewGroup rootView;
    /**
     * Stays true until the fragment is first visible, which keeps initLoader from running more
     * than once.
     */
    private boolean firstLoad = true;
    private MusicCategory category;

    /**
     * Package-visible so AlbumItemClickListener can read albums by position.
     */
    AlbumAdapter adapter;
    private ListView listView;

    /**
     * Needs rootView, so it runs from onCreateView after inflation.
     */
    private void setupList()
    {
        listView = (ListView) rootView.findViewById(R.id.select_list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBack()
    {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The adapter is created before the view, so setupList has it ready when onCreateView
        // runs.
        adapter = new AlbumAdapter(getActivity(), new AlbumReloadListener(this));

        // The fragment must be created with an arguments Bundle. "category" is an ordinal into
        // MusicCategory: a missing key reads as 0, the first value, and an index past the end
        // throws.
        int category_index = getArguments().getInt("category");
        category = MusicCategory.values()[category_index];

        setInitialState(UiState.eUiStateContent);
    }

    @Override
    public Loader<List<Album>> onCreateLoader(int id, Bundle args)
    {
        return new AlbumLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_select_list, null);
        setupList();
        return rootView;
    }

    @Override
    public void onLoadFinished(Loader<List<Album>> loader, List<Album> data)
    {
        showAlbums(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<List<Album>> loader)
    {
        adapter.clearItems();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onUiStateDidChange(UiState prev, UiState state)
    {
        if (state == UiState.eUiStateContent) {
        }
    }

    @Override
    public void onUiStateWillChange(UiState prev, UiState state)
    {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Loading waits until the page is first shown, so no query runs before then; later
        // visibility changes do not reload.
        if (isVisibleToUser) {
            if (firstLoad) {
                firstLoad = false;
                getLoaderManager().initLoader(0, null, this);
            }
        }
    }

    @Override
    public View setupUiForState (UiState state)
    {
        return null;
    }

    public void showAlbums(Loader<List<Album>> loader, List<Album> data)
    {
        // An empty result drops the old rows and installs the empty-state text as the list's empty view.
        if (data.isEmpty()) {
            adapter.clearItems();
            final TextView emptyText = (TextView)rootView.findViewById(R.id.select_empty_view);
            emptyText.setText(getString(R.string.no_media));
            listView.setEmptyView(emptyText);
        } else {
            // The order is clear, add each album, copyItems, notify. The snapshot is sized from
            // the filled list, so copyItems must come after the adds.
            adapter.clearItems();
            for (Album entry : data) {
                adapter.add(entry);
            }
            adapter.copyItems();
            adapter.notifyDataSetChanged();
        }
    }
}
