/*
 * Lists media search results for a keyword in a ListView backed by a SearchAdapter. It shows a
 * progress state, an empty-result hint or the list, depending on the adapter's count and on
 * whether the shared SearchController has finished. onCreate reads the category and keyword
 * arguments and derives the file type. When the UI reaches the content state, onUiStateDidChange
 * binds the views, creates the adapter once, may add a "see more" footer and then calls
 * showSearchView. The footer opens BrowserActivity on a configured URL and reports the click
 * through the host SearchResActivity.
 */
package com.prilelor.swift.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.search.SearchAdapter;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.MediaCategory;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.activity.BrowserActivity;
import com.prilelor.swift.ui.activity.SearchResActivity;
import com.prilelor.swift.util.AppUtils;
import com.ellaria.android.gui.SearchController;
import com.ellaria.util.UrlUtils;
import com.ellaria.search.SearchResult;

import org.json.JSONObject;

public class FragmentSearchMusic extends BaseFragment implements View.OnClickListener {
	private MediaCategory mCategory;
	private String mCurrentKeyword;
	private ListView mListView;
	private TextView mTips;
	private Button mCancelBt;

	private View mSearchLoadView;
	private View mProgressBar;
	private View mEmptyView;
	private View mFooterView;

	private SearchAdapter adapter;
	private int mFileType;

	private String mSearchSeeMoreUrl;
	public SearchAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Maps the category to a file type code: music gives 0, video 2, torrent 6, and any other
	 * category 0.
	 */
	public int getFileType() {
		int filetype = 0;
		if (this.mCategory != MediaCategory.eCategoryMusic) {
			if (this.mCategory == MediaCategory.eCategoryVideo) {
				filetype = 2;
			} else if (this.mCategory == MediaCategory.eCategoryTorrent) {
				filetype = 6;
			}
		} else {
			filetype = 0;
		}
		return filetype;
	}

	public boolean onBack() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_bt:
			if (SearchController.getInstance() != null)
				SearchController.getInstance().cancelSearch();
			// After cancelling, showSearchView re-checks the adapter count and controller state to
			// choose between results, progress and the empty hint.
			showSearchView();
			break;

		case R.id.see_more_result_layout:
			if(!UrlUtils.isEmpty(mSearchSeeMoreUrl))
			{
				// The key is quoted as a JSON string and a comma appended, so the keyword abc gives
				// {"searchKey":"abc","clickType":3}.
				String key = JSONObject.quote(String.valueOf(mCurrentKeyword)) + ",";
				((SearchResActivity)getActivity()).reportKeyword("{\"searchKey\":" + key + "\"clickType\":3}", 3);
				AppUtils.logEvent(getContext(), "search_page_bottom_see_more_click", null);
				Intent i = new Intent();
				// The configured URL uses the same KEYWORD placeholder, which is replaced by the
				// URL-encoded keyword.
				i.putExtra("url", mSearchSeeMoreUrl.replace("KEYWORD", UrlUtils.urlEncode(mCurrentKeyword)));
				i.setClass(getActivity(),BrowserActivity.class);
				startActivity(i);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		int intCategory = bundle.getInt("category");
		mCurrentKeyword = bundle.getString("keyword");
		// The "category" argument is a MediaCategory ordinal; a value outside values() throws
		// ArrayIndexOutOfBoundsException.
		this.mCategory = MediaCategory.values()[intCategory];
		this.mFileType = getFileType();

		this.setInitialState(UiState.eUiStateContent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return this.getSchemaView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.adapter != null) {
			this.adapter.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void onUiStateDidChange(UiState oldState, UiState newState) {
		if (newState == UiState.eUiStateContent) {
			View view = this.getView(newState);
			mCancelBt = (Button) view.findViewById(R.id.cancel_bt);
			mCancelBt.setOnClickListener(this);
			mTips = ((TextView) view.findViewById(R.id.search_tips));
			mSearchLoadView = view.findViewById(R.id.loading);
			mProgressBar = ((ProgressBar) view.findViewById(R.id.advanced_progress));
			mListView = (ListView) view.findViewById(R.id.list_res);

			
			// The adapter is built only once per fragment, so its results survive a rebuilt
			// content view; the empty searchResultClicked override ignores clicks on results.
			if (this.adapter == null) {
				this.adapter = new SearchAdapter(getActivity()) {
					protected void searchResultClicked(
							SearchResult result) {
						

					}
				};
				adapter.setFileType(this.getFileType());
				if(!UrlUtils.isEmpty(mCurrentKeyword))
					adapter.setKeyword(mCurrentKeyword);
			}
			
			// torrent searches (file type 6) get no "see more" footer
			if (mFileType != 6 ) {

				

				// The footer URL comes from the dailymotionSearchUrl config entry; with no config
				// or an empty URL, no footer is added.
				if(mModel != null && mModel.getConfigModel() != null && mModel.getConfigModel().mainPageConfig != null )
				mSearchSeeMoreUrl = mModel.getConfigModel().mainPageConfig.dailymotionSearchUrl; 
				
				if(!UrlUtils.isEmpty(mSearchSeeMoreUrl))
				{
					mFooterView = getActivity().getLayoutInflater().inflate(R.layout.view_search_see_more_result, null);
	
					mFooterView.findViewById(R.id.see_more_result_layout).setOnClickListener(this);
	
					// The footer is added before setAdapter, which older Android ListView versions
					// require for it to appear.
					mListView.addFooterView(mFooterView);
				}
			}
			mListView.setAdapter(adapter);

			showSearchView();
		}
	}

	public void onUiStateWillChange(UiState oldState, UiState newState) {
	}

	public View setupUiForState(UiState state) {
		View view = null;
		if (state == UiState.eUiStateContent)
			view = getActivity().getLayoutInflater().inflate(
					R.layout.fragment_search_music, null);
		if (view != null)
			return view;
		return super.setupUiForState(state);
	}

	public void showSearchView() {
		showSearchView(this.mCurrentKeyword);
	}

	public void showSearchView(String keyword) {
		// mTips is null until onUiStateDidChange has bound the views, so earlier calls do nothing.
		if (!isAdded() || mTips == null) {
			return;
		}
		
		// The keyword and the adapter are updated only when a footer exists; for torrent searches,
		// or with no see-more URL, the stored keyword stays unchanged.
		if(mFooterView != null){
			if(!UrlUtils.isEmpty(keyword))
			{
				this.mCurrentKeyword = keyword;
				if ((adapter != null) && !UrlUtils.isEmpty(this.mCurrentKeyword)) {
					adapter.setKeyword(this.mCurrentKeyword);
				}
				
				mFooterView.setVisibility(View.VISIBLE);
				TextView seeMore = (TextView)mFooterView.findViewById(R.id.see_more_result_tv);
				// The footer text is the seemoreresult string followed by the keyword and a
				// closing quote mark.
				seeMore.setText(this.getString(R.string.seemoreresult) + this.mCurrentKeyword + "\"");
			}
			else
			{
				mFooterView.setVisibility(View.GONE);
			}
		}

		// Any results hide the loading view. Otherwise it stays visible, showing the spinner and
		// cancel button while the controller is missing or still searching, and the empty hint
		// once it has finished.
		if (adapter != null && adapter.getCount() > 0) {
			mSearchLoadView.setVisibility(View.GONE);
		} else {

			if (SearchController.getInstance() == null
					|| !SearchController.getInstance().isFinished()) {
				mProgressBar.setVisibility(View.VISIBLE);
				mCancelBt.setVisibility(View.VISIBLE);
			}else{
				
				mTips.setText(getString(R.string.empty_return_search_hint));
				mProgressBar.setVisibility(View.GONE);
				
				mCancelBt.setVisibility(View.GONE);
			}
			mSearchLoadView.setVisibility(View.VISIBLE);
		}
	}
}
