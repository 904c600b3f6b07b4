/*
 * Runs a WebView browser page: it loads addresses typed or picked in the address field, keeps
 * back, forward and favorite state, shows a timed fake progress bar, and can "dig" the current
 * page for downloadable media. WebViewClient and WebChromeClient events drive syncCurrentUrl,
 * refreshStatus and the progress task. After each page finish or history update, a script chosen
 * from config is injected, and that script calls back through the JsToJava bridge named "swift".
 * Dig results come from that bridge, from a DigPageThread running SearchService, or from the
 * model's dig-google item. Page digs end in mHandler's MSG_DIG_FINISH, which fills the result list
 * and closes the dig through stopDig.
 */
package com.prilelor.swift.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.R;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.model.db.FavoriteDao;
import com.prilelor.swift.model.db.FavoriteTable;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.IItem.ItemType;
import com.prilelor.swift.model.item.Item_DigGoogle;
import com.prilelor.swift.model.item.Item_DigPage;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.Item_KeywordReport;
import com.prilelor.swift.model.item.Item_KeywordUrlReport;
import com.prilelor.swift.model.item.dataitem.DigGoogleItem;
import com.prilelor.swift.model.item.gson.Gson_DigJsConfig.DigConfigItem;
import com.prilelor.swift.model.item.gson.Gson_Result;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.activity.ActivityDownloadCenter;
import com.prilelor.swift.ui.activity.MainActivity;
import com.prilelor.swift.ui.activity.SearchResActivity;
import com.prilelor.swift.ui.activity.ShareActivity;
import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;
import com.prilelor.swift.ui.adapter.DigGoogleResultAdapter;
import com.prilelor.swift.ui.adapter.DigPageResultAdapter;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.HotwordCache;
import com.prilelor.swift.util.ScreenUtil;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.gui.NetworkGuard;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.services.ServiceManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.dig.extractors.SearchService;
import com.ellaria.dig.model.PageDigResult;
import com.ellaria.search.soundcloud.SoundcloudSearchPerformer;
import com.ellaria.util.UrlUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Registers itself as a model listener in onCreate and as an observer of each model item it
 * fetches. onDestroy detaches all of them, so every item fetched here must also be released there.
 */
public class FragmentLightBrowser extends BaseFragment implements View.OnClickListener, OnInitializedListener, IItem.ItemObserver {
	
	/**
	 * Search templates: KEYWORD is replaced by the URL-encoded query through String.replace before
	 * the page is loaded.
	 */
	public static final String SEARCH_YOUTUBE_URL = "http://m.youtube.com/results?q=KEYWORD&sm=1";
	public static final String SEARCH_DAILYMOTION_URL = "http://www.dailymotion.com/relevance/search/KEYWORD?cf=organic";
	private static final String SEARCH_ENGINE_URL = "https://www.google.com/search?q=KEYWORD";
	public static final String KAT_GUIDE = "https://kat.cr/usearch/KEYWORD%20category:movies";
	
	private View mStopAndRefreshLayout;
	ImageView mStopAndRefresh;
	private ImageView mDownload;
	private ImageView mShare;
	private  TextView mRunningDig;
	private ImageView mActivityBack;
	
	private TextView mDownloadNum;
	
	TextView mCountTv;
	View mDigResultLayout;
	View mDigResult;
	
	Context mContext;	
	DigGoogleItem mClickItem;
    WebView mWebView;
    
    AutoCompleteTextView mAutoTv;
    
    View mPb;
    View mProgress;
    ImageView mBack;
    private ImageView mForward;
    private ImageView mHome;
    private ImageView mFavorite;
    private ImageView mDig;
    /**
     * Address of the shown page. syncCurrentUrl rewrites it on every http page event, and the dig,
     * share and favorite actions read it. onCreate always overwrites this initial value.
     */
    String mUrl = "https://www.google.com/search?q=KEYWORD";
    String mTitle = "";
    String mClickUrl;
    String mKeyWord;
    
    private Item_Download mItemDownload;
    
    private String mSearchUrl;
    /**
     * When true, onBack only steps back through WebView history and leaves the dig panel, the
     * video view and a running dig alone.
     */
    private boolean mSingleMode;
    
    /**
     * Each list backs the adapter built on it in initView, and the adapters keep these same list
     * objects. The lists are therefore cleared and refilled in place and never replaced.
     */
    List<DigGoogleItem> mItemsGoogleList = new ArrayList<DigGoogleItem>();
    List<PageDigResult> mItemsPageList = new ArrayList<PageDigResult>();
    
    DigPageResultAdapter mDigPageResultAdapter;
    private DigGoogleResultAdapter mDigGoogleResultAdapter;
    	
	private Item_DigGoogle mItemDigGoogle;
	/**
	 * Chooses the dig path in doDig: true for search-result pages, which use the model's
	 * dig-google item, and false for other pages, which use page scripts or SearchService.
	 */
	boolean digGoogle = true;
	/**
	 * Set by startDig and cleared by stopDig. The six-second timeout and DigPageThread check it,
	 * so a dig that was stopped does not post a finished result.
	 */
	boolean runningDig = false;	
	private boolean hasDig = false;
	
	private Item_DigPage mItemDigPage;
	private int mLastDownloadNum;
	
	ListView mDigResultListView;
	
	private FavoriteDao mFavoriteDao;
	/**
	 * When true and a page dig finds nothing, MSG_DIG_FINISH falls back to mClickItem as the
	 * single result. Going back, an error, or navigating away from mClickUrl clears it.
	 */
	boolean mClickSaveItem = false;
	
	/**
	 * Message codes handled by mHandler. Worker threads and the progress task post them so that
	 * all view work happens on the handler's thread.
	 */
	private static final int MSG_DIG_FINISH = 1;
	private static final int MSG_DIG_VIDEO = 3;
	
	private static final int MSG_DIG_TRANS_TO_JS = 4;
	
	private static final int MSG_JUST_DOWNLOAD_FILE = 2;
	FrameLayout mVideoViewContainer;
	WebChromeClient.CustomViewCallback mVideoViewCallback;
	
	private LinearLayout mWebViewContainer; 
	
	private static final int MSG_LOAD_STOP_READ = 5;
	private static final int MSG_DIG_PRO_VERSION = 6;
	
	Item_KeywordUrlReport mItemKeywordUrlReport;
	private Item_KeywordReport mItemKeywordReport;
	
	NetworkInfo mInfo;
	
	/**
	 * Percent shown by the fake progress bar. startTabLoadingTask resets it to 5, and
	 * setFakeLoadProgress caps it at 99.
	 */
	private int mFakePageLoadProgress = 5;
	String mProUrl;
	private String mOldUrl;
	
	/**
	 * True only while a TabLoading task is scheduled. When false, getFakeLoadProgress returns 0,
	 * which stops MSG_LOAD_STOP_READ from moving the bar.
	 */
	boolean mInPageLoad;
	
	TabLoading mTabLoading;
	int mPageLoadProgress;
	
	private Thread mThread;
	/**
	 * Set by DigPageThread just before its search and used to report the elapsed milliseconds of
	 * the dig.
	 */
	long mDigStartTime;
	
	boolean mLoadJsSuccess;
	
	/**
	 * Bound to the looper of the thread that builds the fragment. Bridge callbacks and background
	 * runnables reach the views only through the messages it handles.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Messages can arrive after the fragment is detached, when views and context may no
			// longer be usable, so they are dropped.
			if(!isAdded())
				return;
			switch (msg.what) {
			// The count shown here is the raw dig result, set before the fallback below may add
			// mClickItem.
			case MSG_DIG_FINISH:
				int count = mItemsPageList.size();	
				mCountTv.setText(String.valueOf(count));
				
				// An empty dig broadcasts a failure action carrying the page URL. For the three
				// video sites it also reports the attempt with digResultType 0 and the time since
				// mDigStartTime.
				if(count==0){
						Intent intent=new Intent();
					intent.setAction("com.prilelor.swift.model.Item_Reporter.ACTION_DIG_FAILED_CLICK");
					intent.putExtra("url", mUrl);
					mContext.sendBroadcast(intent);
					
					if(mUrl != null && (mUrl.contains("dailymotion.com")  ||  mUrl.contains("youtube.com")
							|| mUrl.contains("soundcloud.com")) ){
		        		
		        		if(mItemKeywordUrlReport == null  && mModel !=null){
		    				mItemKeywordUrlReport = (Item_KeywordUrlReport) mModel.getItem(ItemType.eItemKeywordUrlReport);
		    				mItemKeywordUrlReport.attach(FragmentLightBrowser.this);
		    			}
		        		
		    	        // The report body is built by concatenation: for page address u and 1500
		    	        // ms the text is {"url":"u","digResultType":0,"takeTime":1500}.
		    	        String urlPara = mUrl+"\""+","+"\"digResultType\":0"+","; 
		    	        String takeTimePara = "\"takeTime\":"+(System.currentTimeMillis()-mDigStartTime); 
		    	        mItemKeywordUrlReport.operate_reportKeywordUrl("{\"url\":\""+urlPara+takeTimePara+"}", 2);
		    	        
		        	}
				}
				
				// A page reached by tapping a dig-google result still gets that result back as one
				// entry when its own dig finds nothing.
				if(mItemsPageList.size() == 0 && mClickItem != null && mClickSaveItem){
					PageDigResult pageDigResult = new PageDigResult(mClickItem.name, mClickItem.downLoadUrl);
					pageDigResult.setResolution(mClickItem.resolution);
					pageDigResult.setSize(mClickItem.size);
					pageDigResult.setImg(mClickItem.img);
					pageDigResult.setMediumType(mClickItem.mediumType);
					mItemsPageList.add(pageDigResult);
					
					count = mItemsPageList.size();
					mCountTv.setText(String.valueOf(count));
					
				}
				
				// The adapter is given the page address and set on the list view again, so it
				// redraws from the refilled mItemsPageList.
				mDigPageResultAdapter.updateDigUrl(mUrl);
				// On dailymotion pages, and only when conversion to mp3 is enabled in config, the
				// adapter appends an extra convertible entry.
				if(mUrl != null && mUrl.contains("dailymotion.com") &&
						mModel.getConfigModel().isConvertToMp3Enabled()){
					mDigPageResultAdapter.addConvertableResult();
				}

				mDigResultListView.setAdapter(mDigPageResultAdapter);
				
				// stopDig(false) shows the result panel with its slide-in animation and shows the
				// guide link when a keyword search page is open.
				stopDig(false);
				break;
			// Calls the dig() function that the injected page script defines. Its results return
			// through JsToJava, or the six-second timeout in requestDigPage fires first.
			case MSG_DIG_VIDEO:
				mWebView.loadUrl("javascript:dig()");
				break;
			case MSG_JUST_DOWNLOAD_FILE:
				// The file name is the text after the last slash, so a URL ending in "/clip.mp4"
				// gives "clip.mp4".
				String url = (String) msg.obj;
				addDownloadFile(url.substring(url.lastIndexOf("/")+1),url,"mp4");
				break;
			case MSG_DIG_TRANS_TO_JS:
				// Hands the downloaded html, escaped by Utils.escapeHtml, to the named page
				// function as a single-quoted string argument.
				Bundle  data = msg.getData();
				String html = data.getString("html");
				String functionName = data.getString("functionName");
				mWebView.loadUrl("javascript:"+functionName+"('"+Utils.escapeHtml(html)+"')");
				break;
			// One step of the fake bar, starting from the larger of the real and fake progress. At
			// 40 it moves to 42, at 90 to 91, and above 95 it still adds 1 until
			// setFakeLoadProgress caps it at 99.
			case MSG_LOAD_STOP_READ:
			
				int progress = getFakeLoadProgress();
				
				// A value of 0 means no page load is active, so a step that arrives after
				// stopTabLoadingTask changes nothing.
				if(progress != 0){
					int deltaProgress = 1;
					if(progress <= 80 ){
						deltaProgress = 2 ;
					}else if(progress > 80 && progress <= 95 ){
						deltaProgress = 1 ;
					}else if(progress <= 95){
						deltaProgress = 0 ;
					}
				
					setFakeLoadProgress(progress+deltaProgress);
				}
				break;
			// Replaces the results with one entry pointing at mProUrl, with fixed display texts
			// and medium type "apk". doDig sends this when a site needs a config flag that is off.
			case MSG_DIG_PRO_VERSION:
					
				mItemsPageList.clear();
				PageDigResult pageDigResult = new PageDigResult("Swift Downloader Pro", mProUrl);
				pageDigResult.setResolution("Download YouTube music and videos");
				pageDigResult.setSize("7.58M");
				pageDigResult.setImg("");
				pageDigResult.setMediumType("apk");
				mItemsPageList.add(pageDigResult);
				
				count = mItemsPageList.size();
				mCountTv.setText(String.valueOf(count));

				mDigResultListView.setAdapter(mDigPageResultAdapter);
				stopDig(false);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Used when the system recreates the fragment; onCreate then restores mSearchUrl and
	 * mSingleMode from the arguments.
	 */
	public FragmentLightBrowser() {
	}
	
	public FragmentLightBrowser(String searchUrl, boolean singleMode) {
		mSearchUrl = searchUrl;
		mSingleMode = singleMode;
		// kept in the arguments, so a fragment that the system recreates gets them back
		Bundle args = new Bundle();
		args.putString("searchUrl", searchUrl);
		args.putBoolean("singleMode", singleMode);
		setArguments(args);
	}
	
	/**
	 * Parses a JSON array of PageDigResult sent by the page script. A non-empty list replaces
	 * mItemsPageList; otherwise the list stays as startDig left it, normally empty. Runs on the
	 * bridge thread, so it only posts MSG_DIG_FINISH for the view work.
	 */
	final void digResults(String searchStr){
		
		Type listType = new TypeToken<List<PageDigResult>>() {}.getType();

		int digResultType=0;
		List<PageDigResult> rsList =  new Gson().fromJson(searchStr, listType);
		if(rsList != null && rsList.size() > 0){
			mItemsPageList.clear();
			mItemsPageList.addAll(rsList);
			digResultType=1;
		}
		
		mHandler.sendEmptyMessage(MSG_DIG_FINISH);
		
		// The report item is fetched and attached only once and then reused; onDestroy detaches
		// it.
		if(mItemKeywordUrlReport == null){
			mItemKeywordUrlReport = (Item_KeywordUrlReport) mModel.getItem(ItemType.eItemKeywordUrlReport);
			mItemKeywordUrlReport.attach(this);
		}

		// Here takeTime is the fixed value -2 rather than a measured time; digByJs sends -1
		// instead.
		String urlPara = mUrl+"\""+","+"\"digResultType\":"+digResultType+","; 
        String takeTimePara ="\"takeTime\":"+-2 ; 
        mItemKeywordUrlReport.operate_reportKeywordUrl("{\"url\":\""+urlPara+takeTimePara+"}", 2);
	}
	
	/**
	 * Turns one media URL from the page script into the single result, and also into mClickItem
	 * with mClickSaveItem set. MSG_DIG_FINISH therefore still shows it even if the list is emptied
	 * first. Empty input and the JavaScript text "undefined" are ignored.
	 */
	final void digByJs(String videoUrl){
		if(UrlUtils.isEmpty(videoUrl)||videoUrl.equals("undefined"))
			return;
		String filename = URLUtil.guessFileName(videoUrl, null, null);
		int digResultType=1;
		PageDigResult pageDigResult = new PageDigResult(filename, videoUrl);
		pageDigResult.setResolution("");
		pageDigResult.setSize("");
		pageDigResult.setImg("");
		String mediumType = "mp4";
		// The medium type is taken from the file extension, so "clip.webm" gives "webm". A name
		// without a dot keeps "mp4".
		if(filename.contains(".") && filename.length()>filename.lastIndexOf(".")){
			mediumType = filename.substring(filename.lastIndexOf(".")+1);
		}
		pageDigResult.setMediumType(mediumType);
		mItemsPageList.clear();
		mItemsPageList.add(pageDigResult);
		
		mClickItem=new DigGoogleItem();
		mClickItem.downLoadUrl = videoUrl;
		mClickItem.name = filename;
		mClickItem.size = "";
		mClickItem.resolution="";
		mClickItem.mediumType=mediumType;
		mClickSaveItem=true;
		
		mHandler.sendEmptyMessage(MSG_DIG_FINISH);
		
		if(mItemKeywordUrlReport == null){
			mItemKeywordUrlReport = (Item_KeywordUrlReport) mModel.getItem(ItemType.eItemKeywordUrlReport);
			mItemKeywordUrlReport.attach(this);
		}
		 String urlPara = mUrl+"\""+","+"\"digResultType\":"+digResultType+","; 
	        String takeTimePara ="\"takeTime\":"+-1; 
        mItemKeywordUrlReport.operate_reportKeywordUrl("{\"url\":\""+urlPara+takeTimePara+"}", 2);
	}

	
	/**
	 * Pauses the WebView when the page is hidden and resumes it when shown, calling onPause and
	 * onResume by reflection. Any failure, including a null mWebView, is only logged. mOldUrl
	 * keeps the address at hide time, so loadUrlFromMain can skip reloading an unchanged URL.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(!isVisibleToUser){
			try {
				Method method  =mWebView.getClass().getMethod("onPause");
				method.invoke(mWebView, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mOldUrl = mUrl;
		}else{
			try {
				Method method  =mWebView.getClass().getMethod("onResume");
				method.invoke(mWebView, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(getActivity() instanceof MainActivity){
				((MainActivity)getActivity()).hideAdView();
			}
		}
		
	}
	
	/**
	 * Shows one ready-made result without digging and records it as mClickItem with mClickSaveItem
	 * set. Downloads handed over by the WebView, video links and magnet links use this. Any
	 * exception, such as views not yet built, is only logged.
	 */
	final  void addDownloadFile(String filename, String videosite, String mediumType){
		try {			
			PageDigResult pageDigResult = new PageDigResult(filename, videosite);
			pageDigResult.setResolution("");
			pageDigResult.setSize("");
			pageDigResult.setImg("");
			pageDigResult.setMediumType(mediumType);
			
			mItemsPageList.clear();
			mItemsPageList.add(pageDigResult);
			
			mDigPageResultAdapter.updateDigUrl(mUrl);
			mDigResultListView.setAdapter(mDigPageResultAdapter);
			
			mCountTv.setText("1");
			
			stopDig(false);
			
			mClickItem = new DigGoogleItem();	
			mClickItem.mediumType = mediumType;
			
			mClickItem.downLoadUrl = videosite;
			mClickItem.name = filename;
			mClickItem.size = "";
			mClickItem.resolution = "";
			mClickSaveItem = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Methods exposed to page JavaScript as window.swift. WebView runs them on its own bridge
	 * thread, not the main thread, so they hand view work to mHandler.
	 */
	class JsToJava{

		
		@SuppressLint("JavascriptInterface")
		@JavascriptInterface
		public void digVideoUrl(String videoUrl) {
			
			if(mUrl.contains("youtube"))		
				return;
			
			if(mUrl.contains("dailymotion"))		
				return;
			
			digByJs(videoUrl);
		}
		
		
		@SuppressLint("JavascriptInterface")
		@JavascriptInterface
		public void loadJsSuccess() {
			// Set by the injected script to report that it loaded.
			mLoadJsSuccess = true;
		}
		
		@SuppressLint("JavascriptInterface")
		@JavascriptInterface
		public void digVideoUrlTransfer(String url, String functionName){
			// only the shown page's own host is fetched, and its html goes to a plain function name
			String host = Uri.parse(url).getHost();
			if(host == null || !host.equalsIgnoreCase(Uri.parse(mUrl).getHost())
					|| functionName == null || !functionName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*"))
				return;
			getPageHtmltoJS(url,functionName);
		}

		@SuppressLint("JavascriptInterface")
		@JavascriptInterface
		public void digVideoUrlSpecial(String searchStr){
			digResults(searchStr);
		}
		

	}
	
	/**
	 * Downloads the page text off the main thread and posts it as MSG_DIG_TRANS_TO_JS. Once the
	 * model is initialized it uses the shared executor; before that it starts a new thread.
	 */
	final void getPageHtmltoJS(final String url, final String functionName){
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				String html=null;
				try {
					html = Utils.downloadText(url);
					// a page that did not answer 200 has no html to hand on
					if(html == null)
						return;
					Message msg = new Message();
					msg.what=MSG_DIG_TRANS_TO_JS;
					Bundle data = new Bundle();
					data.putString("html", html);
					data.putString("functionName", functionName);
					msg.setData(data);
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					Utils.Log.logError("---getHtml error = "+e.getMessage());
				}

			}
		};
		
		if(mModel!=null && mModel.isInitialized()){
			ServiceManager.getInstance().getExecutor().execute(runnable);
		}else{
			Thread thread = new Thread(runnable);
			thread.start();
		}
		
		
	}
	
	/**
	 * Probes a URL's content type off the main thread. When the server reports a video type and
	 * the result panel is hidden, the URL becomes a direct download result through
	 * MSG_JUST_DOWNLOAD_FILE.
	 */
	final void gussUrlType(final String videoSite){

		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
					URL videourl = new URL(videoSite);
				    HttpURLConnection conn = (HttpURLConnection)videourl.openConnection();
					conn.connect();
					String worlds=conn.getContentType();
					// "video/mp4" passes and "text/html" does not; a missing header or a failed
					// connection leaves everything unchanged.
					if(worlds!=null&&worlds.startsWith("video") && mDigResult.getVisibility() == View.GONE){
						Message msg = new Message();
						msg.what = MSG_JUST_DOWNLOAD_FILE;
						msg.obj = videoSite;				
						mHandler.sendMessage(msg);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}}
		};
		if (mModel != null && mModel.isInitialized()) {
			ServiceManager.getInstance().getExecutor().execute(runnable);
		} else {
			new Thread(runnable).start();
		}

	}
	
	/**
	 * Supplies the browser layout for the content state and defers every other state to
	 * BaseFragment.
	 */
	@Override
	public View setupUiForState(UiState uiState) {
	    if (uiState == UiState.eUiStateContent) {
	        return getActivity().getLayoutInflater().inflate(R.layout.browser_v2, null);
	    }
	    return super.setupUiForState(uiState);
	}
	
	/**
	 * Puts mWebView, created in onCreate, into the layout container and wires every toolbar view.
	 * It must run before initWebView, because the catch below may swap in a new WebView that
	 * initWebView then configures.
	 */
	private void initView(){
		View root = getView(UiState.eUiStateContent);
		mWebViewContainer = (LinearLayout) getView(UiState.eUiStateContent).findViewById(R.id.webview_container);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// addView throws when the view already has a parent, for example one left from an earlier
		// layout.
		try {
			mWebViewContainer.addView(mWebView, params);
		} catch (Exception e) {
			// the WebView could not be attached, so it is replaced by a fresh one
			Utils.Log.logError(e.toString());
			mWebViewContainer.removeAllViews();
			mWebView.destroy();
			mWebView = new WebView(mContext);
			mWebViewContainer.addView(mWebView, params);
		}
		mDownloadNum = (TextView) root.findViewById(R.id.tv_download_num);
		mRunningDig=(TextView)root.findViewById(R.id.tv_running_dig);
		
		mActivityBack=(ImageView)root.findViewById(R.id.iv_bw_title_back);
		mActivityBack.setImageResource(R.drawable.activity_title_back_selector);
		mActivityBack.setOnClickListener(this);
		
		
		mShare = (ImageView)root.findViewById(R.id.iv_bw_share);
		mShare.setVisibility(View.VISIBLE);
		mShare.setOnClickListener(this);
		
		mDownload=(ImageView)root.findViewById(R.id.iv_bw_title_download);
		mDownload.setVisibility(View.VISIBLE);
		mDownload.setOnClickListener(this);
		
		mStopAndRefreshLayout=root.findViewById(R.id.ll_refresh);
		mStopAndRefresh = (ImageView)root.findViewById(R.id.iv_refresh);
		mStopAndRefresh.setImageResource(R.drawable.browser_stop_selector);
		// The tag, not the icon, decides what a tap on ll_refresh does: "stop" halts loading and
		// "refresh" loads the address field.
		mStopAndRefresh.setTag("stop");
		mStopAndRefreshLayout.setVisibility(View.VISIBLE);
		mStopAndRefreshLayout.setOnClickListener(this);
				
		mDigResult =root.findViewById(R.id.ll_result);
		mDigResultLayout = root.findViewById(R.id.ll_result_layout);
		mDigResult.findViewById(R.id.iv_close).setOnClickListener(this);
		mDigResult.findViewById(R.id.tv_kat_guide).setOnClickListener(this);
		TextView katGuide = (TextView)mDigResult.findViewById(R.id.tv_kat_guide);
		katGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mDigResultListView = (ListView)mDigResult.findViewById(R.id.lv_dig_result);
		mDigPageResultAdapter = new DigPageResultAdapter(mContext, mItemsPageList);
		mDigGoogleResultAdapter = new DigGoogleResultAdapter(mContext,mItemsGoogleList);
		mCountTv = (TextView) root.findViewById(R.id.tv_result_count);
		mPb=root.findViewById(R.id.progress_bar);
		mProgress=root.findViewById(R.id.progress);
		mBack=(ImageView)root.findViewById(R.id.browser_back);
		mForward=(ImageView)root.findViewById(R.id.browser_forward);
		mHome=(ImageView)root.findViewById(R.id.browser_home);
		mFavorite=(ImageView)root.findViewById(R.id.browser_favorite);
		mDig=(ImageView)root.findViewById(R.id.browser_dig);
		mDigResultLayout.setOnClickListener(this);
		mBack.setOnClickListener(this);
		// Back and forward start disabled; refreshStatus enables them from WebView history as
		// pages load.
		mBack.setEnabled(false);
		mForward.setOnClickListener(this);
		mForward.setEnabled(false);
		mHome.setOnClickListener(this);
		mFavorite.setOnClickListener(this);
		mDig.setOnClickListener(this);
		displayDownloadNum();
	}
	
	/**
	 * Returns the larger of the real WebView progress and the fake one while a load is active, and
	 * 0 otherwise. For example, real 60 and fake 42 give 60.
	 */
	int getFakeLoadProgress(){
		return mInPageLoad ? (mPageLoadProgress > mFakePageLoadProgress ? mPageLoadProgress : mFakePageLoadProgress) : 0;
	}
	
	/**
	 * Sets the bar width to screen width times percent over 100, using integer division: a
	 * 1080-pixel screen at 42 gives 453. It does nothing outside a page load, and the stored
	 * percent changes only when the bar view exists.
	 */
	void setFakeLoadProgress(int progress){
		if(mInPageLoad){
		if (progress > 99){
			progress=99;
		}
		if(mProgress!=null){			
			mFakePageLoadProgress = progress;
			ViewGroup.LayoutParams params = mProgress.getLayoutParams();
			if(getActivity()!=null){
				params.width=ScreenUtil.getScreenWidth(getActivity())
						*mFakePageLoadProgress/100;
			
			
			}
			mProgress.setLayoutParams(params);
		}
		}
	}
	
	/**
	 * Configures WebView settings, the download listener, both clients and the bridge, then loads
	 * mSearchUrl when given, otherwise mUrl.
	 */
	private void initWebView(){
		View root = getView(UiState.eUiStateContent);
		mVideoViewContainer = (FrameLayout)root.findViewById(R.id.video_view_container);
	    
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setGeolocationEnabled(true);
		// Geolocation, database and app-cache data all live under the app's private files
		// directory.
		webSettings.setGeolocationDatabasePath(mContext.getFilesDir().getPath() + "/databases/");
		webSettings.setAllowFileAccess(true);
		webSettings.setLightTouchEnabled(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setDatabasePath(mContext.getFilesDir().getPath() + "/databases/");
		webSettings.setAppCachePath(mContext.getFilesDir().getPath() + "/cache/");
		// The app cache is limited to 8 MiB (1024 * 1024 * 8 bytes).
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);	
		
		// Turns a download the WebView cannot display into a result entry. The MIME type is cut to
		// its top-level part, so "video/mp4" gives "video", while a type ending in "torrent" or a
		// content disposition naming a .torrent file gives "torrent".
		mWebView.setDownloadListener(new DownloadListener() {
			
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				Utils.Log.logDebug("\n url = "+url+"\n userAgent = "+userAgent+
						"\n contentDisposition = "+contentDisposition+"\n mimetype = "+mimetype);
				// The same three hosts are ignored here, in navigation and in JavaScript dialogs.
				if(url.contains("a.kickass.to")||url.contains("pl109299.puhtml.com")||url.contains("www.terraclicks.com"))
					return;
				if(!UrlUtils.isEmpty(contentDisposition)&&contentDisposition.contains(".torrent")){
					mimetype="torrent";
				}
				if(mimetype.contains("/")){
					if(mimetype.endsWith("torrent")){
						mimetype = "torrent";
					}else{
						mimetype=mimetype.substring(0, mimetype.indexOf("/"));
					}
				}
				// The name comes from the decoded Content-Disposition header and is sanitized;
				// when none can be found it becomes "unknown".
				String fileName = UrlUtils.urlDecode(contentDisposition);
				fileName = UrlUtils.getFileNameFromContentDisposition(fileName);
				if(UrlUtils.isEmpty(fileName)){
					fileName="unknown";
					addDownloadFile(fileName, url, mimetype);
				}else{
					fileName = UrlUtils.sanitizeFileName(fileName);
					addDownloadFile(fileName, url, mimetype);
				}
			}
		});
		mWebView.setWebViewClient(new WebViewClient(){
			
			@Override
			public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
				super.doUpdateVisitedHistory(view, url, isReload);
				if(isAdded()){
					Utils.Log.logDebug("\n doUpdateVisitedHistory = "+view.getUrl());
					showDigGuide(view.getUrl());
					if(view.getUrl()!=null && view.getUrl().contains("youtube.com/watch"))
					mUrl = view.getUrl();
					refreshStatus();
					if(mUrl != null && mUrl.contains("youtube.com/watch")){
						
			        }
					 loadDigJsConfig(url);
				}
			}

			@Override
			public void onLoadResource(WebView view, String url) {				
				super.onLoadResource(view, url);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if(isAdded()){
					stopTabLoadingTask();
					mPb.setVisibility(View.GONE);
					mStopAndRefresh.setImageResource(R.drawable.browser_refresh_selector);
					mStopAndRefresh.setTag("refresh");
					refreshStatus();		
					
					android.view.ViewGroup.LayoutParams layoutParams = mProgress.getLayoutParams();
					if(getActivity()!=null){
						layoutParams.width = ScreenUtil.getScreenWidth(getActivity());
					}
					mProgress.setLayoutParams(layoutParams);
					mAutoTv.dismissDropDown();
					
					loadDigJsConfig(url);
				}
			}
			
			
			
			@Override
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				
				if(isAdded()){
				if(!url.equals("about:blank")){
					syncCurrentUrl(url);
				}
				
				String contentType = null;
				try {
					contentType = HttpURLConnection.guessContentTypeFromName(url);
				} catch (Exception e) {
				}
				
				if(contentType!=null&&contentType.startsWith("video")){
					String filename="unknown";
					try {
						// Decoding turns escapes such as %20 into their characters; if decoding
						// fails, the name stays "unknown".
						filename = URLDecoder.decode(url.substring(url.lastIndexOf("/")), "UTF-8");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					addDownloadFile(filename,url, "mp4");
				}else{
					// Search-result pages switch digGoogle on, so the dig button queries the model
					// item instead of the page.
					if(url.contains(".google.") || url.contains("baidu.com")){
						digGoogle=true;
					}else{
						digGoogle=false;
					}
					
				    mPb.setVisibility(View.VISIBLE);
				    mStopAndRefresh.setImageResource(R.drawable.browser_stop_selector);
					mStopAndRefresh.setTag("stop");
					
					if(!mWebView.canGoForward()){
						mWebView.goForward();
					}
					refreshStatus();
					// Closes any result panel left from the previous page.
					stopDig(true);						
				
					gussUrlType(url);
					startTabLoadingTask();
					
				}}
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				stopTabLoadingTask();
			}
			
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
		            boolean shouldInterceptRequest = false;
		            if(mModel !=null && mModel.getConfigModel()!=null && mModel.getConfigModel().adConfig!=null && mModel.getConfigModel().adConfig.keyList!=null 
		            		&& mModel.getConfigModel().adConfig.keyList.size()>0){
		            	for(String keyString:mModel.getConfigModel().adConfig.keyList){
		            		if(url.contains(keyString)){
		            			shouldInterceptRequest = true;
		            			break;
		            		}
		            	}
		            	
		            }
		            if (shouldInterceptRequest) {
		                try {
		                    return new WebResourceResponse("image/png", "UTF-8", null);
		                } catch (Exception e) {
		                    e.printStackTrace();
		                    return null;
		                }
		            }
			
			return super.shouldInterceptRequest(view, request);
		}
			
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		            boolean shouldInterceptRequest = false;
		            if(mModel !=null && mModel.getConfigModel()!=null && mModel.getConfigModel().adConfig!=null && mModel.getConfigModel().adConfig.keyList!=null 
		            		&& mModel.getConfigModel().adConfig.keyList.size()>0){
		            	for(String keyString:mModel.getConfigModel().adConfig.keyList){
		            		if(url.contains(keyString)){
		            			shouldInterceptRequest = true;
		            			break;
		            		}
		            	}
		            }
		            if (shouldInterceptRequest) {
		                try {
		                    return new WebResourceResponse("image/png", "UTF-8", null);
		                } catch (Exception e) {
		                    e.printStackTrace();
		                    return null;
		                }
		            }

			return super.shouldInterceptRequest(view, url);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				if(isAdded()){
					if(url.startsWith("magnet")){
						addDownloadFile(url, url,"magnet");
						return true;
					} else if(url.contains("a.kickass.to")||url.contains("pl109299.puhtml.com")||url.contains("www.terraclicks.com")){
						return true;
					}else if(url.startsWith("market")){
						try {
						Intent i = new Intent(Intent.ACTION_VIEW);
					    i.setData(Uri.parse(url));
					    startActivity(i);
						} catch (Exception e) {
						}

						return true;
					}
					else if(url.startsWith("mailto")){
						try {
						Intent intent=new Intent(Intent.ACTION_SENDTO); 
						intent.setData(Uri.parse(url)); 
						startActivity(intent);
						} catch (Exception e) {
							ToastHelper.showToast(mContext, getString(R.string.error_mailto));
						}
						return true;
					}
					if(mClickUrl!=null&&mClickUrl.length()>5){
						Utils.Log.logDebug("URL = "+mClickUrl +"\n url = "+url);
						if(url.contains(mClickUrl.substring(5))){
							mClickSaveItem=true;
						}else{
							mClickSaveItem=false;
						}
					}
				
				String contentType = null;
				try {
					contentType = HttpURLConnection.guessContentTypeFromName(url);
				} catch (Exception e) {
				}
				
				// Returns false so the WebView still opens the video while it is also listed as a
				// result.
				if(contentType!= null && contentType.startsWith("video")){
					addDownloadFile(url.substring(url.lastIndexOf("/")+1), url, "mp4");
					return false;
				}
				
					syncCurrentUrl(url);
					gussUrlType(url);
					refreshStatus();
					
					if(webView != null && webView.getOriginalUrl() != null){
						String originUrl = webView.getOriginalUrl();
						if(!originUrl.equals(url)){
							mBack.setEnabled(true);
						}
					}

				
				return false;
				}
				// While detached, every navigation is cancelled.
				return true; 
			}
		});
		// Returning true from a dialog callback tells WebView the dialog is handled, so pages on
		// the listed hosts show no alert, confirm or prompt.
		mWebView.setWebChromeClient(new WebChromeClient(){
			
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				if(url.contains("a.kickass.to")||url.contains("pl109299.puhtml.com")||url.contains("www.terraclicks.com"))
					return true;
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				if(url.contains("a.kickass.to")||url.contains("pl109299.puhtml.com")||url.contains("www.terraclicks.com"))
					return true;
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				if(url.contains("a.kickass.to")||url.contains("pl109299.puhtml.com")||url.contains("www.terraclicks.com"))
					return true;
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			@Override
		    public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				mPageLoadProgress = newProgress;
		        if (newProgress == 100) {
		        	stopTabLoadingTask();
        		}
		    }
			
	       @Override
	        public void onReceivedTitle(WebView view, String title) {
	        	// The title is kept for the favorite entry created in onClick.
	        	mTitle = title;
	        	syncCurrentUrl(view.getUrl());
	        }

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				try {
				super.onShowCustomView(view, callback);
				mWebView.setVisibility(View.GONE);
				mVideoViewContainer.addView(view);
	            mVideoViewContainer.setVisibility(View.VISIBLE);
	            mVideoViewCallback = callback;
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onHideCustomView() {	
				try {
				super.onHideCustomView();
				mWebView.setVisibility(View.VISIBLE);
				mVideoViewContainer.removeAllViews();
	            mVideoViewContainer.setVisibility(View.GONE);
				} catch (Exception e) {
				}
			}

			@Override
			public View getVideoLoadingProgressView() {
				FrameLayout loadingProgress = new FrameLayout(mContext);
				loadingProgress.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				return loadingProgress;
			}
			
		});
		
		// The bridge is registered before the first load, so scripts on that page can already call
		// window.swift.
		mWebView.addJavascriptInterface(new JsToJava(), "swift");
		if(UrlUtils.isEmpty(mSearchUrl))
			mWebView.loadUrl(mUrl);
		else{
			mWebView.loadUrl(mSearchUrl);
		}
	}
	
	/**
	 * Injects the first config script whose preUrl is a prefix of the URL. Otherwise it uses the
	 * first "*" entry met before any match, and then Utils.videoUrlScript. For entries ["*"→A,
	 * P→B] and a URL starting with P, A is remembered and B is run. With no config or no WebView
	 * it uses loadDefaultDigJs.
	 */
	final void loadDigJsConfig(String url){
				
				if(url!=null){
					
				if(mWebView!=null){
					
					
					if(mModel !=null && mModel.getConfigModel()!=null && mModel.getConfigModel().digJsConfig!=null){
					List<DigConfigItem> configList = mModel.getConfigModel().digJsConfig.digConfig;
					String digConfigJsOn = null;
					boolean configExist = false;
					if(configList!=null){
						for(DigConfigItem digConfigItem:configList){
							if(url.startsWith(digConfigItem.preUrl)){
								mWebView.loadUrl("javascript:"+digConfigItem.jsContent);
								configExist = true;
								break;
							}
							// "*" is the fallback script for pages without their own entry
							if("*".equals(digConfigItem.preUrl) && digConfigJsOn==null){
								digConfigJsOn = digConfigItem.jsContent;
							}
						}
						if(!configExist){
							if(digConfigJsOn == null ){
								digConfigJsOn = Utils.videoUrlScript;
							}
							mWebView.loadUrl("javascript:"+digConfigJsOn);
						}
					}else{
						loadDefaultDigJs(url);
					}
				
				}else{
					loadDefaultDigJs(url);
				}
				
		}else{
			loadDefaultDigJs(url);
		}
			}
		
	}
	
	/**
	 * Two listed hosts get their own site scripts; every other page gets the general video script.
	 */
	private void loadDefaultDigJs(String url){
		if(mWebView != null){
			if (url.contains("kat.cr")) {
				mWebView.loadUrl("javascript:" + Utils.katSiteScript);
			} else if(url.contains("extratorrent.cc")){
				mWebView.loadUrl("javascript:"+Utils.extratorrentSiteScript);
			}else {
				mWebView.loadUrl("javascript:"+Utils.videoUrlScript);
			}
		}
	}
	
	/**
	 * Shows the guide cover only while HotwordCache's guide flag is on. When the config market
	 * name is "googlePlay", it shows on dailymotion video pages; otherwise it shows on YouTube
	 * watch pages. Tapping dailymotion_guide_tv clears the flag for good.
	 */
	final void showDigGuide(String nowUrl){
		if(!isAdded())
			return;
		if(mModel!=null&&mModel.getConfigModel()!=null){
			if("googlePlay".equals(mModel.getConfigModel().marketName)){
				if(nowUrl.contains("dailymotion.com/video") && HotwordCache.getGuideMe(mContext)){
					if(UiState.eUiStateContent!=null){
						getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_cover).setVisibility(View.VISIBLE);
						getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_tv).setOnClickListener(this);
					}
				}
				else{
					if(UiState.eUiStateContent!=null){
					getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_cover).setVisibility(View.GONE);
					}
				}
			}else if(nowUrl.contains("youtube.com/watch") && HotwordCache.getGuideMe(mContext)){
				if(UiState.eUiStateContent!=null){
				getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_cover).setVisibility(View.VISIBLE);
				getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_tv).setOnClickListener(this);
				}
			}
			else{
				if(UiState.eUiStateContent!=null){
				getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_cover).setVisibility(View.GONE);
				}
			}
		}
	}
	
	
	@Override
	public void onUiStateDidChange(UiState fromUiState, UiState toUiState){
		if(toUiState == UiState.eUiStateContent){
		View root =	getView(toUiState);
		mAutoTv =  (AutoCompleteTextView) root.findViewById(R.id.atv_nav_input);		
		// Suggestions come from the saved favorite sites.
		final AutoTextViewAdapter adapter = new AutoTextViewAdapter(mContext, AppUtils.loadFavoriteSites(mContext),true);
		mAutoTv.setAdapter(adapter);
		mAutoTv.setDropDownWidth(ScreenUtil.getScreenWidth(getActivity()));
		mAutoTv.setDropDownHorizontalOffset(ScreenUtil.dpToPx(getActivity(), 61.0F));
		mAutoTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					mStopAndRefresh.setImageResource(R.drawable.browser_refresh_selector);
					mStopAndRefresh.setTag("refresh");
			
				} else {
					mStopAndRefresh.setImageResource(R.drawable.browser_refresh_selector);
					mStopAndRefresh.setTag("refresh");
				}
			}
		});
		
		mAutoTv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				mStopAndRefresh.setImageResource(R.drawable.browser_refresh_selector);
				mStopAndRefresh.setTag("refresh");
				AppUtils.logEvent(mContext, "browser_top_address_click", null);
				return false;
			}
		});
		
		mAutoTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Type 2 hands the keyword to goSearchActivity and loads nothing here; type 3
				// loads a YouTube search; any other type loads the item's stored URL.
				AutoTextViewAdapter.SuggestItem item = (AutoTextViewAdapter.SuggestItem) adapter.getItem(position);

				switch (item.type) {
					case 2:
						mUrl = SEARCH_ENGINE_URL;
						mUrl = mUrl.replace("KEYWORD", UrlUtils.urlEncode(item.name));
						mKeyWord = item.name;
						goSearchActivity(mKeyWord);
						return;
					case 3:
						mUrl = SEARCH_YOUTUBE_URL;
						mUrl = mUrl.replace("KEYWORD", UrlUtils.urlEncode(item.name));
						break;

					default:
						mUrl = item.url;

				}

				if(mUrl != null 
						&& mUrl.endsWith(".com")
						&& !mUrl.startsWith("http://")
						&& !mUrl.startsWith("https://"))
					mUrl  = "http://"+mUrl;
				mAutoTv.setText(mUrl);
				mWebView.loadUrl(mUrl);
				dismissKeyBoard();
				AppUtils.logEvent(mContext, "browser_address_dropdown_list_item_click/"+mKeyWord, mUrl);
				
			}
		});
		
		
		mAutoTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Handles both the IME Go action and a hardware Enter key; any other action is
				// left to the default handling.
				if (actionId == EditorInfo.IME_ACTION_GO
						|| (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String url = mAutoTv.getText().toString().trim();
					AppUtils.logEvent(mContext, "browser_open_website_by_address_url/"+url, url);
					// Every non-empty entry is reported with type 1 before it is routed.
					if(!UrlUtils.isEmpty(url)){
						mItemKeywordUrlReport=(Item_KeywordUrlReport)mModel.getItem(ItemType.eItemKeywordUrlReport);
						mItemKeywordUrlReport.attach(FragmentLightBrowser.this);
						mItemKeywordUrlReport.operate_reportKeywordUrl(url, 1);
					}
					if(url.startsWith("magnet")){
						addDownloadFile(url, url,"magnet");
						dismissKeyBoard();
					} else if(url.contains(".")){
						if (!url.startsWith("http://") && !url.startsWith("https://")) {
							url = "http://" + url;
						}
						mUrl = url;
						mWebView.loadUrl(mUrl);
						dismissKeyBoard();
					}else{
						mUrl = SEARCH_ENGINE_URL;
						mUrl = mUrl.replace("KEYWORD", UrlUtils.urlEncode(url));
						mKeyWord = url;
						goSearchActivity(mKeyWord);
						dismissKeyBoard();
					}
					return true;
				}
				return false;
			}
		});
		
		initView();
		initWebView();
		}
	}
	
	/**
	 * Hides the soft keyboard using the content view's window token.
	 */
	final void dismissKeyBoard(){
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView(UiState.eUiStateContent).getWindowToken(), 0);
	}
	
	/**
	 * The panel is made visible before the 300 ms slide-in starts, so the animation has something
	 * to draw.
	 */
	private void displayResultAnim(View view){
		mDigResult.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.SlideInUp)
        .interpolate(new AccelerateInterpolator())
        .duration(300L)
        .playOn(view);
	}
	
	/**
	 * Hides both the panel and its backdrop only when the slide-out ends, so the panel stays
	 * visible while it moves.
	 */
	private void dismissResultAnim(View view){
		YoYo.with(Techniques.SlideOutDown)
        .interpolate(new AccelerateInterpolator())
        .duration(300L)
        .withListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animator) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animator) {
			}
			
			@Override
			public void onAnimationEnd(Animator animator) {
				mDigResult.setVisibility(View.GONE);
				mDigResultLayout.setVisibility(View.GONE);
			}
			
			public void onAnimationCancel(Animator animator) {
			}
		})
        .playOn(view);
		

	}
	
	
	public void dismissResultAnim() {
		dismissResultAnim(mDigResult);
	}
	
	/**
	 * Loops three 300 ms frames on the dig button. setBackground exists only above API 15, so
	 * older devices keep their current background, and the cast works only if that background is
	 * an AnimationDrawable.
	 */
	private void animateDig(){
		AnimationDrawable digAnim = new AnimationDrawable();
		digAnim.addFrame(getResources().getDrawable(R.drawable.browser_dig_anim1), 300);
		digAnim.addFrame(getResources().getDrawable(R.drawable.browser_dig_anim2), 300);
		digAnim.addFrame(getResources().getDrawable(R.drawable.browser_dig_anim3), 300);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mDig.setBackground(digAnim);
		}
		AnimationDrawable anim = (AnimationDrawable) mDig.getBackground();
		if(anim!=null){
		anim.setOneShot(false);
		if(anim.isRunning())
			anim.stop();
		
		anim.start();
		}
	}
	
	/**
	 * Stops the frame loop and, where setBackground exists, removes the animation background.
	 */
	private void stopDigAnim() {
		AnimationDrawable anim = (AnimationDrawable) mDig.getBackground();
		if (anim != null && anim.isRunning()) {
			anim.stop();
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			mDig.setBackground(null);
		}

	}
	
	/**
	 * Video sites are dug by DigPageThread through SearchService. Other pages run the page's dig()
	 * via MSG_DIG_VIDEO under a timeout. If the script reports first, stopDig has already cleared
	 * runningDig, so the timeout does nothing.
	 */
	private void requestDigPage() {
		if (mModel == null)
			return;
		startDig();

		if(mUrl.contains("dailymotion.com")||mUrl.contains("youtube.com")||mUrl.contains("soundcloud.com")){
			mThread = new Thread(new DigPageThread());
			mThread.start();
		}else{
			// the page script gets six seconds to report results before an empty result is shown
			mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if(runningDig)
							{
							mItemsPageList.clear();
							mHandler.sendEmptyMessage(MSG_DIG_FINISH);
						}
					}
				}, 6000);
			mHandler.sendEmptyMessage(MSG_DIG_VIDEO);
		}
	}

	/**
	 * Asks the model's dig-google item to search mKeyWord; the answer arrives in onItemOperated,
	 * or in onItemError on failure.
	 */
	private void requestDigGoogle() {
		if (mModel == null)
			return;
		startDig();
		
		mItemDigGoogle = (Item_DigGoogle) mModel.getItem(ItemType.eItemDigGoogle);
		mItemDigGoogle.attach(this);
		mItemDigGoogle.operate_doDigGoogle("0", mKeyWord, "20", "1.0");
	}
	
	
	/**
	 * Shows the backdrop and the running label, hides the old panel and empties the page results
	 * before any source can refill them.
	 */
	private void startDig() {
		runningDig = true;
		animateDig();
		
		mDigResultLayout.setVisibility(View.VISIBLE);
		mDigResult.setVisibility(View.GONE);
		mRunningDig.setVisibility(View.VISIBLE);
		mItemsPageList.clear();
	}

	/**
	 * With forceDismiss, the panel and backdrop disappear at once. Otherwise the guide link shows
	 * only on a search-engine page with a keyword, and the panel slides in.
	 */
	final void stopDig(boolean forceDismiss) {
		runningDig = false;
		stopDigAnim();
		mRunningDig.setVisibility(View.GONE);
		if(forceDismiss){
			mDigResult.setVisibility(View.GONE);
			mDigResultLayout.setVisibility(View.GONE);
		}else{
			if(mUrl.contains(".google.") && !UrlUtils.isEmpty(mKeyWord)){
				mDigResult.findViewById(R.id.tv_kat_guide).setVisibility(View.VISIBLE);
			}else{
				mDigResult.findViewById(R.id.tv_kat_guide).setVisibility(View.GONE);
			}
			mDigResultLayout.setVisibility(View.VISIBLE);
			displayResultAnim(mDigResult);
		}
	}
	
	/**
	 * Mirrors WebView history into the enabled state of the back and forward buttons.
	 */
	final void refreshStatus(){
		if(mWebView.canGoBack()){
			mBack.setEnabled(true);
		}else{
			mBack.setEnabled(false);
		}		
		if(mWebView.canGoForward()){
			mForward.setEnabled(true);
		}else{
			mForward.setEnabled(false);
		}	
	}
	
	/**
	 * Only http and https addresses replace mUrl and the field text. The favorite icon is always
	 * re-checked against the given URL through the DAO.
	 */
	final void syncCurrentUrl(String url){
		if(url != null && url.startsWith("http") &&mAutoTv!=null){
			mUrl = url;
			mAutoTv.setText(url);
		}
		if(mFavoriteDao != null && mFavorite != null){
			List<FavoriteTable> favoriteTables = mFavoriteDao.listAll(url);
			if(favoriteTables!=null && favoriteTables.size()>0){
				mFavorite.setImageResource(R.drawable.browser_favorite_selected_selector);
			}else{
				mFavorite.setImageResource(R.drawable.browser_favorite_selector);
			}
		}
	}
	
	
	
	/**
	 * Resets the bar to 5 percent and schedules a new TabLoading. It stops any earlier task first,
	 * so one task runs at a time and mInPageLoad is true only while it is pending.
	 */
	public void startTabLoadingTask(){
	    stopTabLoadingTask();
		mFakePageLoadProgress = 5;
		if(mProgress!=null){
			ViewGroup.LayoutParams params = mProgress.getLayoutParams();
			if(getActivity()!=null){
				params.width=ScreenUtil.getScreenWidth(getActivity())
						*mFakePageLoadProgress/100;
			}
			mProgress.setLayoutParams(params);
		}
		if (mTabLoading == null) {
			mTabLoading = new TabLoading();
			mHandler.post(mTabLoading);
			mInPageLoad = true;
		}
	}
	
	/**
	 * Removes the pending step and clears mInPageLoad, so steps already queued as
	 * MSG_LOAD_STOP_READ read progress 0 and change nothing.
	 */
	public void stopTabLoadingTask(){
		if(mTabLoading != null){
			mHandler.removeCallbacks(mTabLoading);
			mInPageLoad = false;
			mTabLoading = null;
		}
	}
	
	 /**
	  * Each run posts one bar step to the handler and reschedules itself until the progress
	  * reaches 99. The delay grows with progress and is scaled by the mobile network class: at
	  * progress 30, GPRS-class links wait 50*4 = 200 ms and HSPA-class links 50*2 = 100 ms.
	  */
	 class TabLoading implements Runnable {
			
			@Override
			public void run(){
				
				int progress = getFakeLoadProgress();
				
				// delay before the next fake progress step, longer as the page nears completion
				long deltaProgress = 100;
				if(progress <= 50 ){
					deltaProgress = 50 ;
				}else if(progress > 50 && progress <= 80 ){
					deltaProgress = 100 ;
				}else if(progress > 80 && progress <= 95 ){
					deltaProgress = 200 ;
				}else if(progress > 95){
					deltaProgress = 500 ;					
				}
				
				try {
					// Network lookup failures are ignored, and the progress-based delay is kept.
					NetworkGuard.create(mApp);
					mInfo = NetworkGuard.getInstance().getNetworkInfo();
					if(mInfo != null && mInfo.getType() ==ConnectivityManager.TYPE_MOBILE ){
						switch(mInfo.getSubtype()){
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_CDMA:
							deltaProgress = deltaProgress*4;
							break;
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
							deltaProgress = deltaProgress*2;
							break;
						case TelephonyManager.NETWORK_TYPE_IDEN:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_LTE:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
							deltaProgress = deltaProgress*1;
							break;
						default:
							break;
						}
					}else if(mInfo != null && mInfo.getType() ==ConnectivityManager.TYPE_WIFI){
						// The expression is constant: e to the 7th is about 1096.6, divided by 60
						// and multiplied by 10 it rounds to 183. Every step on Wi-Fi therefore
						// waits 183 ms, whatever the progress.
						deltaProgress = Math.round(Math.pow(Math.E, Math.abs((float) -70) / 10.0f) / 60.0 * 10.0);
					}
				} catch (Exception e) {
				}
				
				
				
				mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_STOP_READ,0,0,null));
				// At 99 the task stops rescheduling; onPageFinished or onProgressChanged then
				// complete the bar.
				if(progress < 99 ){
					mHandler.postDelayed(this,deltaProgress);
				}
				
			}
			}

	@Override
	public void onPause() {
		super.onPause();
		mContext.unregisterReceiver(mBroadcastReceiver);
	}
	
	
	
	/**
	 * When config hides the search page, the keyword search loads in this browser through
	 * loadUrlFromMain; otherwise SearchResActivity opens with the keyword. The address field is
	 * cleared either way.
	 */
	final void goSearchActivity(String keyWord){
		boolean isHideSearchPage=false;
		
		if(isAdded() && mModel !=null && mModel.getConfigModel()!=null&&mModel.getConfigModel().mainPageConfig!=null){
			isHideSearchPage = mModel.getConfigModel().mainPageConfig.isHideSearchPage;
		}
		
		if(isHideSearchPage){
			loadUrlFromMain(null, keyWord, false);
		}else{
			Intent intent = new Intent();
			intent.putExtra("keyword",keyWord);
			intent.setClass(mContext,SearchResActivity.class);
			startActivity(intent);
		}
		AppUtils.logEvent(mContext, "browser_page_go_search_click/"+keyWord, null);
		mAutoTv.setText("");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		if(getArguments() != null){
			mSearchUrl = getArguments().getString("searchUrl");
			mSingleMode = getArguments().getBoolean("singleMode");
		}
		if(mModel != null){
			mModel.addListener(this);
		}
		
		if(mWebView==null){
			mWebView = new WebView(mContext);
		}

		// The config's default page, when set, replaces this start address.
		mUrl = "http://homepage.example/gettingstarted.do";
		if(isAdded() && mModel !=null && mModel.getConfigModel()!=null&&mModel.getConfigModel().mainPageConfig!=null){
			if(!UrlUtils.isEmpty(mModel.getConfigModel().mainPageConfig.defaultPage))
				mUrl = mModel.getConfigModel().mainPageConfig.defaultPage;
		}
		hasDig=false;
		setInitialState(UiState.eUiStateContent);
		mFavoriteDao = new FavoriteDao(mContext);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		return getSchemaView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mModel != null){
			mModel.removeListener(this);
			mModel = null;
			if(mItemDigGoogle != null){
				mItemDigGoogle.detach(this);
				mItemDigGoogle = null;
			}
			if(mItemDigPage != null){
				mItemDigPage.detach(this);
				mItemDigPage = null;
			}
			if(mItemDownload != null){
				mItemDownload.detach(this);
				mItemDownload = null;
			}
			if(mItemKeywordReport != null){
				mItemKeywordReport.detach(this);
				mItemKeywordReport = null;
			}
			if(mItemKeywordUrlReport != null){
				mItemKeywordUrlReport.detach(this);
				mItemKeywordUrlReport = null;
			}
			stopTabLoadingTask();
			if(mWebView != null){
				mWebView.destroy();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_bw_share:
				// Config share values replace the defaults. The text sent is the page title in
				// corner brackets, then the page URL, then the description.
				String shareUrl = "https://play.google.com/store/apps/details?id=com.prilelor.swift";
				String shareDesc = getString(R.string.share_desc);
				if(mModel!=null&&mModel.getConfigModel()!=null&&mModel.getConfigModel().mainPageConfig!=null){
					shareUrl = mModel.getConfigModel().mainPageConfig.shareUrl;
					shareDesc = mModel.getConfigModel().mainPageConfig.shareDesc;
					
				}
				if(UrlUtils.isEmpty(shareDesc)){
					shareDesc = getString(R.string.share_desc);
				}
				String desc = "「"+mWebView.getTitle() + "」:\n"+
						mUrl + "\n"+
						shareDesc;
				AppUtils.logEvent(mContext, "browser_share_click/browser", "browser");
				Intent intent = new Intent(mContext,ShareActivity.class);
				intent.putExtra("url",shareUrl);
				intent.putExtra("shareDesc",desc);
				startActivity(intent);
				break;
			case R.id.iv_bw_title_download:
				Intent centerIntent=new Intent();
				centerIntent.setClass(mContext, ActivityDownloadCenter.class);
				startActivity(centerIntent);
				AppUtils.logEvent(mContext, "browser_download_icon_click", null);
				break;
			// Inside the main tabbed activity this switches to the first tab; when opened with a
			// search URL, it finishes the host activity instead.
			case R.id.iv_bw_title_back:
				if(UrlUtils.isEmpty(mSearchUrl))
				   ((MainActivity) getActivity()).viewPager.setCurrentItem(0);
				else
					getActivity().finish();
				break;
			case R.id.browser_back:
				// An open fullscreen video is closed first, through the saved callback; only then
				// does back move through history.
				if(mVideoViewContainer.getVisibility() == View.VISIBLE  && mVideoViewCallback != null){
					mWebView.setVisibility(View.VISIBLE);
					mVideoViewContainer.removeAllViews();
		            mVideoViewContainer.setVisibility(View.GONE);
		            mVideoViewCallback.onCustomViewHidden();
				}else if(mWebView.canGoBack()){
					mWebView.goBack();
					mClickSaveItem = false;
					refreshStatus();
				}
				break;
			case R.id.browser_forward:
				if(mWebView.canGoForward()){
					mWebView.goForward();
					refreshStatus();
				}
				break;
			case R.id.browser_home:
				if(UrlUtils.isEmpty(mSearchUrl))
				((MainActivity) getActivity()).viewPager.setCurrentItem(0);
				else
					getActivity().finish();
				break;
			case R.id.browser_favorite:
				// Adding is refused when the URL is already saved, so each address is stored once.
				if(mFavoriteDao.listAll(mUrl).size()>0){
					AppUtils.showToast(mContext,getString(R.string.hadexist)) ;
				}else{
					FavoriteTable favoriteTable = new FavoriteTable();
					favoriteTable.setFavUrl(mUrl);
					favoriteTable.setTitleName(mTitle);
					mFavoriteDao.create(favoriteTable);
					mFavorite.setImageResource(R.drawable.browser_favorite_selected_selector);
					AppUtils.showToast(mContext,getString(R.string.addfavorite_suc)) ;
					
					AppUtils.logEvent(mContext, "browser_add_favorite_click/"+mUrl, mTitle);
				}
		     break;
			// The dig button toggles: a running dig is cancelled and its thread interrupted, a
			// hidden panel starts a new dig, and a shown panel is dismissed.
			case R.id.browser_dig:
				
				AppUtils.logEvent(mContext, "browser_dig_button_click", null);
				
				if(runningDig){
					stopDig(true);
					if(mThread != null){
						mThread.interrupt();
					}
				}else if (mDigResult.getVisibility() == View.GONE) {
					doDig();
				}else{
					dismissResultAnim(mDigResult);
				}
				break;
			case R.id.iv_close:
				dismissResultAnim(mDigResult);
				break;
			// Tapping the backdrop cancels a running dig or dismisses the panel, just like the dig
			// button.
			case R.id.ll_result_layout:
				if(runningDig){
					stopDig(true);
					if(mThread != null){
						mThread.interrupt();
					}
				}else{
					dismissResultAnim(mDigResult);
				}
				break;
			case R.id.tv_kat_guide:
				// Only from a search-engine page: loads the KAT_GUIDE template with the current
				// keyword and reports keywords shorter than 50 characters.
				if(mUrl.contains(".google.")){
					mUrl = KAT_GUIDE;
					mUrl = mUrl.replace("KEYWORD", UrlUtils.urlEncode(mKeyWord));
					mWebView.loadUrl(mUrl);
					stopDig(true);
					if(!UrlUtils.isEmpty(mKeyWord) && mKeyWord.length()<50){
						mItemKeywordReport=(Item_KeywordReport)mModel.getItem(ItemType.eItemKeywordReport);
						mItemKeywordReport.attach(this);
						mItemKeywordReport.operate_reportKeyword(mKeyWord);
					}
					
				}
				break;
			case R.id.dailymotion_guide_tv:
				getView(UiState.eUiStateContent).findViewById(R.id.dailymotion_guide_cover).setVisibility(View.GONE);
				HotwordCache.setGuideMe(mContext, false);
				break;
			case R.id.ll_refresh:
				if(mStopAndRefresh.getTag().equals("stop")){
					mWebView.stopLoading();
					mAutoTv.setText("");
				}else if(mStopAndRefresh.getTag().equals("refresh")){
					mUrl = mAutoTv.getText().toString().trim();
					if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
						mUrl = "http://" + mUrl;
					}
					mWebView.loadUrl(mUrl);
				}
				break;
			default:
				break;
		}
	}

	

	/**
	 * YouTube and SoundCloud pages are dug only when their config flag is on; otherwise they offer
	 * the mProUrl entry or show a toast. All other pages use the dig-google path or the page dig
	 * path, and a second dig is refused while one runs.
	 */
	private void doDig(){
		if (!UrlUtils.isEmpty(mUrl)&&mUrl.contains("youtube.com") 
				&&mModel!=null 
					&& !mModel.getConfigModel().hasYoutube ){
			if(mModel!=null&&mModel.getConfigModel()!=null&&mModel.getConfigModel().mainPageConfig!=null
					&& !UrlUtils.isEmpty(mModel.getConfigModel().mainPageConfig.proUrl)){
				mProUrl = mModel.getConfigModel().mainPageConfig.proUrl;
				mHandler.sendEmptyMessage(MSG_DIG_PRO_VERSION);	
			}else{
				ToastHelper.showToast(mContext, getString(R.string.disable_pro));
			}
			
		}else if(!UrlUtils.isEmpty(mUrl)&&mUrl.contains("soundcloud.com") 
				&&mModel!=null 
					&& !mModel.getConfigModel().hasSoundcloud ){
			if(mModel!=null&&mModel.getConfigModel()!=null&&mModel.getConfigModel().mainPageConfig!=null
					&& !UrlUtils.isEmpty(mModel.getConfigModel().mainPageConfig.proUrl)){
				mProUrl = mModel.getConfigModel().mainPageConfig.proUrl;
				mHandler.sendEmptyMessage(MSG_DIG_PRO_VERSION);	
			}else{
				ToastHelper.showToast(mContext, getString(R.string.disable_pro_soundcloud));
			}
			
		}else{
			hasDig=true;
			if(!runningDig){
				if (digGoogle) {
					requestDigGoogle();
				}else{
					requestDigPage();
				}
			}else{
				AppUtils.showToast(mContext, getResources().getString(R.string.dig_is_running));
			}		
		}
}

	@Override
	public void onResume() {
		super.onResume();
		if(mAutoTv!=null){
			mAutoTv.clearFocus();
		}
		displayDownloadNum();
		IntentFilter intentFilter = new IntentFilter();     
		intentFilter.addAction("com.prilelor.swift.downlod.complete");    
		mContext.registerReceiver(mBroadcastReceiver, intentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver=new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			displayDownloadNum();
			
		}
		
	};

	@Override
	public void onUiStateWillChange(UiState fromUiState, UiState toUiState) {

	}

	/**
	 * Shows the number of transfers once the model is initialized. A rising count slides the badge
	 * up and a falling or equal count slides it down; going from 2 to 3 slides up. Zero hides the
	 * badge.
	 */
	final void displayDownloadNum(){
		if (mModel != null && mModel.isInitialized()) {
			if (mDownload != null && mDownloadNum != null) {
				int count = TransferManager.getInstance().getTransfers().size();				
				if(count > 0){
					mDownload.setImageResource(R.drawable.browser_download_color_selector);
					if(mLastDownloadNum < count){
						displayNumAnim(false);
					}else{
						displayNumAnim(true);
					}
					mDownloadNum.setText(String.valueOf(count));
					mLastDownloadNum = count;
				}else{
					mLastDownloadNum = 0;
					mDownload.setImageResource(R.drawable.browser_download_selector);
					mDownloadNum.setVisibility(View.GONE);
				}
			}
		}
	}
	
	private void displayNumAnim(boolean up){	
		mDownloadNum.setVisibility(View.VISIBLE);
		YoYo.with(up ? Techniques.SlideInDown : Techniques.SlideInUp)
	        .interpolate(new AccelerateInterpolator())
	        .duration(300L)
	        .playOn(mDownloadNum);
	}

	
	/**
	 * Sets the colored download icon and the transfer count directly, without the model check or
	 * the animation.
	 */
	public void setmDownloadNum() {
		((ImageView)getView(UiState.eUiStateContent).findViewById(R.id.iv_bw_title_download)).setImageResource(R.drawable.browser_download_color_selector);
		TextView textView = (TextView)getView(UiState.eUiStateContent).findViewById(R.id.tv_download_num);
		textView.setVisibility(View.VISIBLE);
		textView.setText(String.valueOf(TransferManager.getInstance().getTransfers().size()));
	}

	@Override
	public void onItemOperated(IItem fromItem, String operation) {
		if (operation.equals("OperateDoDigGoogle")) {
			mCountTv.setText("0");
			
			mItemDigGoogle = (Item_DigGoogle)fromItem;			
			Gson_Result resultEntity = mItemDigGoogle.mGsonResult;	
			
			if(resultEntity!=null&&resultEntity.data!=null){
				mItemsGoogleList.clear();
				// An unchecked cast: the list takes resultEntity.data as DigGoogleItem entries.
				mItemsGoogleList.addAll((Collection) resultEntity.data);
			
				mDigGoogleResultAdapter.updateDigUrl(mUrl);
				mDigResultListView.setAdapter(mDigGoogleResultAdapter);
				
				int count = mItemsGoogleList.size();	
				mCountTv.setText(String.valueOf(count));
				
				mDigResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if(digGoogle && mItemsGoogleList.size()>position){
							mWebView.loadUrl(mItemsGoogleList.get(position).sourceUrl);
							mDigResult.setVisibility(View.GONE);
							mClickItem = mItemsGoogleList.get(position);
							mClickUrl = mClickItem.sourceUrl;
								mClickSaveItem = true;	
							
						}else{
							AppUtils.showToast(mContext, mContext.getResources().getString(R.string.str_dig_detail_to_search_failed));
						}
					}
				});
			}
			// Runs even when there is no data, so the panel still opens, with the count at 0.
			stopDig(false);
		}else if (operation.equals("OperateDownloadDoAdd")) {
			displayDownloadNum();
		}
	}

	@Override
	public void onItemError(IItem fromItem, String operation, ErrorCode errCode,
			String displayMessage) {
		stopDig(true);
		mCountTv.setText("0");
		mClickSaveItem = false;
	}

	@Override
	public void onItemProgress(IItem fromItem, String operation,
			float progress) {
		
	}

	@Override
	public void onInitialized() {
		displayDownloadNum();
			
	}


	/**
	 * Runs SearchService for the current mUrl with a result size of 20 and the SoundCloud client
	 * id, replacing mItemsPageList on this worker thread. The finally block runs even after the
	 * catch returns, so MSG_DIG_FINISH is still posted unless the dig was stopped or the thread
	 * interrupted.
	 */
	class DigPageThread extends Thread{

		@Override
		public void run() {
			try {
				List<PageDigResult> rsList = null;
				int size = 20;
				String clientId = SoundcloudSearchPerformer.SOUNDCLOUD_CLIENTID;
				{
					String[] rand_array = new String[0];
					SearchService search =  new SearchService();
					mDigStartTime = System.currentTimeMillis();
					// The search result map's "data" entry is cast unchecked to a list of
					// PageDigResult.
					rsList = (List<PageDigResult>) search.search(mUrl, rand_array, Integer.valueOf(size), "1.0", clientId).get("data");
				}
				
				if(rsList != null && rsList.size() > 0){
					mItemsPageList.clear();
					mItemsPageList.addAll(rsList);
					
					if(mItemKeywordUrlReport == null){
						mItemKeywordUrlReport = (Item_KeywordUrlReport) mModel.getItem(ItemType.eItemKeywordUrlReport);
						mItemKeywordUrlReport.attach(FragmentLightBrowser.this);
					}
			
					String urlPara = mUrl+"\""+","+"\"digResultType\":"+1+","; 
			        String takeTimePara ="\"takeTime\":"+(System.currentTimeMillis()-mDigStartTime); 
			        mItemKeywordUrlReport.operate_reportKeywordUrl("{\"url\":\""+urlPara+takeTimePara+"}", 2);
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}finally{
				if(runningDig){
					// an interrupted thread means the dig was stopped by the user
					if(!Thread.currentThread().isInterrupted()){
					mHandler.sendEmptyMessage(MSG_DIG_FINISH);
					}
				}
			}			
		}
	}


	/**
	 * An explicit URL wins over the keyword, and a keyword alone becomes a search. Magnet links
	 * become results. Otherwise the page reloads, with history cleared, only if nothing was
	 * recorded in mOldUrl, the target is a search-engine URL, isRenew is set, or the address
	 * changed since the page was hidden.
	 */
	public void loadUrlFromMain(String url, String keyWord, boolean isRenew){
		
		mKeyWord = keyWord;
		if(url!=null)
			mUrl = url;
		else if(mKeyWord!=null){
			mUrl = SEARCH_ENGINE_URL;
			mUrl = mUrl.replace("KEYWORD", UrlUtils.urlEncode(mKeyWord));
		}
		AppUtils.logEvent(mContext, "browser_open_website_by_address_url/"+mUrl, mUrl);
		if(mUrl.startsWith("https://www.google.com")){
			digGoogle=true;
			hasDig=false;
		}else{
			digGoogle=false;
		}
		if(mUrl.startsWith("magnet")){
			addDownloadFile(mUrl, mUrl,"magnet");
			mAutoTv.setText(mUrl);
		} else if (UrlUtils.isEmpty(mOldUrl) || mUrl.startsWith("https://www.google.com") || isRenew || !mOldUrl.equals(mUrl)){	
			mWebView.clearHistory();
			mWebView.loadUrl(mUrl);
		}
	}

	@Override
	public boolean onBack() {
		boolean result = false;

		if(mSingleMode){
			if (mWebView.canGoBack()) {
				mWebView.goBack();
				// goBack finishes asynchronously, so this re-syncs the current mUrl; the new
				// address arrives through later page events.
				syncCurrentUrl(mUrl);
				result = true; 
			}
		}
		else if(mDigResult.getVisibility()==View.VISIBLE){
			dismissResultAnim(mDigResult);
			result=true;
		}else if(mVideoViewContainer.getVisibility() == View.VISIBLE  && mVideoViewCallback != null){
			mWebView.setVisibility(View.VISIBLE);
			mVideoViewContainer.removeAllViews();
            mVideoViewContainer.setVisibility(View.GONE);
            mVideoViewCallback.onCustomViewHidden();
            result=true;
		}
		else if(runningDig){
			stopDig(true);
			if(mThread != null){
				mThread.interrupt();
			}		
			result=true;
		}else if (mWebView.canGoBack()) {
			mWebView.goBack();
			mClickSaveItem=false;
			syncCurrentUrl(mUrl);
			result=true;		
		} else { 
			((MainActivity) getActivity()).viewPager.setCurrentItem(0);
			result=true;
		}
		return result;
	}
}
