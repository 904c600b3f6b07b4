/*
 * Each search gets a new token, which is passed to its performers and checked in performerDone. A
 * callback from an older search is dropped under the same lock that cancelSearch takes. running
 * counts the performers still out, and a failure counts as done with no results, so End still
 * comes after the last one. Signals are emitted while the lock is held, one at a time. initialize
 * must run before getInstance.
 */
package com.ellaria.android.gui;

import android.util.Log;

import com.ellaria.search.SearchManagerSignal;
import com.ellaria.search.SearchManagerSignal.End;
import com.ellaria.search.SearchManagerSignal.Results;
import com.ellaria.search.SearchPerformer;
import com.ellaria.search.SearchResult;
import com.ellaria.search.archiveorg.ArchiveorgSearchPerformer;
import com.ellaria.search.soundcloud.SoundcloudSearchPerformer;
import com.ellaria.search.torrent.KickassSearchPerformer;
import com.ellaria.search.youtube.YouTubeSearchPerformer;
import com.ellaria.util.NamedThreadPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Runs the engine search: every performer asks its site in the background, each one's results are
 * sent as a Results batch, and End follows when all have finished. A new search, cancelSearch or
 * finishSearch ends the running one: performers not yet started never run, and the later results
 * of those running are dropped.
 */
public final class SearchController {

	private static final int TIMEOUT = 20000;

	private static SearchController instance;

	private final PublishSubject<SearchManagerSignal> signals = PublishSubject.create();
	private final ExecutorService executor = NamedThreadPool.newCachedExecutor("SearchManager", true);
	/**
	 * The futures of the current search, so cancelSearch can stop performers that have not started
	 * yet.
	 */
	private final List<Future<?>> tasks = new ArrayList<Future<?>>();
	private long token;
	private int running;
	/**
	 * true while no search is running; performSearch sets it false, and End or cancelSearch sets
	 * it back.
	 */
	private boolean finished = true;

	private SearchController() {
	}

	public static synchronized void initialize() {
		if (instance == null) {
			instance = new SearchController();
		}
	}

	public static SearchController getInstance() {
		return instance;
	}

	public Observable<SearchManagerSignal> getSignals() {
		return signals;
	}

	/** An empty keyword asks no site: the search ends at once. */
	public synchronized void performSearch(String keyword) {
		// Cancels the old search first, so even an empty keyword ends it; in that case no End is
		// sent.
		cancelSearch();
		if (keyword == null || keyword.trim().isEmpty()) {
			return;
		}
		// The token is captured so that late callbacks can be matched against the current search.
		final long t = ++token;
		List<SearchPerformer> performers = Arrays.asList(
				new SoundcloudSearchPerformer("api.soundcloud.com", t, keyword, TIMEOUT),
				new YouTubeSearchPerformer("www.youtube.com", t, keyword, TIMEOUT),
				new ArchiveorgSearchPerformer("archive.org", t, keyword, TIMEOUT),
				new KickassSearchPerformer("a.kickass.to", t, keyword, TIMEOUT));
		running = performers.size();
		finished = false;
		for (final SearchPerformer performer : performers) {
			// Submitted while the lock is held, so a fast performer's performerDone waits until
			// all are submitted and running is set.
			tasks.add(executor.submit(new Runnable() {
				@Override
				public void run() {
					List<? extends SearchResult> results = null;
					try {
						results = performer.perform();
					} catch (Exception e) {
						Log.e("SearchController", performer.getClass().getSimpleName() + " failed: " + e);
					}
					// Called even after a failure, with null, so the count always reaches zero.
					performerDone(t, results);
				}
			}));
		}
	}

	private synchronized void performerDone(long t, List<? extends SearchResult> results) {
		if (t != token) {
			return;
		}
		if (results != null && !results.isEmpty()) {
			// A copy, so the performer's list is not shared with subscribers; empty batches are
			// not sent.
			signals.onNext(new Results(t, new ArrayList<SearchResult>(results)));
		}
		// Example: with four performers, the fourth call to get here sends End, whatever order
		// they finish in.
		if (--running == 0) {
			finished = true;
			tasks.clear();
			signals.onNext(new End(t));
		}
	}

	public synchronized void cancelSearch() {
		// Raising the token makes every running performer's later performerDone return early.
		token++;
		// Not interrupted: an interrupted host lookup is cached as unknown, and later searches would fail.
		for (Future<?> task : tasks) {
			task.cancel(false);
		}
		tasks.clear();
		finished = true;
	}

	public void finishSearch() {
		cancelSearch();
	}

	public synchronized boolean isFinished() {
		return finished;
	}
}
