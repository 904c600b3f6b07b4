/*
 * Lists the artists returned by ArtistLoader, starting loader 0 only when the fragment is first
 * shown to the user. onLoadFinished hands each result to showArtists, which refills the adapter
 * and its snapshot, or shows the empty text when nothing came back. Tapping a row opens
 * ProfileActivity via ArtistItemClickListener. After an action sheet operation finishes,
 * ArtistReloadListener restarts the same loader so the rows reflect the change.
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
import com.prilelor.swift.player.adapter.ArtistAdapter;
import com.prilelor.swift.player.loaders.ArtistLoader;
import com.prilelor.swift.player.model.Artist;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.MusicCategory;
import com.prilelor.swift.ui.UiState;

import java.util.List;

public class ArtistListFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<List<Artist>>, View.OnClickListener
{

    private ViewGroup rootView;
    /**
     * Guards the first visibility so the loader is initialised once; after that only
     * ArtistReloadListener triggers reloads.
     */
    private boolean firstLoad = true;
    private MusicCategory category;

    /**
     * Read by ArtistItemClickListener to map a tapped position back to its Artist.
     */
    ArtistAdapter adapter;
    private ListView listView;

    /**
     * Depends on rootView being inflated, so only onCreateView calls it.
     */
    private void setupList()
    {
        listView = (ListView) rootView.findViewById(R.id.select_list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ArtistItemClickListener(this));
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
        // Built in onCreate, ahead of onCreateView, so the list can be attached as soon as the
        // view exists.
        adapter = new ArtistAdapter(getActivity(), new ArtistReloadListener(this));

        // Requires an arguments Bundle; "category" is a MusicCategory ordinal, where an absent key
        // gives 0 and an out-of-range index throws.
        int category_index = getArguments().getInt("category");
        category = MusicCategory.values()[category_index];

        setInitialState(UiState.eUiStateContent);
    }

    @Override
    public Loader<List<Artist>> onCreateLoader(int id, Bundle args)
    {
        return new ArtistLoader(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_select_list, null);
        setupList();

        return rootView;
    }

    @Override
    public void onLoadFinished(Loader<List<Artist>> loader, List<Artist> data)
    {
        showArtists(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<List<Artist>> loader)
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

        // The first visible moment starts loader 0; when the user returns to the page later, no
        // reload happens here.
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

    public void showArtists(Loader<List<Artist>> loader, List<Artist> data)
    {
        // An empty result drops the old rows and installs the empty-state text as the list's empty view.
        if (data.isEmpty()) {
            adapter.clearItems();
            final TextView emptyText = (TextView)rootView.findViewById(R.id.select_empty_view);
            emptyText.setText(getString(R.string.no_media));
            listView.setEmptyView(emptyText);
        } else {
            // Rows are cleared and re-added before copyItems, because copyItems sizes its snapshot
            // from the current count; notifyDataSetChanged then redraws from the new snapshot.
            adapter.clearItems();
            for (Artist entry : data) {
                adapter.add(entry);
            }

            adapter.copyItems();
            adapter.notifyDataSetChanged();
        }
    }
}
