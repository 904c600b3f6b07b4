/*
 * Lists the playlists returned by PlaylistLoader, reloading more eagerly than the album and artist
 * lists. Loader 0 is initialised on first visibility, then restarted on every later visibility and
 * every resume, and also when PlaylistReloadListener hears that the action sheet finished. Each
 * result goes through showPlaylists, which refills the adapter and its song-count snapshot. Row
 * taps open ProfileActivity via PlaylistItemClickListener.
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
import com.prilelor.swift.player.adapter.PlaylistAdapter;
import com.prilelor.swift.player.loaders.PlaylistLoader;
import com.prilelor.swift.player.model.Playlist;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.MusicCategory;
import com.prilelor.swift.ui.UiState;

import java.util.List;

public class PlaylistListFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<List<Playlist>>, View.OnClickListener
{

    private ViewGroup rootView;
    /**
     * Separates the one-time initLoader from the restartLoader calls made on later visibility and
     * resume.
     */
    private boolean firstLoad = true;
    private MusicCategory category;

    /**
     * Read by PlaylistItemClickListener to turn a tapped position into a Playlist.
     */
    PlaylistAdapter adapter;
    private ListView listView;

    /**
     * Needs rootView, so it runs from onCreateView after inflation.
     */
    private void setupList()
    {
        listView = (ListView) rootView.findViewById(R.id.select_list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new PlaylistItemClickListener(this));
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
        // Mode 0 is not 1, so the adapter creates its action sheet and shows a menu on every row.
        adapter = new PlaylistAdapter(getActivity().getWindow(), getActivity(), 0, new PlaylistReloadListener(this));

        // Requires an arguments Bundle; "category" indexes MusicCategory by ordinal, where a
        // missing key reads as 0 and an index past the end throws.
        int category_index = getArguments().getInt("category");
        category = MusicCategory.values()[category_index];

        setInitialState(UiState.eUiStateContent);
    }

    @Override
    public Loader<List<Playlist>> onCreateLoader(int id, Bundle args)
    {
        return new PlaylistLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_select_list, null);
        setupList();
        return rootView;
    }

    @Override
    public void onLoadFinished(Loader<List<Playlist>> loader, List<Playlist> data)
    {
        showPlaylists(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<List<Playlist>> loader)
    {
        adapter.clearItems();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Once the first load has run, each resume restarts loader 0 and rebuilds the list; before
        // that, setUserVisibleHint owns the first start.
        if (!firstLoad) {
            getLoaderManager().restartLoader(0, null, this);
        }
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

        // The first visibility initialises loader 0, and each later one restarts it, so showing
        // the page a third time runs a third query.
        if (isVisibleToUser) {
            if (firstLoad) {
                firstLoad = false;
                getLoaderManager().initLoader(0, null, this);
            } else {
                getLoaderManager().restartLoader(0, null, this);
            }
        }
    }

    @Override
    public View setupUiForState (UiState state)
    {
        return null;
    }

    public void showPlaylists(Loader<List<Playlist>> loader, List<Playlist> data)
    {
        // An empty result drops the old rows and installs the empty-state text as the list's empty view.
        if (data.isEmpty()) {
            adapter.clearItems();
            final TextView emptyText = (TextView)rootView.findViewById(R.id.select_empty_view);
            emptyText.setText(getString(R.string.no_media));
            listView.setEmptyView(emptyText);
        } else {
            // Clear, add, copyItems, then notify: copyItems sizes its snapshot and runs its
            // song-count queries from the filled list, so it must come after the adds.
            adapter.clearItems();
            for (Playlist entry : data) {
                adapter.add(entry);
            }
            adapter.copyItems();
            adapter.notifyDataSetChanged();
        }
    }
}
