/*
 * Drives the search results screen against a backend server that is started before each test. Each
 * test types a keyword into the screen's input view and reads back the three tabs and their
 * adapters. The static helpers are shared: open builds the activity, type enters a keyword and
 * fires the search key, and search also checks that one search broadcast went out. search then
 * polls through await until the controller is finished and both the count labels and the adapter
 * sizes match an expected "music video torrent" string such as "3 2 1". The main looper is run by
 * hand, so any UI change appears only after idling it.
 */
package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ellaria.android.gui.SearchController;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.search.FileSearchResult;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;
import com.prilelor.swift.search.SearchAdapter;
import com.prilelor.swift.search.SearchInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The results screen run against the stand-in's catalogue, as the home page opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchResActivityTest {

	@Before
	public void start() throws Exception {
		server.BackendServer.start();
		// Saved through the started app model before any test opens the screen, so every search
		// runs with searchSeedCount set to 13.
		Gson_MainPageConfig config = new Gson_MainPageConfig();
		config.searchSeedCount = 13;
		AppStartTest.started(new boolean[1]).getConfigModel().saveMainPageConfig(config);
	}

	/** "night": server and site hits of the catalogue's night entries, by type; the torrent has 14 seeds. */
	@Test
	public void matchingKeywordFillsTheTabsWithItsEntriesAndCounts() throws Exception {
		// Counts are given in music, video, torrent order, the order counts reads the labels in;
		// names sorts each tab's file names, so the order the results arrive in does not matter.
		SearchResActivity a = search(open(null).get(), "night", "3 2 1");
		assertEquals("[City Lights.mp3, City_Lights.mp3, City_Lights.mp3]", names(a, 0));
		assertEquals("[Night Drive.mp4, Night_Drive.mp4]", names(a, 1));
		assertEquals("[Night Drive Collection.torrent]", names(a, 2));
		// Once the search has finished, the music tab's loading view is hidden.
		assertEquals(View.GONE, tab(a, 0).findViewById(R.id.loading).getVisibility());
	}

	/** Nothing matches: when the minute's wait ends every tab says so. */
	@Test
	public void unmatchedKeywordShowsTheEmptyHint() {
		SearchResActivity a = open("zzzz").get();
		// Advances a full minute of looper time at once, so anything posted on the main looper for
		// that span runs.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		for (int t = 0; t < 3; t++) {
			assertEquals(a.getString(R.string.empty_return_search_hint), ((TextView) tab(a, t).findViewById(R.id.search_tips)).getText().toString());
			assertEquals(View.GONE, tab(a, t).findViewById(R.id.advanced_progress).getVisibility());
		}
		// With no hits, all three count labels read 0 once the wait is over.
		assertEquals("0 0 0", counts(a));
	}

	@Test
	public void resultsDownloadAddsATransferThatCompletes() throws Exception {
		SearchResActivity a = search(open(null).get(), "sine", "3 0 0");
		// The list read before the click is kept and removed from the list read after it, leaving
		// only what the click added.
		List<Transfer> added = TransferManager.getInstance().getTransfers();
		((ListView) tab(a, 0).findViewById(R.id.list_res)).getChildAt(0).findViewById(R.id.search_download_icon).performClick();
		List<Transfer> before = added;
		added = TransferManager.getInstance().getTransfers();
		added.removeAll(before);
		assertEquals(1, added.size());
		// The download counter shows the earlier count plus one; for example, 2 earlier transfers
		// give "3".
		assertEquals(String.valueOf(before.size() + 1), ((TextView) a.findViewById(R.id.download_number)).getText());
		final FileTransfer transfer = (FileTransfer) added.get(0);
		// Polls for up to a minute for the file to finish downloading.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return transfer.isComplete();
			}
		});
		// The status text serves as the failure message, and the completed file must not be empty.
		assertTrue(transfer.getStatusText(), transfer.isComplete() && transfer.getFile().length() > 0);
	}

	/** The torrent result downloaded twice is refused the second time as a duplicate. */
	@Test
	public void torrentResultDownloadedTwiceIsListedOnce() throws Exception {
		SearchResActivity a = search(open(null).get(), "night", "3 2 1");
		// Counted before the clicks, so two clicks on the same row must add only one transfer.
		int listed = TransferManager.getInstance().getTransfers().size();
		View row = ((ListView) tab(a, 2).findViewById(R.id.list_res)).getChildAt(0);
		row.findViewById(R.id.search_download_icon).performClick();
		// The second click on the same row's icon must be refused with the duplicate toast,
		// leaving the count one higher.
		row.findViewById(R.id.search_download_icon).performClick();
		assertEquals(a.getString(R.string.error_downloads_duplicated), ShadowToast.getTextOfLatestToast());
		assertEquals(listed + 1, TransferManager.getInstance().getTransfers().size());
	}

	/** "rain" has no video or torrent hit, so the torrent tab spins until Cancel. */
	@Test
	public void cancelStopsTheSpinner() {
		SearchResActivity a = open(null).get();
		// no site can end the search while its controller is held, so the tabs are drawn while it runs
		synchronized (SearchController.getInstance()) {
			type(a, "rain");
		}
		View progress = tab(a, 2).findViewById(R.id.advanced_progress);
		// The torrent tab's progress still shows, because the search is still running.
		assertEquals(View.VISIBLE, progress.getVisibility());
		tab(a, 2).findViewById(R.id.cancel_bt).performClick();
		// Cancel ends the search in the controller, hides the tab's progress and cancel button,
		// and shows the empty hint.
		assertTrue(SearchController.getInstance().isFinished());
		assertEquals(View.GONE, progress.getVisibility());
		assertEquals(View.GONE, tab(a, 2).findViewById(R.id.cancel_bt).getVisibility());
		assertEquals(a.getString(R.string.empty_return_search_hint), ((TextView) tab(a, 2).findViewById(R.id.search_tips)).getText().toString());
	}

	/** The screen keeps its keyword and results when it closes; the same keyword again shows them without a search. */
	@Test
	public void sameKeywordAgainReplaysTheCachedResults() throws Exception {
		ActivityController<SearchResActivity> first = open(null);
		search(first.get(), "night", "3 2 1");
		Object video = adapter(first.get(), 1).getItem(0);
		// Runs the screen through its close; it keeps the keyword and results for the next open.
		first.pause().stop().destroy();

		// The keyword is given in upper case, and the replay is still expected, so the cached
		// keyword is matched regardless of case.
		SearchResActivity again = open("NIGHT").get();
		// Already finished right after opening, so no new search was started.
		assertTrue(SearchController.getInstance().isFinished());
		// 200 ms of looper time lets the cached results reach the tabs.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals("3 2 1", counts(again));
		// assertSame requires the very same result object, not an equal one from a new search.
		assertSame(video, adapter(again, 1).getItem(0));
	}

	/** A keyword with a space, an ampersand and an equals sign reaches the server's search whole. */
	@Test
	public void keywordWithReservedCharactersReachesTheServerWhole() throws Exception {
		// The server log is polled for the request line showing the whole keyword as the key
		// value. This means the space, & and = did not split it into further parameters.
		type(open(null).get(), "rain & sun=1");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return server.BackendServer.log().contains("/songSearch/get.do {key=rain & sun=1,");
			}
		});
		assertTrue(server.BackendServer.log().contains("/songSearch/get.do {key=rain & sun=1,"));
	}

	/** An empty search asks neither the server nor the sites: no search is reported and the tabs are cleared. */
	@Test
	public void emptyKeywordIsSkipped() throws Exception {
		SearchResActivity a = search(open(null).get(), "sine", "3 0 0");
		// Broadcast count after the first search; a skipped search must add none.
		int searches = searchBroadcasts();
		// Two spaces count as an empty keyword.
		type(a, "  ");
		// Runs whatever the search key posted before the counts are checked.
		ShadowLooper.idleMainLooper();
		assertEquals(searches, searchBroadcasts());
		assertTrue(SearchController.getInstance().isFinished());
		// The earlier "3 0 0" is cleared to zeros, and the music adapter is emptied.
		assertEquals("0 0 0", counts(a));
		assertEquals(0, adapter(a, 0).getCount());
	}

	/**
	 * Builds the activity through create, start and resume via setup; a null keyword opens it with
	 * no keyword extra.
	 */
	static ActivityController<SearchResActivity> open(String keyword) {
		Intent intent = new Intent();
		if (keyword != null) {
			intent.putExtra("keyword", keyword);
		}
		return Robolectric.buildActivity(SearchResActivity.class, intent).setup();
	}

	/** Types the keyword and presses the keyboard's search key. */
	static SearchResActivity type(SearchResActivity a, String keyword) {
		SearchInputView input = (SearchInputView) a.findViewById(R.id.search_input);
		input.setText(keyword);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return a;
	}

	/** Searches as typed and waits until the tabs list as many results as their counts say. */
	static SearchResActivity search(final SearchResActivity a, String keyword, final String counts) throws Exception {
		int searches = searchBroadcasts();
		type(a, keyword);
		// Exactly one search broadcast is expected per typed search; otherwise the test fails
		// here, before any waiting.
		assertEquals(searches + 1, searchBroadcasts());
		// Waits on the finished flag, the labels and the adapter sizes together, so none of them
		// is read while another is still catching up.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return SearchController.getInstance().isFinished() && counts.equals(counts(a))
						&& counts.equals(adapter(a, 0).getCount() + " " + adapter(a, 1).getCount() + " " + adapter(a, 2).getCount());
			}
		});
		// If the wait ran out, the message lists every tab's names, for example "[City
		// Lights.mp3][][]" when "3 2 1" was wanted.
		assertEquals(names(a, 0) + names(a, 1) + names(a, 2), counts, counts(a));
		return a;
	}

	/** Runs the main looper (10 ms a step) for up to a minute until done. */
	static void await(Callable<Boolean> done) throws Exception {
		// The deadline is wall-clock time. Each round runs 10 ms of looper time and sleeps 20 ms
		// so that background work can post results. A timeout returns quietly, so callers assert
		// after it.
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !done.call();) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	static View tab(SearchResActivity a, int t) {
		// t is 0 for music, 1 for video and 2 for torrent, matching the order of the count labels.
		return a.pagerAdapter.getFragment(t).getView();
	}

	static SearchAdapter adapter(SearchResActivity a, int t) {
		return a.pagerAdapter.getFragment(t).getAdapter();
	}

	static String counts(SearchResActivity a) {
		// Joins the three labels with spaces, for example "3 2 1".
		return ((TextView) a.findViewById(R.id.ctrl_music_sources_count)).getText() + " "
				+ ((TextView) a.findViewById(R.id.ctrl_video_sources_count)).getText() + " "
				+ ((TextView) a.findViewById(R.id.ctrl_torrent_sources_count)).getText();
	}

	static String names(SearchResActivity a, int t) {
		// Collects tab t's file names and sorts them, for example "[Night Drive.mp4,
		// Night_Drive.mp4]"; the cast expects every item to be a FileSearchResult.
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter(a, t).getCount(); i++) {
			names.add(((FileSearchResult) adapter(a, t).getItem(i)).getFilename());
		}
		Collections.sort(names);
		return names.toString();
	}

	static int searchBroadcasts() {
		int n = 0;
		// Counts every broadcast recorded so far with the search action, so callers compare the
		// count before and after a search.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			n += "com.prilelor.swift.model.Item_Reporter.ACTION_MAIN_SEARCH_FRAGMENT_CLICK".equals(intent.getAction()) ? 1 : 0;
		}
		return n;
	}
}
