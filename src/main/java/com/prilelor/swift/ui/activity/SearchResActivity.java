/*
 * Drives a search results screen whose music, video and torrent pages show results for a keyword
 * from the launching intent or, failing that, the clipboard item's last search. The first time the
 * content state appears, onUiStateDidChange builds the views and pager, subscribes resultsListener
 * to the search controller's signals, and then either replays saved results or calls startSearch.
 * startSearch resets state, starts the controller search and queries Item_Search, whose
 * onItemOperated callback appends results to the music page and the shared counter. A posted task
 * ends a search still running after a minute. onDestroy saves the keyword and results to the
 * clipboard item and detaches its listeners.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observer;
import rx.Subscription;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.InitState;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Clipboard;
import com.prilelor.swift.model.item.Item_KeywordUrlReport;
import com.prilelor.swift.model.item.Item_Search;
import com.prilelor.swift.model.item.dataitem.SearchResultItem;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.search.SearchInputView;
import com.prilelor.swift.ui.FragmentActivityBase;
import com.prilelor.swift.ui.MediaCategory;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.fragment.FragmentSearchMusic;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.HotwordCache;
import com.ellaria.android.core.SearchFileType;
import com.ellaria.android.gui.SearchController;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.search.FileSearchResult;
import com.ellaria.search.SearchManagerSignal;
import com.ellaria.search.SearchManagerSignal.Results;
import com.ellaria.search.SearchResult;
import com.ellaria.search.torrent.TorrentSearchResult;
import com.ellaria.util.UrlUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SearchResActivity extends FragmentActivityBase implements View.OnClickListener, OnInitializedListener, IItem.ItemObserver {

	private ImageView shareButton;
	private ImageView downloadButton;
	private TextView downloadBadge;
	private LinePageIndicator pageIndicator;
	/**
	 * Looked up from the app components on the first reportKeyword call, then reused.
	 */
	private Item_KeywordUrlReport keywordUrlReport;

	/**
	 * Set on demand by startSearch and replaced by each search callback. It is nulled on error or
	 * destroy, so the next startSearch looks it up and attaches again.
	 */
	private Item_Search searchItem;
	private Item_Clipboard clipboardItem;

	/**
	 * Keyword and results saved by an earlier visit and read from the clipboard item in onCreate;
	 * restoreOrSearch replays them instead of searching again.
	 */
	private String lastKeyword;
	private Results lastResults = null;
	private TextView musicCountText;
	private TextView videoCountText;
	private TextView torrentCountText;
	/**
	 * resetSearch nulls this, so startSearch assigns it only after resetting.
	 */
	String keyword;
	private Subscription searchSubscription;
	SearchPagerAdapter pagerAdapter;
	SearchInputView searchInput;
	/**
	 * Running totals shown in the three count views.
	 */
	final SearchCounter counter;
	/**
	 * Results received from Item_Search during the current search; onDestroy saves them to the
	 * clipboard item when non-empty.
	 */
	Results results;

	public SearchResActivity() {
		this.lastKeyword = null;
		this.lastResults = null;
		this.counter = new SearchCounter();
		this.results = new Results(0L, new ArrayList<>());
	}

	/**
	 * Subscribed to controller signals in onUiStateDidChange; tryFinishLoading also passes the
	 * saved results to it directly.
	 */
	private Observer<SearchManagerSignal> resultsListener = new SearchSignalHandler(this);

	@Override
	public void onInitialized() {
		this.showState(UiState.eUiStateContent);
	}

	private Runnable timeoutTask;
	{
		this.timeoutTask = new SearchRefreshTask(this);
	}

	/**
	 * True only for a file result whose type id equals fileTypeId; a null type never matches.
	 */
	private boolean matchesCategory(SearchResult result, SearchFileType fileType, int fileTypeId) {
		return result instanceof FileSearchResult && fileType != null && fileType.getId() == fileTypeId;
	}

	final void startSearch(String keyword_in, int category) {
		// Resetting first cancels any pending timeout, clears lists and counts, and nulls keyword,
		// which is why keyword is assigned after this call.
		this.resetSearch();
		this.keyword = keyword_in;
		// Drops the previous search's results, so onDestroy saves only this search's results.
		results.elements.clear();

		if (this.searchItem == null) {
			AppModel components = ((SwiftApp) getApplicationContext()).getComponents();
			this.searchItem = (Item_Search) components.getItem(IItem.ItemType.eItemSearch);
		}
		// Only a non-empty keyword goes to the search item; attaching makes this activity receive
		// its onItemOperated and onItemError callbacks.
		if (!UrlUtils.isEmpty(keyword_in)) {
			this.searchItem.operate_doSearch(this.keyword);
			this.searchItem.attach(this);
		}

		SearchController.getInstance().performSearch(keyword_in);
		// Redraws the lists at once, showing each page's search view for the new keyword.
		this.refreshResultLists();

		// An empty keyword ends the controller search immediately, with no broadcast, report or
		// timeout.
		if (UrlUtils.isEmpty(keyword_in)) {
			SearchController.getInstance().finishSearch();
		} else {
			final Intent intent = new Intent();
			intent.setAction("com.prilelor.swift.model.Item_Reporter.ACTION_MAIN_SEARCH_FRAGMENT_CLICK");
			intent.putExtra("url", keyword_in);
			sendBroadcast(intent);
			// Exceptions here are swallowed; if reportKeyword throws, the timeout below is never
			// posted.
			try {
				this.reportKeyword(keyword_in, 1);
				// Stop waiting for results after a minute
				this.getHandler().postDelayed(timeoutTask, 60 * 1000);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Skipped until onUiStateDidChange has found both views. While any transfer exists, the button
	 * switches icon and the badge shows the transfer count; otherwise the plain icon returns and
	 * the badge is hidden. Errors are only logged.
	 */
	private void updateDownloadBadge() {
		if (this.downloadButton != null && this.downloadBadge != null) {
			try {
				if (TransferManager.getInstance().getTransfers().size() > 0) {
					this.downloadButton.setImageResource(R.drawable.nb_search_pg_download_center_new);
					this.downloadBadge.setVisibility(View.VISIBLE);
					this.downloadBadge.setText(String.valueOf(TransferManager.getInstance().getTransfers().size()));
				} else {
					this.downloadButton.setImageResource(R.drawable.nb_search_pg_download_center);
					this.downloadBadge.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when all three pages have a fragment with an adapter; it then ends the
	 * controller search and hands the saved results to resultsListener. The loop breaks at the
	 * first page that is not ready, so i reaches 3 only if none was missing. Example: if page 1's
	 * fragment has no adapter yet, i stops at 1, false is returned, and onTime leaves the timer
	 * subscribed.
	 */
	private boolean tryFinishLoading() {
		boolean done = false;
		if (pagerAdapter != null) {
			int i;
			FragmentSearchMusic frag;
			for (i = 0; i < 3; i++) {
				frag = pagerAdapter.getFragment(i);
				if (frag == null || frag.getAdapter() == null) {
					break;
				}
			}
			if (i == 3) {
				SearchController.getInstance().finishSearch();
				// Passes the clipboard's saved results, not the current search's, to the signal
				// handler.
				resultsListener.onNext(lastResults);
				done = true;
			}
		}
		return done;
	}

	/**
	 * Replays through the timer when saved results exist and the current keyword is empty or
	 * equals the saved one ignoring case; otherwise it starts a new search. Example: with saved
	 * keyword "abc", keyword "ABC" replays, while "abd" searches.
	 */
	private void restoreOrSearch() {
		if (this.lastKeyword != null && this.lastResults != null
				&& (UrlUtils.isEmpty(this.keyword) || this.keyword.equalsIgnoreCase(this.lastKeyword))) {
			this.subscribeTimer(0.1f);
		} else {
			this.startSearch(this.keyword, 0);
		}
	}

	/**
	 * The lists are redrawn while keyword still holds its old value, which is nulled only
	 * afterwards.
	 */
	final void resetSearch() {
		this.getHandler().removeCallbacks(this.timeoutTask);

		this.clearResultLists();
		this.counter.reset();
		this.updateCounts();
		this.keyword = null;
		SearchController.getInstance().finishSearch();
	}

	/**
	 * Empties the adapter of each page whose fragment and adapter exist. The torrent page shows
	 * its search view without a keyword, and the other two with it.
	 */
	private void clearResultLists() {
		if (pagerAdapter != null) {
			FragmentSearchMusic frag = pagerAdapter.getFragment(0);
			if (frag != null && frag.getAdapter() != null) {
				frag.getAdapter().clear();
				frag.showSearchView(this.keyword);
			}
			frag = pagerAdapter.getFragment(1);
			if (frag != null && frag.getAdapter() != null) {
				frag.getAdapter().clear();
				frag.showSearchView(this.keyword);
			}
			frag = pagerAdapter.getFragment(2);
			if (frag != null && frag.getAdapter() != null) {
				frag.getAdapter().clear();
				frag.showSearchView();
			}
		}
	}

	/**
	 * Same page walk as clearResultLists, but it keeps the adapters' contents.
	 */
	final void refreshResultLists() {
		if (pagerAdapter != null) {
			FragmentSearchMusic frag = pagerAdapter.getFragment(0);
			if (frag != null && frag.getAdapter() != null) {
				frag.showSearchView(this.keyword);
			}
			frag = pagerAdapter.getFragment(1);
			if (frag != null && frag.getAdapter() != null) {
				frag.showSearchView(this.keyword);
			}
			frag = pagerAdapter.getFragment(2);
			if (frag != null && frag.getAdapter() != null) {
				frag.showSearchView();
			}
		}
	}

	/**
	 * Writes the counter's totals only after all three count views have been found.
	 */
	final void updateCounts() {
		if (this.musicCountText != null && this.videoCountText != null && this.torrentCountText != null) {
			this.musicCountText.setText(String.valueOf(this.counter.buckets.musicCount));
			this.videoCountText.setText(String.valueOf(this.counter.buckets.videoCount));
			this.torrentCountText.setText(String.valueOf(this.counter.buckets.torrentCount));
		}
	}

	/**
	 * Splits results into music, video and torrent lists by the file type derived from each
	 * filename's extension, counting each kept result in the returned buckets. Results of any
	 * other type are dropped. The seed threshold comes from config, or stays 0 when any part of
	 * the config is missing.
	 */
	public SearchBuckets bucketResults(final List<SearchResult> results_in) {
		final SearchBuckets buckets = new SearchBuckets();

		final ArrayList<SearchResult> musicResults = new ArrayList<SearchResult>();
		final ArrayList<SearchResult> videoResults = new ArrayList<SearchResult>();
		final ArrayList<SearchResult> torrentResults = new ArrayList<SearchResult>();

		for (final SearchResult result : results_in) {
			final SearchFileType fileType = SearchFileType
					.fromExtension(org.apache.commons.io.FilenameUtils.getExtension(((FileSearchResult) result).getFilename()));
			int seedThreshold = 0;
			if (this.model != null && this.model.getConfigModel() != null
					&& this.model.getConfigModel().mainPageConfig != null) {
				seedThreshold = this.model.getConfigModel().mainPageConfig.searchSeedCount;
			}
			if (matchesCategory(result, fileType, 0)) {
				musicResults.add(result);
				buckets.countResult(fileType);
			} else if (matchesCategory(result, fileType, 2)) {
				videoResults.add(result);
				buckets.countResult(fileType);
			} else if (matchesCategory(result, fileType, 6)) {
				// Torrent-type results of other classes are kept without a seed check. Example:
				// with a threshold of 5, a torrent with 5 seeds is dropped and one with 6 is kept.
				if (result instanceof TorrentSearchResult) {
					final TorrentSearchResult torrentResult = (TorrentSearchResult) result;
					// Only torrents with more seeds than the configured threshold
					if (torrentResult.getSeeds() > seedThreshold) {
						torrentResults.add(result);
						buckets.countResult(fileType);
					}
				} else {
					torrentResults.add(result);
					buckets.countResult(fileType);
				}
			}
		}

		buckets.musicResults = musicResults;
		buckets.videoResults = videoResults;
		buckets.torrentResults = torrentResults;
		return buckets;
	}

	public void reportKeyword(final String url, final int event) {
		if (this.keywordUrlReport == null) {
			this.keywordUrlReport = (Item_KeywordUrlReport) ((SwiftApp) this.getApplicationContext())
					.getComponents().getItem(IItem.ItemType.eItemKeywordUrlReport);
		}
		this.keywordUrlReport.operate_reportKeywordUrl(url, event);
	}

	/**
	 * Acts only on the "OperateSearch" operation. Non-empty result data is appended to results,
	 * added to the music page, and added to the music total; the same list is passed as both
	 * arguments to addResults.
	 */
	@Override
	public void onItemOperated(IItem item, String operation) {
		if (operation.equals("OperateSearch")) {
			this.searchItem = (Item_Search) item;
			Gson_Result searchResult = this.searchItem.mGsonResult;
			if (searchResult != null && searchResult.data != null
					&& ((SearchResultItem) searchResult.data).result != null
					&& ((SearchResultItem) searchResult.data).result.size() > 0) {
				((ArrayList) results.elements).addAll(((SearchResultItem) searchResult.data).result);
				FragmentSearchMusic frag = pagerAdapter.getFragment(0);
				if (frag != null && frag.getAdapter() != null) {
					frag.getAdapter().addResults(((SearchResultItem) searchResult.data).result,
							((SearchResultItem) searchResult.data).result);
					frag.showSearchView(this.keyword);
				}
				// Every received item counts toward the music total, whatever its type.
				counter.add(((SearchResultItem) searchResult.data).result.size());
				this.updateCounts();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers for the model's initialized callback, which switches to the content state
		// later if the model is still loading.
		if (this.model != null) {
			this.model.addListener(this);
		}

		this.clipboardItem = (Item_Clipboard) this.model.getItem(IItem.ItemType.eItemClipboard);
		this.lastKeyword = this.clipboardItem.getSearchKeyword();
		this.lastResults = (Results) this.clipboardItem.getSearchResults();
		this.keyword = getIntent().getStringExtra("keyword");
		// Without a keyword in the intent, falls back to the saved one, which lets restoreOrSearch
		// replay the saved results.
		if (UrlUtils.isEmpty(this.keyword)) {
			this.keyword = this.lastKeyword;
		}

		// The initial state decides when onUiStateDidChange builds the content: now, or after
		// loading once the model reports it is initialized.
		if (this.model.getState() == InitState.eInitialized) {
			this.setInitialState(UiState.eUiStateContent);
			this.onInitialized();
		} else {
			this.setInitialState(UiState.eUiStateLoading);
		}

		AppUtils.logEvent(this, "search_page_open_number", null);

		setContentView(getContentView());
	}

	@Override
	protected void onDestroy() {
		this.unsubscribeTimer();

		// Saves only when both keyword and results are non-empty, so an empty or result-less
		// search leaves the earlier saved pair in place.
		if (!UrlUtils.isEmpty(this.keyword) && this.results != null && this.results.elements.size() > 0) {
			this.clipboardItem.setSearchKeywordAndResults(this.keyword, this.results);
		}
		this.clipboardItem = null;

		if (this.model != null) {
			this.model.removeListener(this);
			this.model = null;
		}

		if (this.searchItem != null) {
			this.searchItem.detach(this);
			this.searchItem = null;
		}

		if (this.searchSubscription != null) {
			// Errors from unsubscribing are ignored, so super.onDestroy still runs.
			try {
				searchSubscription.unsubscribe();
			} catch (Throwable e) {
			}
		}

		super.onDestroy();
	}

	@Override
	public void onUiStateDidChange(UiState oldState, UiState newState) {
		// The pagerAdapter null check builds the content UI only once, even if the content state
		// is entered again.
		if (newState == UiState.eUiStateContent && this.pagerAdapter == null) {
			View content = this.getViewForState(UiState.eUiStateContent);
			searchInput = (SearchInputView) content.findViewById(R.id.search_input);
			searchInput.setText(this.keyword);
			String searchHint = "";
			if (model != null && model.getConfigModel() != null && model.getConfigModel().mainPageConfig != null) {
				searchHint = model.getConfigModel().mainPageConfig.searchHint;
			}
			// Falls back to an empty hint when the config gives none.
			if (UrlUtils.isEmpty(searchHint)) {
				searchHint = "";
			}
			searchInput.setHint(searchHint);
			searchInput.setShowKeyboardOnPaste(true);
			searchInput.setOnSearchListener(new SearchResultClickListener(this));

			this.musicCountText = (TextView) content.findViewById(R.id.ctrl_music_sources_count);
			this.videoCountText = (TextView) content.findViewById(R.id.ctrl_video_sources_count);
			this.torrentCountText = (TextView) content.findViewById(R.id.ctrl_torrent_sources_count);

			content.findViewById(R.id.btn_back).setOnClickListener(this);
			content.findViewById(R.id.download_iv).setOnClickListener(this);
			this.shareButton = (ImageView) content.findViewById(R.id.btn_share);
			this.shareButton.setOnClickListener(this);

			this.downloadBadge = (TextView) content.findViewById(R.id.download_number);
			this.downloadButton = (ImageView) content.findViewById(R.id.download_iv);

			View tabMusic = content.findViewById(R.id.tab_music);
			tabMusic.setOnClickListener(this);
			View tabVideo = content.findViewById(R.id.tab_video);
			tabVideo.setOnClickListener(this);
			View tabTorrent = content.findViewById(R.id.tab_torrent);
			tabTorrent.setOnClickListener(this);

			// Adapt pager to results
			ViewPager pager = (ViewPager) content.findViewById(R.id.pager);
			Bundle argsMusic = new Bundle();
			argsMusic.putInt("category", MediaCategory.eCategoryMusic.ordinal());
			argsMusic.putString("keyword", this.keyword);

			Bundle argsVideo = new Bundle();
			argsVideo.putInt("category", MediaCategory.eCategoryVideo.ordinal());
			argsVideo.putString("keyword", this.keyword);

			Bundle argsTorrent = new Bundle();
			// The torrent page gets no keyword argument, matching the keyword-less showSearchView
			// calls for page 2.
			argsTorrent.putInt("category", MediaCategory.eCategoryTorrent.ordinal());

			this.pagerAdapter = new SearchPagerAdapter(this, pager);
			this.pagerAdapter.addPage("MUSIC", FragmentSearchMusic.class, argsMusic, tabMusic);
			this.pagerAdapter.addPage("VIDEO", FragmentSearchMusic.class, argsVideo, tabVideo);
			this.pagerAdapter.addPage("TORRENT", FragmentSearchMusic.class, argsTorrent, tabTorrent);

			Point size = new Point();
			getWindowManager().getDefaultDisplay().getSize(size);
			// The indicator line spans one page's share of the screen width; for example, 1080 px
			// over 3 pages gives 360 px.
			int lineWidth = size.x / this.pagerAdapter.getCount();

			pageIndicator = (LinePageIndicator) content.findViewById(R.id.search_results_pager_title_strip);
			pageIndicator.setViewPager(pager);
			pageIndicator.setLineWidth(lineWidth);

			// Marks the music tab and moves the pager to it before any search runs.
			this.pagerAdapter.selectPage(0);

			// Subscribing before restoreOrSearch ensures signals from the search it starts reach
			// resultsListener.
			this.searchSubscription = SearchController.getInstance().getSignals().subscribe(this.resultsListener);
			restoreOrSearch();
		}
	}

	@Override
	public void onUiStateWillChange(UiState oldState, UiState newState) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;

		// Tab positions 0, 1 and 2 follow the order in which pages were added in
		// onUiStateDidChange.
		case R.id.tab_music:
			this.pagerAdapter.selectPage(0);
			break;

		case R.id.tab_video:
			this.pagerAdapter.selectPage(1);
			break;

		case R.id.tab_torrent:
			this.pagerAdapter.selectPage(2);
			break;

		case R.id.download_iv:
			Intent intent = new Intent();
			intent.setClass(this, ActivityDownloadCenter.class);
			this.startActivity(intent);
			AppUtils.logEvent(this, "search_page_download_click", null);
			break;

		case R.id.btn_share:
			HotwordCache.shareApp(this, "");
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemError(IItem item, String operation, ErrorCode error, String errorMessage) {
		// Detaching stops further search callbacks until startSearch looks up the item and
		// attaches again.
		if (this.searchItem != null) {
			this.searchItem.detach(this);
			this.searchItem = null;
		}
	}

	@Override
	public void onItemProgress(IItem item, String operation, float value) {
	}

	@Override
	public View setupUiForState(UiState state) {
		// The content state inflates the results layout; other states use the base class views.
		if (state == UiState.eUiStateContent) {
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.search_results, null);
			return view;
		} else {
			return super.setupUiForState(state);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on each resume, since transfers can change while another screen is showing.
		this.updateDownloadBadge();
		// Counts are written only once the content UI exists.
		if (this.pagerAdapter != null) {
			this.updateCounts();
		}
	}

	@Override
	public void onTime() {
		// unsubscribeTimer runs only once tryFinishLoading has handed on the results.
		if (tryFinishLoading()) {
			unsubscribeTimer();
		}
	}

}
