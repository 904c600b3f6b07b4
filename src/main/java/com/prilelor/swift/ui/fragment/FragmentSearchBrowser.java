/*
 * Shows search results for a keyword in an embedded WebView, loading a URL template whose KEYWORD
 * token is replaced by the URL-encoded keyword. onCreate reads the keyword argument, creates the
 * WebView and picks the template: the configured tubemineTabUrl when it is non-empty, else the
 * built-in one. When the UI enters the content state, initView attaches the WebView and finds the
 * loading overlay, and initWebView then configures it and loads the page. Links outside the search
 * path go to BrowserActivity, and the keyword is saved to HotwordCache on destroy so a later
 * instance started without one can reload it.
 */
package com.prilelor.swift.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilelor.swift.R;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.activity.BrowserActivity;
import com.prilelor.swift.util.HotwordCache;
import com.prilelor.swift.util.Utils;
import com.ellaria.util.UrlUtils;

public class FragmentSearchBrowser extends BaseFragment implements View.OnClickListener, OnInitializedListener {
	/**
	 * Default template; KEYWORD is the placeholder swapped for the encoded keyword before each
	 * load.
	 */
	private static final String SEARCH_ENGINE_URL = "http://search.example/googleCustomSearch/index.html?q=KEYWORD";
	Context mContext;
	View mLoadingLayout ;
	
	private LinearLayout mWebViewContainer;
	private WebView mWebView;
	
	private String mCurrentKeyword;
	
	/**
	 * Template actually loaded; it is SEARCH_ENGINE_URL unless the config supplies a non-empty
	 * tubemineTabUrl.
	 */
	String mUrl;
	
	private Button mCancelBt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = getActivity();
		Bundle bundle = getArguments();
		// getArguments() must be non-null here; a missing "keyword" entry leaves the keyword null,
		// which initWebView treats as empty.
		mCurrentKeyword = bundle.getString("keyword");
		if (this.mModel != null) {
			this.mModel.addListener(this);
		}
		
		if(mWebView == null)
			mWebView = new WebView(mContext);
		
		mUrl = SEARCH_ENGINE_URL;
		
		if( isAdded() && mModel != null && mModel.getConfigModel() != null &&  mModel.getConfigModel().mainPageConfig != null)
			
			if(!UrlUtils.isEmpty(mModel.getConfigModel().mainPageConfig.tubemineTabUrl)){
			
				mUrl = mModel.getConfigModel().mainPageConfig.tubemineTabUrl;
			
		}
		
		this.setInitialState(UiState.eUiStateContent);
		return;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getSchemaView();
	}

	public void onDestroy() {
		super.onDestroy();
		
		// remember the keyword so the next page opens with it
		if(!UrlUtils.isEmpty(mCurrentKeyword))
		{
			// The stored value is the keyword itself, and initWebView reads it back when a later
			// instance starts with no keyword.
			HotwordCache.setLastSearchUrl(mContext,mCurrentKeyword);
		}
		if (this.mModel != null) {
			this.mModel.removeListener(this);
			this.mModel = null;

			if(mWebView != null)
				mWebView.destroy();
			
		}
		
	}

	public void onInitialized() {
	}

	public void onPause() {
		super.onPause();

	}

	public void onResume() {
		super.onResume();

	}

	public void onUiStateDidChange(com.prilelor.swift.ui.UiState oldstate, com.prilelor.swift.ui.UiState newstate) {
		if (newstate == UiState.eUiStateContent) {
			// initView must run first because it attaches the WebView and looks up mLoadingLayout,
			// which the clients set in initWebView dereference on every page event.
			initView();
			initWebView();
		}
	}

	public void onUiStateWillChange(com.prilelor.swift.ui.UiState oldstate, com.prilelor.swift.ui.UiState newstate) {
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

	}

	public View setupUiForState(UiState uistate) {
		
		View view = null;
		if (uistate == UiState.eUiStateContent) {
			view = getActivity().getLayoutInflater().inflate(R.layout.fragment_search_browser, null);
		} else {
			view = super.setupUiForState(uistate);
		}

		return view;
	}

	private void initView() {
			View content = this.getView(UiState.eUiStateContent);
			if (content != null) {
				mLoadingLayout = content.findViewById(R.id.loading);
				mCancelBt = (Button)content.findViewById(R.id.cancel_bt);
				mCancelBt.setOnClickListener(this);
				mWebViewContainer = ((LinearLayout) content.findViewById(R.id.webContainer));
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				try {
				
					// ViewGroup.addView throws IllegalStateException when the child view still has
					// a parent.
					mWebViewContainer.addView(mWebView, params);
				} catch (Exception e) {
					// the web view could not be attached, replace it with a fresh one
					Utils.Log.logError(e.toString());
					mWebViewContainer.removeAllViews();
					mWebView.destroy();
					mWebView = new WebView(mContext);
					mWebViewContainer.addView(mWebView, params); 
				}
			}
	}

	private void initWebView() {
		
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		WebSettings settings = mWebView.getSettings();
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(false);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		// setSupportZoom is called twice, and this later true value is the one in effect, with
		// built-in zoom on and its on-screen controls hidden.
		settings.setSupportZoom(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setGeolocationEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setSupportMultipleWindows(false);
		settings.setDomStorageEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
	
		
		this.mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if(isAdded())
					mLoadingLayout.setVisibility(View.GONE);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if(isAdded())
					mLoadingLayout.setVisibility(View.VISIBLE);
			}

			
			// search pages stay in this view, other links open in BrowserActivity
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				if(isAdded()){
					boolean bRet = false;
					try{
						// Only URLs under the search path stay in this view. The second prefix is
						// mUrl up to its first slash: for the built-in template indexOf("/") is 5,
						// giving "http:". If mUrl had no slash, substring(0, -1) would throw and
						// the catch also returns false, as it does for a null url.
						if(url.startsWith("http://search.example/googleCustomSearch") && url.startsWith(mUrl.substring(0, mUrl.indexOf("/"))))
							return false;
					}catch(Exception e){
						return false;
					}

					// While attached, any other URL opens BrowserActivity with the URL in the
					// "url" extra, and returning true keeps the WebView from loading it itself.
					Intent intent = new Intent();
					intent.putExtra("url", url);
					intent.setClass(mContext, BrowserActivity.class);
					mContext.startActivity(intent);
					bRet = true;
					return bRet;
				}
				return false ;

			}
		});
		
		this.mWebView.setWebChromeClient(new WebChromeClient()
		{
			public void onProgressChanged(WebView view, int newProgress)
			{
				super.onProgressChanged(view, newProgress);
				
				// Hides the overlay early, once progress passes 60 out of 100, instead of waiting
				// for onPageFinished.
				if(isAdded() && newProgress > 60 && mLoadingLayout.getVisibility() == View.VISIBLE )
				{
					mLoadingLayout.setVisibility(View.GONE);
				}
			
			}
		});
		
		// With no keyword, the last one saved in HotwordCache is used; if that is also empty,
		// nothing is loaded and the WebView stays blank.
		if(UrlUtils.isEmpty(mCurrentKeyword))
		{
			if(!UrlUtils.isEmpty(HotwordCache.getLastSearchUrl(mContext)))
			{
				mWebView.loadUrl(this.mUrl.replace("KEYWORD",UrlUtils.urlEncode(HotwordCache.getLastSearchUrl(mContext))));
			}
		}else
			mWebView.loadUrl(this.mUrl.replace("KEYWORD",UrlUtils.urlEncode(mCurrentKeyword)));
	}

	public void showSearchView(String keyword)
	{
		// Reloads only for a non-empty keyword that differs from the current one, so repeating the
		// same search does not restart the page.
		if(mWebView != null && !UrlUtils.isEmpty(keyword) &&  !keyword.equals(this.mCurrentKeyword))
		{
			try{
				mWebView.stopLoading();
				
				this.mCurrentKeyword = keyword;
				this.mWebView.loadUrl(this.mUrl.replace("KEYWORD", UrlUtils.urlEncode(mCurrentKeyword)));
			}catch(NullPointerException e)
			{
				
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.cancel_bt:
				if(mWebView != null)
				{
					// Cancel only stops the current load and hides the overlay; nothing else is
					// reset.
					mWebView.stopLoading();
				}
				
				if(mLoadingLayout != null)
					mLoadingLayout.setVisibility(View.GONE);
				break;
		}
	}
	
}
