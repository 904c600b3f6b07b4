/*
 * Drives FragmentLightBrowser inside BrowserActivity under Robolectric. Each test opens the
 * activity on a URL through open(), then works the browser's views, its WebView client hooks and
 * the "swift" JavaScript bridge. It checks the dig result panel, transfers, started activities and
 * loaded URLs. Robolectric's WebView runs no page and calls back nothing, so the tests call the
 * WebViewClient, WebChromeClient and bridge methods themselves. Work done on other threads is
 * awaited by loops that idle the main looper until a condition holds or a deadline passes.
 * BackendServer is started once for the class, and AppStartTest.started runs before every test.
 */
package com.prilelor.swift.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.dig.model.PageDigResult;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_AdConfig;
import com.prilelor.swift.model.item.Item_MainPageConfig;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;
import com.prilelor.swift.model.item.dataitem.DigGoogleItem;
import com.prilelor.swift.ui.activity.BrowserActivity;
import com.prilelor.swift.ui.activity.SearchResActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The browser alone in BrowserActivity, as AboutActivity and the search screen open it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLightBrowserTest {

    /**
     * Set by open(), or directly by a test that builds the activity itself; browser is the
     * fragment that activity holds in lightBrowser.
     */
    private BrowserActivity activity;
    private FragmentLightBrowser browser;

    /**
     * Runs once before any test in the class, so every page, config and download the tests fetch
     * can reach BackendServer from the first test on.
     */
    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Before
    public void started() throws Exception {
        // Each test begins with AppStartTest's start step; the one-element array is new each time,
        // so no value in it carries over between tests.
        AppStartTest.started(new boolean[1]);
    }

    private void open(String url) {
        // setup() takes the activity through create, start and resume, so lightBrowser and its
        // views exist when the next line reads them; the "url" extra names the page to open.
        activity = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", url)).setup().get();
        browser = activity.lightBrowser;
        // the WebView starts loading the page (Robolectric's WebView calls back nothing by itself)
        shadowOf(browser.mWebView).getWebViewClient().onPageStarted(browser.mWebView, url, null);
        // Runs what onPageStarted posted to the main thread, so the browser's page-started state
        // is in place before the test acts.
        ShadowLooper.idleMainLooper();
    }

    /** Asks the server for the main page and ad configs, as the main screen does at start. */
    private void fetchConfigs() throws InterruptedException {
        // The model is read before the requests go out, so the loop below can watch its two fields
        // turn non-null.
        ConfigModel config = browser.mModel.getConfigModel();
        ((Item_MainPageConfig) browser.mModel.getItem(IItem.ItemType.eItemMainPageConfig)).operate_CheckMainPageConfig();
        ((Item_AdConfig) browser.mModel.getItem(IItem.ItemType.eItemAdConfig)).operate_AdConfig();
        // The loop ends once both configs are set or after 30 seconds; nothing is asserted here,
        // so a timeout shows only in a later assertion that depends on the configs.
        long deadline = System.currentTimeMillis() + 30000;
        while ((config.mainPageConfig == null || config.adConfig == null) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            // The short sleep gives request threads time to run; idleMainLooper only runs what has
            // already been posted to the main thread.
            Thread.sleep(20);
        }
    }

    /** Idles the main looper until the dig result panel shows. */
    private void awaitResult() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (browser.mDigResult.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Asserting after the loop turns a timeout into a failure here, with the panel's
        // visibility in the message, rather than an error on a row lookup later.
        assertEquals(View.VISIBLE, browser.mDigResult.getVisibility());
    }

    @Test
    public void extractorSitePageDigsItsMediaAndARowDownloads() throws Exception {
        open("http://www.dailymotion.com/video/mp4");
        // The configs are fetched before the dig so the dig runs with what the server serves for
        // them.
        fetchConfigs();
        activity.findViewById(R.id.browser_dig).performClick();
        awaitResult();

        // the stand-in's player page holds three qualities; convert is on, so an mp3 row comes first
        assertEquals("3", browser.mCountTv.getText().toString());
        // Four adapter items against a count of "3": the three found qualities plus the mp3 row
        // put ahead of them.
        assertEquals(4, browser.mDigResultListView.getAdapter().getCount());
        PageDigResult mp3 = (PageDigResult) browser.mDigResultListView.getAdapter().getItem(0);
        assertEquals("mp3", mp3.getMediumType());
        // Row 1 is the first quality after the mp3 row, checked here as the 720p file.
        PageDigResult best = (PageDigResult) browser.mDigResultListView.getAdapter().getItem(1);
        assertEquals("http://files.example:8088/files/Night_Drive.mp4", best.getDownLoadUrl());
        assertEquals("720p HD", best.getResolution());

        // the last row's download button: Test_Pattern.mp4, the smallest
        View row = rows(browser).getChildAt(3);
        row.findViewById(R.id.down).performClick();
        // The transfer is looked up by its download URL; awaitComplete dereferences it, so a click
        // that queued no transfer for this URL ends the test with an exception.
        awaitComplete(TransferManager.getInstance().findTransfer("http://files.example:8088/files/Test_Pattern.mp4"));
        // The download-count badge in the activity shows once a transfer exists.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_download_num).getVisibility());
    }

    @Test
    public void aSearchPageDigListsTheServersResultsAndARowDownloadsInBrowserActivity() throws Exception {
        open("https://www.google.com/search?q=night");
        // a keyword typed in the address bar opens the search screen and is kept for the dig
        browser.mAutoTv.setText("night");
        // IME_ACTION_GO goes through the address bar's editor-action handling, as the keyboard's
        // Go key would.
        browser.mAutoTv.onEditorAction(EditorInfo.IME_ACTION_GO);
        activity.findViewById(R.id.browser_dig).performClick();
        awaitResult();

        DigGoogleItem first = (DigGoogleItem) browser.mDigResultListView.getAdapter().getItem(0);
        // Counting before and after shows that the click adds exactly one transfer, not merely
        // that one exists.
        int before = TransferManager.getInstance().getTransfers().size();
        rows(browser).getChildAt(0).findViewById(R.id.down).performClick();
        assertEquals(before + 1, TransferManager.getInstance().getTransfers().size());
        awaitComplete(TransferManager.getInstance().findTransfer(first.downLoadUrl));
    }

    /**
     * Polls every 50 ms for up to 30 seconds, idling the main looper each pass so progress posted
     * to it is handled, then asserts completion.
     */
    private static void awaitComplete(Transfer transfer) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!transfer.isComplete() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(transfer.isComplete());
    }

    /** The result list, laid out so that its rows exist. */
    private static ListView rows(FragmentLightBrowser browser) {
        // Measuring and laying out the list creates its child rows; the 2000-pixel height leaves
        // room for more rows, since only rows that fit on screen are created.
        browser.mDigResultListView.measure(0, 0);
        browser.mDigResultListView.layout(0, 0, 480, 2000);
        return browser.mDigResultListView;
    }

    @Test
    public void playingAVideoGivesAOneItemResult() throws Exception {
        open("http://homepage.example/gettingstarted.do");
        // the page script's play listener calls the bridge with the video's source
        ((FragmentLightBrowser.JsToJava) shadowOf(browser.mWebView).getJavascriptInterface("swift"))
                .digVideoUrl("http://files.example:8088/files/Test_Pattern.mp4");
        // The bridge call alone opens the result panel; no dig button is clicked in this test.
        awaitResult();

        assertEquals("1", browser.mCountTv.getText().toString());
        PageDigResult found = (PageDigResult) browser.mDigResultListView.getAdapter().getItem(0);
        // The name is the last path segment of the URL passed to the bridge.
        assertEquals("Test_Pattern.mp4", found.getName());
        assertEquals("mp4", found.getMediumType());
    }

    @Test
    public void theBridgeHandsAPagesHtmlToTheScriptAndNothingForAMissingPage() throws Exception {
        open("http://www.dailymotion.com/video/mp4");
        // The same bridge object takes every call below; only the last call is expected to reach
        // the page.
        FragmentLightBrowser.JsToJava swift = (FragmentLightBrowser.JsToJava) shadowOf(browser.mWebView).getJavascriptInterface("swift");
        // a page the site answers 404: no html, and the browser carries on
        swift.digVideoUrlTransfer("http://www.dailymotion.com/embed/video/nothing-here", "gotPage");
        // another host's page, and a callback that is no plain function name, are not fetched
        swift.digVideoUrlTransfer("http://homepage.example/gettingstarted.do", "gotPage");
        swift.digVideoUrlTransfer("http://www.dailymotion.com/embed/video/mp4", "alert(1);gotPage");
        // A fixed run of 50 passes of 20 ms, about one second, with no condition to poll: success
        // here means nothing is loaded, so the test waits a while and then checks.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // None of the three refused or failed calls made the WebView load a javascript: URL.
        assertFalse(shadowOf(browser.mWebView).getLastLoadedUrl().startsWith("javascript:"));
        // A same-site page and a plain function name: this call should be answered.
        swift.digVideoUrlTransfer("http://www.dailymotion.com/embed/video/mp4", "gotPage");
        long deadline = System.currentTimeMillis() + 10000;
        while (!shadowOf(browser.mWebView).getLastLoadedUrl().startsWith("javascript:") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The html reaches the callback escaped: a page starting "<html>" arrives as
        // "&lt;html&gt;" inside the quoted argument to gotPage.
        assertTrue(shadowOf(browser.mWebView).getLastLoadedUrl().startsWith("javascript:gotPage('&lt;html&gt;"));
    }

    @Test
    public void aPageWithoutMediaSaysNothingWasFound() throws Exception {
        open("http://homepage.example/gettingstarted.do");
        activity.findViewById(R.id.browser_dig).performClick();
        // One idle pass runs the click's posted work, which loads the dig script into the page.
        ShadowLooper.idleMainLooper();
        // the page script is asked to dig; it finds nothing, so no answer comes within six seconds
        assertEquals("javascript:dig()", shadowOf(browser.mWebView).getLastLoadedUrl());
        // Advances the looper clock by six seconds so the delayed task that gives up on the script
        // runs; without it the panel would stay hidden.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, browser.mDigResult.getVisibility());
        assertEquals("0", browser.mCountTv.getText().toString());
        assertEquals(0, browser.mDigResultListView.getAdapter().getCount());
    }

    @Test
    public void aKeywordTypedInTheAddressBarSearches() {
        open("http://homepage.example/gettingstarted.do");
        browser.mAutoTv.setText("rain");
        browser.mAutoTv.onEditorAction(EditorInfo.IME_ACTION_GO);

        // getNextStartedActivity returns the intent the activity started and removes it from
        // Robolectric's record.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("rain", search.getStringExtra("keyword"));
    }

    /** With the search page hidden by the config, a keyword is searched in the page, URL-encoded. */
    @Test
    public void withTheSearchPageHiddenAKeywordLoadsTheSearchEngine() {
        open("http://homepage.example/gettingstarted.do");
        ConfigModel config = browser.mModel.getConfigModel();
        Gson_MainPageConfig served = config.mainPageConfig;
        // A fresh config with only isHideSearchPage set; its other fields keep their defaults for
        // this one action.
        config.mainPageConfig = new Gson_MainPageConfig();
        config.mainPageConfig.isHideSearchPage = true;
        try {
            browser.mAutoTv.setText("rain & sun");
            browser.mAutoTv.onEditorAction(EditorInfo.IME_ACTION_GO);
        } finally {
            config.mainPageConfig = served;
        }
        // Null means no activity was started: the keyword stayed in this browser.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Worked example: "rain & sun" becomes "rain%20%26%20sun", spaces as %20 (not "+") and the
        // ampersand as %26, appended to the Google search URL.
        assertEquals("https://www.google.com/search?q=rain%20%26%20sun", shadowOf(browser.mWebView).getLastLoadedUrl());
    }

    /** Recreated, the activity keeps one browser, which still knows it was opened alone. */
    @Test
    public void aRecreatedBrowserActivityHasOneBrowserWhoseHomeCloses() {
        ActivityController<BrowserActivity> opened = Robolectric.buildActivity(BrowserActivity.class,
                new Intent().putExtra("url", "http://homepage.example/gettingstarted.do")).setup();
        // recreate() destroys the activity and builds a new one from saved state; one child in the
        // container means the fragment was restored, not added a second time.
        activity = opened.recreate().get();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        activity.findViewById(R.id.browser_home).performClick();
        // Home finishes the activity because the browser was opened alone by its "url" extra, even
        // after recreation.
        assertTrue(activity.isFinishing());
    }

    /** Back from a full-screen video gives the page its view back and tells the page. */
    @Test
    public void backFromAFullScreenVideoTellsThePage() {
        open("http://homepage.example/gettingstarted.do");
        final boolean[] hidden = new boolean[1];
        // A plain View stands for the full-screen video; the callback records whether the browser
        // tells the page the view was hidden.
        shadowOf(browser.mWebView).getWebChromeClient().onShowCustomView(new View(activity), new WebChromeClient.CustomViewCallback() {
            public void onCustomViewHidden() {
                hidden[0] = true;
            }
        });
        activity.findViewById(R.id.browser_back).performClick();
        // Back both restores the WebView's visibility and calls onCustomViewHidden, instead of
        // leaving the page.
        assertEquals(View.VISIBLE, browser.mWebView.getVisibility());
        assertTrue(hidden[0]);
    }

    @Test
    public void bookmarkingAPageTwiceSaysItExists() {
        // A URL no other test here opens, so the first tap adds a new bookmark.
        open("http://homepage.example/bookmarked.do");
        View star = activity.findViewById(R.id.browser_favorite);
        star.performClick();
        assertEquals(activity.getString(R.string.addfavorite_suc), ShadowToast.getTextOfLatestToast());
        star.performClick();
        // The second tap finds the URL already saved and shows the "exists" toast instead of
        // adding it again.
        assertEquals(activity.getString(R.string.hadexist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adUrlsFromTheAdConfigAreBlocked() throws Exception {
        open("http://homepage.example/gettingstarted.do");
        // The ad config must be loaded before the client can know which URLs to block.
        fetchConfigs();
        WebViewClient client = shadowOf(browser.mWebView).getWebViewClient();
        // A non-null response means the browser answers the request itself and the WebView does
        // not fetch it; null lets the WebView load the resource as usual.
        assertNotNull(client.shouldInterceptRequest(browser.mWebView, "http://ads.example/banner.js"));
        assertNull(client.shouldInterceptRequest(browser.mWebView, "http://homepage.example/page.js"));
    }
}
