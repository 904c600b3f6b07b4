/*
 * Immutable signals a search sends; both kinds carry the search's token, so observers can match
 * batches and the end to one search and ignore others.
 */
package com.ellaria.search;

import java.util.List;

/**
 * What a search sends its observers: batches of results, then its end.
 */
public interface SearchManagerSignal {

	/**
	 * One batch of results of the search with the given token.
	 */
	final class Results implements SearchManagerSignal {
		public final long token;
		/**
		 * Not copied here; this is the list the sender passed.
		 */
		public final List<SearchResult> elements;

		public Results(long token, List<SearchResult> elements) {
			this.token = token;
			this.elements = elements;
		}
	}

	/**
	 * Every performer of the search with the given token has finished.
	 */
	final class End implements SearchManagerSignal {
		public final long token;

		public End(long token) {
			this.token = token;
		}
	}
}
