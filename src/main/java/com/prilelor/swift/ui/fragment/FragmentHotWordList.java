/*
 * Shows a home tab with an address bar and an embedded web view that loads a start page. onCreate
 * chooses that page from the model's main page config, falling back to the built-in search engine
 * URL, and creates the web view. When the content state becomes current, initView binds the
 * address bar, its drop-down of guide entries and favorite sites, and the download badge, and then
 * initWebView configures the web view and loads the page. Typed or picked input goes through
 * checkUrlGoBrowser or the drop-down handler to either goSearchActivity for keywords or goBrowser,
 * which hands the URL to MainActivity's light browser fragment and switches the pager to page 1.
 * The download badge is redrawn on resume, on a completion broadcast and on download item
 * operations.
 */
package com.prilelor.swift.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Commend;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.Item_KeywordUrlReport;
import com.prilelor.swift.model.item.dataitem.FavoriteItem;
import com.prilelor.swift.model.item.dataitem.HotVideosItem;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.activity.ActivityDownloadCenter;
import com.prilelor.swift.ui.activity.BrowserActivity;
import com.prilelor.swift.ui.activity.MainActivity;
import com.prilelor.swift.ui.activity.SearchResActivity;
import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.ScreenUtil;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.util.UrlUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FragmentHotWordList extends BaseFragment
        implements View.OnClickListener, OnInitializedListener, IItem.ItemObserver {

    private List<HotVideosItem> mItemsList = new ArrayList<HotVideosItem>();
    private List<FavoriteItem> mFavItemsList = new ArrayList<FavoriteItem>();

    private Button mCancelBt;

    AutoCompleteTextView mAutoTv;
    TextView mCancel;
    View mClearBt;
    Context mContext;
    private String mCurrentKeyword;
    private int mPageNum = 1;

    private boolean mHasNext = false;

    private ImageView mDownload;
    private TextView mDownloadNum;
    View mLoadingLayout;
    private WebView mWebView;

    /**
     * Replaced in onCreate by the configured main page search URL when one exists. searchKeyWord
     * builds its URL from this value, not from mUrl.
     */
    private String mDefaultUrl = "http://startpage.example/gettingstarted.do";
    // the search engine
    private static final String SEARCH_ENGINE_URL = "http://startpage.example/gettingstarted.do";
    /**
     * The page the web view loads. It starts as the built-in search URL or the configured one, and
     * configMainPage may replace it only while it still equals the built-in URL.
     * shouldOverrideUrlLoading also compares links against its prefix up to the first slash.
     */
    String mUrl;
    private LinearLayout mWebViewContainer;

    /**
     * Each of these items is attached with this fragment as observer, so onItemOperated hears
     * their operations. onDestroy detaches them.
     */
    private Item_Download mItemDownload;
    private Item_Commend mItemCommend;
    private Item_KeywordUrlReport mItemKeywordUrlReport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached activity context, used for the web view, the adapter, intents, logging and
        // receiver registration.
        mContext = getActivity();
        // Paired with removeListener in onDestroy.
        if (null != mModel) {
            mModel.addListener(this);
        }

        // The web view exists before any layout is inflated, so initView can add it to its
        // container and configMainPage or searchKeyWord can load into it once it holds a page.
        if (mWebView == null) {
            mWebView = new WebView(mContext);
        }

        mUrl = SEARCH_ENGINE_URL;
        // Each link of the config chain is null-checked. A non-empty configured URL replaces both
        // mUrl and mDefaultUrl, so searchKeyWord then uses the configured template.
        if (null != mModel && null != mModel.getConfigModel()
                && null != mModel.getConfigModel().mainPageConfig
                && !UrlUtils.isEmpty(mModel.getConfigModel().mainPageConfig.mainPageSearchUrl)) {
            mUrl = mModel.getConfigModel().mainPageConfig.mainPageSearchUrl;
            mDefaultUrl = mUrl;
        }

        // Content is the only state this fragment builds itself. setupUiForState inflates it and
        // onUiStateDidChange binds its views.
        setInitialState(UiState.eUiStateContent);
    }

    /**
     * Inflates the content layout only for the content state; every other state is left to
     * BaseFragment's default view.
     */
    @Override
    public View setupUiForState(UiState uiState) {
        View v = null;
        if (uiState == UiState.eUiStateContent) {
            v = getActivity().getLayoutInflater().inflate(2130903064, null);
        } else {
            v = super.setupUiForState(uiState);
        }
        return v;
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {
    }

    /**
     * initView runs before initWebView, so the web view is already in its container and the
     * loading layout and address bar that its clients update are bound before loadUrl is called.
     */
    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        if (newState == UiState.eUiStateContent) {
            initView(getView(UiState.eUiStateContent));
            initWebView();
        }
    }

    /**
     * Returns the view the base fragment holds for the current state rather than inflating with
     * the given inflater.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return getSchemaView();
    }

    /**
     * Binds the views of the content layout, attaches the web view and wires every address bar
     * listener. It reads views from the given content view, so it must run after that view is
     * inflated.
     */
    private void initView(View view) {
        mLoadingLayout = view.findViewById(2131493098);
        mWebViewContainer = ((LinearLayout) view.findViewById(2131493014));
        // addView throws when the web view already has a parent. The handler logs the error,
        // clears the container, destroys the old web view and attaches a new one, so mWebView
        // always refers to the instance on screen.
        try {
            mWebViewContainer.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Utils.Log.logError(e.toString());
            mWebViewContainer.removeAllViews();
            mWebView.destroy();
            mWebView = new WebView(mContext);
            mWebViewContainer.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        mDownloadNum = (TextView) view.findViewById(2131492887);
        mClearBt = view.findViewById(2131492883);
        mClearBt.setOnClickListener(this);
        mCancel = ((TextView) view.findViewById(2131492889));
        mDownload = ((ImageView) getView(UiState.eUiStateContent)
                .findViewById(2131492886));
        mDownload.setOnClickListener(this);
        // The download item comes from the application's components. Attaching makes
        // onItemOperated fire on download adds, and the badge is drawn once right away.
        mItemDownload = ((Item_Download) ((SwiftApp) mContext.getApplicationContext())
                .getComponents().getItem(IItem.ItemType.eItemDownload));
        mItemDownload.attach(this);
        displayDownloadNum();

        getView(UiState.eUiStateContent).findViewById(2131492880).setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mAutoTv = (AutoCompleteTextView) view.findViewById(2131492882);
        // Guide entries come first and saved favorite sites follow. When a config list exists,
        // favorites are appended to a copy of it.
        List days = null;
        // The guide list is read only while the fragment is attached and the model and config
        // exist; otherwise only favorites are shown.
        if (isAdded() && null != mModel && null != mModel.getConfigModel()) {
            if (null != mModel.getConfigModel().mainPageConfig) {
                days = mModel.getConfigModel().mainPageConfig.visitGuide;
            }
        }
        if (days == null) {
            days = AppUtils.loadFavoriteSites(mContext);
        } else {
            // Copied so that adding favorites does not change the list held by the config model.
            days = new ArrayList(days);
            days.addAll(AppUtils.loadFavoriteSites(mContext));
        }

        final AutoTextViewAdapter adapter =
                new AutoTextViewAdapter(mContext, days, false);

        mAutoTv.setAdapter(adapter);
        // Invoked through reflection. Any failure is only printed, and the drop-down keeps its
        // default behaviour.
        setDropDownAlwaysVisible();
        // The drop-down spans the full screen width and is shifted 61 dp to the right.
        mAutoTv.setDropDownWidth(ScreenUtil.getScreenWidth(getActivity()));

        mAutoTv.setDropDownHorizontalOffset(
                ScreenUtil.dpToPx(mContext, 61.0f));

        mAutoTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {
                String value = null;
                String label = null;

                // The position is checked against the adapter's count before getItem, so an
                // out-of-range position does nothing.
                if (adapter.getCount() > position && position >= 0) {
                    AutoTextViewAdapter.SuggestItem item =
                            (AutoTextViewAdapter.SuggestItem) adapter.getItem(position);
                    label = item.url;
                    // Type 2 is searched as a keyword and returns early, skipping the clear and
                    // the log below. Type 3 puts the URL-encoded name in place of KEYWORD in the
                    // template. Any other type opens item.url.
                    switch (item.type) {
                        case 2: {
                            goSearchActivity(item.name);
                            return;
                        }
                        case 3: {
                            String template = "http://m.youtube.com/results?q=KEYWORD&sm=1";
                            label = template.replace("KEYWORD", UrlUtils.urlEncode(item.name));
                            break;
                        }
                    }

                    mAutoTv.setText("");
                    if (null != label && label.endsWith(".com")
                            && !label.startsWith("http://")
                            && !label.startsWith("https://")) {
                        label = "http://" + label;
                    }
                    goBrowser(label, null, false);
                    displayFavLayout(false);
                    AppUtils.logEvent(mContext,
                            "main_page_address_dropdown_list_item_click/" + value,
                            label);
                }
            }
        });

        // Any touch logs an event, opens the drop-down and switches to the editing layout.
        // Returning false lets the text field still handle the touch for focus and cursor
        // placement.
        mAutoTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppUtils.logEvent(mContext, "main_page_top_address_click", null);
                mAutoTv.showDropDown();
                displayFavLayout(true);
                return false;
            }
        });

        mAutoTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The cancel view doubles as a Go button. Its text and tag switch with whether the
                // field holds text, and onClick tells the two modes apart by comparing the text
                // with the cancel string.
                if (editable.length() > 0) {
                    mCancel.setText(getString(2131099786));
                    mCancel.setTag("Go");
                    mClearBt.setVisibility(View.VISIBLE);
                } else {
                    mClearBt.setVisibility(View.GONE);
                    mCancel.setText(getString(2131099713));
                    mCancel.setTag("Cancel");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence string,
                                          int start,
                                          int before,
                                          int count) {
            }

            @Override
            public void onTextChanged(CharSequence string,
                                      int start,
                                      int before,
                                      int count) {
            }
        });

        mAutoTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView currentView,
                                          int actionId,
                                          KeyEvent event) {
                boolean result = false;
                // Accepts either the IME Go action or an Enter key event. The event can be null
                // for editor actions, so it is checked before getKeyCode.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    checkUrlGoBrowser();
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Returns early until initView has bound both views, so calls from onResume, the receiver or
     * onItemOperated before binding do nothing. With 3 transfers the alternate icon is shown and
     * the badge reads "3"; with none the badge is hidden. Any exception from TransferManager is
     * only printed.
     */
    final void displayDownloadNum() {
        if (null == mDownload || mDownloadNum == null) {
            return;
        }
        try {
            if (TransferManager.getInstance().getTransfers().size() > 0) {
                mDownload.setImageResource(2130837514);
                mDownloadNum.setVisibility(View.VISIBLE);
                mDownloadNum.setText(String.valueOf(TransferManager.getInstance().getTransfers().size()));
            } else {
                mDownload.setImageResource(2130837513);
                mDownloadNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the web view's scrolling, zoom, JavaScript, storage and window options, installs its
     * clients and loads mUrl. The later setSupportZoom(true) overrides the earlier false, so pinch
     * zoom works through built-in controls whose on-screen buttons are hidden.
     */
    private void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // Android web view settings
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        // no zoom controls
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        // block the popup
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setGeolocationEnabled(true);
        // File access
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(false);

        // Web storage
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // Every client callback checks isAdded first, so callbacks that arrive after the fragment
        // is detached leave the views alone.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (isAdded()) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The address bar shows each URL as its load starts.
                if (isAdded()) {
                    mAutoTv.setText(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean b = false;
                if (isAdded()) {
                    try {
                        if (url.startsWith("http://finder.example/googleCustomSearch")
                                && url.startsWith(mUrl.substring(0, mUrl.indexOf("/")))) {
                            return b;
                        }
                    } catch (Exception e) {
                        return b;
                    }
                    // every other link opens in the separate browser screen
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.setClass(mContext, BrowserActivity.class);
                    mContext.startActivity(intent);
                    b = true;
                }
                return b;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                if (isAdded()) {
                    // The loading overlay is hidden early, once progress passes 60, without
                    // waiting for onPageFinished.
                    if (progress > 60
                            && mLoadingLayout.getVisibility() == View.VISIBLE) {
                        mLoadingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        mWebView.loadUrl(mUrl);
    }

    /**
     * Calls AutoCompleteTextView.setDropDownAlwaysVisible(true) by name on the address bar.
     */
    private void setDropDownAlwaysVisible() {
        try {
            Method mMethod = Class.forName("android.widget.AutoCompleteTextView")
                    .getMethod("setDropDownAlwaysVisible", new Class[]{boolean.class});
            mMethod.invoke(mAutoTv, new Object[]{Boolean.valueOf(true)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads url only when it differs from mUrl, mUrl is still the built-in search URL and url is
     * non-empty. After one such switch mUrl no longer matches the built-in URL, so later calls do
     * nothing.
     */
    public void configMainPage(String url) {
        if (!mUrl.equals(url)) {
            if (mUrl.equals(SEARCH_ENGINE_URL) && !UrlUtils.isEmpty(url)) {
                if (null == mWebView) {
                    return;
                }
                mUrl = url;
                mWebView.loadUrl(mUrl);
            }
        }
    }

    /**
     * Dispatches on the ids of the views whose listeners initView set: clear, close menu, download
     * center, and cancel or go.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131492883: {
                mAutoTv.setText("");
                break;
            }
            case 2131492880: {
                ((MainActivity) getActivity()).closeMenu();
                break;
            }
            case 2131492886: {
                Intent intent = new Intent();
                intent.setClass(mContext, ActivityDownloadCenter.class);
                startActivity(intent);
                AppUtils.logEvent(mContext, "main_page_download_click", null);
                break;
            }
            case 2131492889: {
                // In cancel mode it closes the drop-down, restores the normal layout and hides the
                // keyboard. In Go mode it navigates to the typed text.
                if (mCancel.getText().equals(getString(2131099713))) {
                    mAutoTv.dismissDropDown();
                    displayFavLayout(false);
                    dismissKeyBoard();
                } else {
                    checkUrlGoBrowser();
                }
                break;
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the content view.
     */
    private void dismissKeyBoard() {
        ((InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getView(UiState.eUiStateContent).getWindowToken(), 0);
    }

    final void checkUrlGoBrowser() {
        String inputUrl = mAutoTv.getText().toString().trim();
        if (!UrlUtils.isEmpty(inputUrl)) {
            mItemKeywordUrlReport = (Item_KeywordUrlReport)
                    mModel.getItem(IItem.ItemType.eItemKeywordUrlReport);
            mItemKeywordUrlReport.attach(this);
            mItemKeywordUrlReport.operate_reportKeywordUrl(
                    inputUrl,
                    1);
        }

        // magnet links are opened as typed; input without a dot is searched as a keyword
        if (!inputUrl.startsWith("magnet")) {
            if (!inputUrl.contains(".")) {
                // Passes the untrimmed field text, not inputUrl.
                goSearchActivity(mAutoTv.getText().toString());
                return;
            }
            if (!inputUrl.startsWith("http://") && !inputUrl.startsWith("https://")) {
                inputUrl = "http://" + inputUrl;
            }
        }
        mAutoTv.setText("");
        goBrowser(inputUrl, null, false);
        displayFavLayout(false);
    }

    /**
     * When the config's isHideSearchPage is set, the keyword goes to the light browser instead of
     * SearchResActivity. The flag stays false when the fragment is detached or the config is
     * missing. The search is logged and the address bar reset either way.
     */
    final void goSearchActivity(final String string) {
        boolean isHideSearchPage = false;
        if (isAdded() && null != mModel && null != mModel.getConfigModel()
                && mModel.getConfigModel().mainPageConfig != null) {
            isHideSearchPage = mModel.getConfigModel().mainPageConfig.isHideSearchPage;
        }

        if (isHideSearchPage) {
            goBrowser(null, string, false);
        } else {
            Intent intent = new Intent();
            intent.putExtra("keyword", string);
            intent.setClass(mContext, SearchResActivity.class);
            startActivity(intent);
        }
        AppUtils.logEvent(mContext, "hot_world_page_go_search_click/" + string, null);
        mAutoTv.setText("");
        displayFavLayout(false);
    }

    /**
     * Hands url and keyword to MainActivity's light browser fragment when it exists, but hides the
     * keyboard and switches the pager to page 1 in every case. The host activity must be a
     * MainActivity because of the casts.
     */
    final void goBrowser(String url, String keyword, boolean result) {
        FragmentLightBrowser fragmentLightBrowser =
                ((MainActivity) getActivity()).lightBrowserFragment;
        if (null != fragmentLightBrowser) {
            fragmentLightBrowser.loadUrlFromMain(url, keyword, result);
        }
        dismissKeyBoard();
        ((MainActivity) getActivity()).viewPager.setCurrentItem(1);
        if (mAutoTv.isPopupShowing()) {
            mAutoTv.dismissDropDown();
        }
    }

    /**
     * True shows the editing layout: the cancel view is visible, the download and menu-close views
     * are hidden and the other view is shown. False reverses that, and also empties and unfocuses
     * the address bar and hides the clear button.
     */
    final void displayFavLayout(boolean display) {
        if (display) {
            mCancel.setVisibility(View.VISIBLE);
            getView(UiState.eUiStateContent).findViewById(2131492886).setVisibility(View.GONE);
            getView(UiState.eUiStateContent).findViewById(2131492880).setVisibility(View.GONE);
            getView(UiState.eUiStateContent).findViewById(2131492881).setVisibility(View.VISIBLE);
        } else {
            mAutoTv.setText("");
            mAutoTv.clearFocus();
            mCancel.setVisibility(View.GONE);
            mClearBt.setVisibility(View.GONE);
            getView(UiState.eUiStateContent).findViewById(2131492886).setVisibility(View.VISIBLE);
            getView(UiState.eUiStateContent).findViewById(2131492880).setVisibility(View.VISIBLE);
            getView(UiState.eUiStateContent).findViewById(2131492881).setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitialized() {
    }

    /**
     * Only the download add operation redraws the badge. Other operations, including those of the
     * keyword report item, are ignored.
     */
    @Override
    public void onItemOperated(final IItem item, final String operation) {
        if (operation.equals("OperateDownloadDoAdd")) {
            Utils.Log.logDebug("--add-main-OPERATE_ITEM_DOWNLOAD_DOADD-----");
            displayDownloadNum();
        }
    }

    @Override
    public void onItemError(IItem item, String operation, ErrorCode error, String message) {

    }

    @Override
    public void onItemProgress(IItem item, String operation, float percent) {

    }

    /**
     * Consumes the back press only when the drop-down is open, closing it and restoring the
     * layout; otherwise returns false.
     */
    @Override
    public boolean onBack() {
        boolean b = false;
        if (mAutoTv.isPopupShowing()) {
            mAutoTv.dismissDropDown();
            displayFavLayout(false);
            dismissKeyBoard();
            b = true;
        }
        return b;
    }

    /**
     * The receiver is registered here and unregistered in onPause, one pair per resume and pause.
     * The badge is redrawn first, since the number of transfers may have changed while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        displayDownloadNum();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.prilelor.swift.downlod.complete");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Redraws the download badge on each download-complete broadcast received while the fragment
     * is resumed.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            displayDownloadNum();
        }
    };

    /**
     * Closes any open drop-down, resets the address bar layout and stops listening for download
     * broadcasts.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mAutoTv
                && mAutoTv.isPopupShowing()) {
            mAutoTv.dismissDropDown();
        }
        displayFavLayout(false);
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * All cleanup is nested under the model check, so with no model nothing is detached and the
     * web view is not destroyed. The model reference is cleared after this fragment is removed as
     * its listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mModel) {
            mModel.removeListener(this);
            mModel = null;

            if (null != mItemDownload) {
                mItemDownload.detach(this);
                mItemDownload = null;
            }

            if (null != mItemKeywordUrlReport) {
                mItemKeywordUrlReport.detach(this);
                mItemKeywordUrlReport = null;
            }

            if (mWebView != null) {
                mWebView.destroy();
            }
        }
    }

    public void searchKeyWord(String key) {
        // This is ignored unless the default URL carries the KEYWORD placeholder. The key is
        // inserted URL-encoded.
        if (mWebView != null && mDefaultUrl.contains("KEYWORD")) {
            mWebView.loadUrl(mDefaultUrl.replace("KEYWORD", UrlUtils.urlEncode(key)));
        }
    }

    /**
     * Each time the fragment becomes visible inside a MainActivity, the activity's ad view is
     * shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showAdView();
            }
        }
    }
}
