/*
 * Runs searches through SearchController with BackendServer answering, and collects every signal
 * from the controller's stream into a blocking queue. resultsUntilEnd drains that queue batch by
 * batch until End, so each test reads exactly one search's results. The subscription is dropped
 * after each test so that signals stop reaching this test's queue.
 */
package com.ellaria.android.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellaria.search.FileSearchResult;
import com.ellaria.search.HttpSearchResult;
import com.ellaria.search.SearchManagerSignal;
import com.ellaria.search.SearchManagerSignal.End;
import com.ellaria.search.SearchManagerSignal.Results;
import com.ellaria.search.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Subscription;
import rx.functions.Action1;

/** The engine search: the sites' hits for a keyword come in batches, then the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchControllerTest {
	private final LinkedBlockingQueue<SearchManagerSignal> signals = new LinkedBlockingQueue<SearchManagerSignal>();
	private SearchController controller;
	private Subscription subscription;

	@Before
	public void setUp() {
		server.BackendServer.start();
		// initialize runs before getInstance is used.
		SearchController.initialize();
		controller = SearchController.getInstance();
		// Signals may come from other threads, and the blocking queue hands them over to the test
		// thread.
		subscription = controller.getSignals().subscribe(new Action1<SearchManagerSignal>() {
			@Override
			public void call(SearchManagerSignal signal) {
				signals.add(signal);
			}
		});
	}

	@After
	public void tearDown() {
		subscription.unsubscribe();
	}

	private List<SearchResult> resultsUntilEnd() throws InterruptedException {
		List<SearchResult> all = new ArrayList<SearchResult>();
		// Waits up to 30 seconds for each signal; a timeout returns null, which is not End and
		// fails the assert.
		for (SearchManagerSignal s = signals.poll(30, TimeUnit.SECONDS); !(s instanceof End); s = signals.poll(30, TimeUnit.SECONDS)) {
			assertNotNull("no End", s);
			// Every signal before End must be a Results batch, whose elements are added in order.
			all.addAll(((Results) s).elements);
		}
		return all;
	}

	@Test
	public void matchingKeywordSendsEachSitesHitsThenEnd() throws Exception {
		controller.performSearch("night");
		// A sorted set gives a stable order whichever site answers first.
		TreeSet<String> found = new TreeSet<String>();
		String youTubeUrl = null;
		for (SearchResult r : resultsUntilEnd()) {
			// Each entry is the result's class name plus its file name, so each site's result type
			// shows in the expected string.
			found.add(r.getClass().getSimpleName() + " " + ((FileSearchResult) r).getFilename());
			// The video site's result also carries a download URL, which is checked below.
			if (r.getClass().getSimpleName().startsWith("YouTube")) {
				youTubeUrl = ((HttpSearchResult) r).getDownloadUrl();
			}
		}
		assertEquals("[ArchiveorgCrawledSearchResult City_Lights.mp3, ArchiveorgCrawledSearchResult Night_Drive.mp4,"
				+ " SoundcloudSearchResult City Lights.mp3, TorrentSearchResult Night Drive Collection.torrent,"
				+ " YouTubeCrawledSearchResult Night Drive.mp4]", found.toString());
		assertEquals("http://files.example:8088/files/Night_Drive.mp4", youTubeUrl);
		// Once End has arrived, the controller reports that it is finished.
		assertTrue(controller.isFinished());
	}

	/** What a fast site sent before the cancel may be there; nothing comes after it. */
	@Test
	public void cancelledOrEmptySearchSendsNothingAndUnmatchedKeywordOnlyEnds() throws Exception {
		controller.performSearch("night");
		// Cancelled at once, and isFinished must already be true.
		controller.cancelSearch();
		assertTrue(controller.isFinished());
		// Drops whatever the cancelled search sent before the cancel.
		signals.clear();
		controller.performSearch("zzzz");
		// A keyword with no hits still ends with End, after no batches.
		assertEquals(0, resultsUntilEnd().size());
		assertTrue(controller.isFinished());
		// A blank keyword sends nothing at all, not even End, and the controller still reports
		// that it is finished.
		controller.performSearch(" ");
		assertTrue(controller.isFinished());
		assertTrue(signals.isEmpty());
	}
}
