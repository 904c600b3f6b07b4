/*
 * Filters a fixed list of SuggestItems on a worker thread and swaps in the shown list on the UI
 * thread. Each row shows the name above the url. Choosing a row puts its url into the text field,
 * or its name when the url is null.
 */
package com.prilelor.swift.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The address-bar drop-down's adapter; its entries are SuggestItems. With filterByText the rows
 * are narrowed to those whose name or url holds the typed text; without it every row shows.
 */
public class AutoTextViewAdapter extends BaseAdapter implements Filterable {

	/**
	 * An entry: type 2 searches name as a keyword, 3 searches it on YouTube, any other opens url.
	 * Gson fills it from the main page config's visitGuide.
	 */
	public static class SuggestItem {
		public String name;
		public String url;
		public int type;
	}

	private final LayoutInflater inflater;
	/**
	 * Never modified, and filtering always starts from it, so shortening the typed text brings
	 * rows back.
	 */
	private final List<SuggestItem> allItems;
	private final boolean filterByText;
	/**
	 * Before the first filtering this is the caller's own list, not a copy.
	 */
	private List<SuggestItem> shownItems;

	public AutoTextViewAdapter(Context context, List<SuggestItem> items, boolean filterByText) {
		inflater = LayoutInflater.from(context);
		allItems = items;
		this.filterByText = filterByText;
		shownItems = items;
	}

	@Override
	public int getCount() {
		return shownItems.size();
	}

	@Override
	public Object getItem(int position) {
		return shownItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_2 supplies text1 and text2; a recycled row is reused as it is, with
		// only its two texts reset.
		View row = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		SuggestItem item = shownItems.get(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(item.name);
		((TextView) row.findViewById(android.R.id.text2)).setText(item.url);
		return row;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence text) {
				List<SuggestItem> found = new ArrayList<SuggestItem>();
				// Lowercased with Locale.US so matching doesn't depend on the device language; for
				// example, typed "Rock" matches the name "rock radio". A null text becomes "",
				// which every non-null field contains.
				String typed = text == null ? "" : text.toString().toLowerCase(Locale.US);
				for (SuggestItem item : allItems) {
					// An item passes when either field matches, and a null field never matches.
					// Without filterByText every item passes, so the result is a copy of the full
					// list.
					if (!filterByText || contains(item.name, typed) || contains(item.url, typed)) {
						found.add(item);
					}
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence text, FilterResults results) {
				// Replaced as a whole rather than edited, so getView never sees a list that the
				// worker thread is still filling.
				shownItems = (List<SuggestItem>) results.values;
				notifyDataSetChanged();
			}

			@Override
			public CharSequence convertResultToString(Object item) {
				SuggestItem suggest = (SuggestItem) item;
				// AutoCompleteTextView puts this text into the field when a row is chosen.
				return suggest.url != null ? suggest.url : suggest.name;
			}
		};
	}

	private static boolean contains(String value, String typed) {
		// value is lowercased the same way as typed, so the match ignores case on both sides.
		return value != null && value.toLowerCase(Locale.US).contains(typed);
	}
}
