/*
 * Drives MainActivity end to end under Robolectric with BackendServer running. It covers start-up
 * fetching the config endpoints, the switch from the welcome state to the content state, and how
 * the pager's home and browser pages react to typed input, bookmark intents, the back key, and the
 * exit and update dialogs. launch() puts the shared environment in place before building the
 * activity, and content() additionally waits for the content state with the hot-word fragment's
 * view attached. Every asynchronous check goes through idleUntil, which advances the shadowed main
 * looper and also sleeps the real thread so that background network work can finish. ScreensTest
 * reuses these helpers.
 */
package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.download.TransferManager;
import com.google.gson.Gson;
import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.config.ConfigModel;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.gson.Gson_AdConfig;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;
import com.prilelor.swift.player.PlayerService;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;
import com.prilelor.swift.ui.fragment.FragmentHotWordList;
import com.nineoldandroids.animation.ValueAnimator;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The main screen launched as Android does, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A predicate polled by idleUntil; the tests pass it as anonymous classes.
     */
    interface Condition {
        boolean met();
    }

    /** Runs the main looper (advancing its clock by step ms a round) until the condition holds. */
    static void idleUntil(Condition condition, long step) throws InterruptedException {
        // The deadline is in real time, not looper time. With a step of 0 the looper clock never
        // moves, so only this minute ends a wait that never succeeds.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!condition.met() && System.nanoTime() < deadline) {
            // Each round runs the main-looper tasks that are due after moving its clock by step
            // ms, then sleeps 20 ms so background threads, such as HTTP calls to BackendServer,
            // can progress. With step 100, looper time gains 100 ms for every 20 ms or more of
            // real time, so timed screen transitions pass quickly.
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The condition is tested again after the loop, so a timeout fails with "timed out"
        // instead of returning quietly.
        assertTrue("timed out", condition.met());
    }

    /**
     * Launches MainActivity as the launcher does, with the server up and the manifest's permissions.
     * Animations that earlier tests left running on this thread are dropped first: with them, the
     * slide to the content state never ended, so the sliding menu was not set up.
     */
    public static MainActivity launch() throws Exception {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches MainActivity with this intent, as launch() does. */
    static MainActivity launch(Intent intent) throws Exception {
        // Everything onCreate and onStart may reach (the server, granted permissions, the media
        // provider and the PlayerService binding) is put in place before setup() builds the
        // activity.
        ValueAnimator.clearAllAnimations();
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        grantPermissions();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Registers the binder of a directly created PlayerService, so that a bindService call for
        // that component is answered with it under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                Robolectric.buildService(PlayerService.class).create().get().onBind(null));
        // setup() runs the lifecycle through resume; the first test shows the activity is still in
        // the welcome state when it returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Grants the manifest's permissions, as a device does for an app that targets SDK 22. */
    public static void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The requested permissions are read from the package's own manifest info, so the list
        // follows the manifest without being repeated here.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Launches, then waits in 100 ms looper steps until the content state is shown and the
     * hot-word fragment has a view. The extra 500 ms lets the posted work of that switch settle
     * before a test touches the UI.
     */
    static MainActivity content() throws Exception {
        final MainActivity main = launch();
        idleUntil(new Condition() {
            public boolean met() {
                return main.getUiState() == UiState.eUiStateContent && main.hotWordFragment != null
                        && main.hotWordFragment.getView() != null;
            }
        }, 100);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return main;
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     * It is used to read what a page's web view last loaded.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void defaultData() {
        // The update test points the server at a different data folder through this property;
        // clearing it after each test gives later tests the default data again.
        System.clearProperty("server.data");
    }

    /** Welcome, then content with the two pages once the four configs came from the server. */
    @Test
    public void startFetchesTheConfigsAndShowsTheHomePageThatUsesThem() throws Exception {
        final MainActivity main = launch();
        assertEquals(UiState.eUiStateWelcome, main.getUiState());
        // The config model belongs to the application's components, so it is read there directly
        // instead of through the activity.
        final ConfigModel config = ((SwiftApp) RuntimeEnvironment.getApplication()).getComponents().getConfigModel();
        // the clock stands still, so the welcome screen stays while the configs arrive
        idleUntil(new Condition() {
            public boolean met() {
                // Waits for the three parsed configs and for the version-check request to show up
                // in the server's request log.
                return config.mainPageConfig != null && config.adConfig != null && config.digJsConfig != null
                        && BackendServer.log().contains("/client/checkVersion.do");
            }
        }, 0);
        String log = BackendServer.log();
        // The remaining config endpoints must also appear in the log.
        for (String path : new String[] {"/commonsConfig/ad.do", "/base/digConfig.do", "/commonsConfig/get.do"}) {
            assertTrue(path, log.contains(path));
        }
        // Expected values are parsed from the same JSON files the server serves, so the test
        // follows the data instead of copying it. The path is relative to the working directory.
        Path data = Paths.get("stubs/server/data");
        Gson_MainPageConfig served = new Gson().fromJson(new String(Files.readAllBytes(data.resolve("mainPageConfig.json")), "UTF-8"), Gson_MainPageConfig.class);
        assertEquals(served.mainPageSearchUrl, config.mainPageConfig.mainPageSearchUrl);
        assertEquals(new Gson().fromJson(new String(Files.readAllBytes(data.resolve("ad.json")), "UTF-8"), Gson_AdConfig.class).keyList,
                config.adConfig.keyList);

        idleUntil(new Condition() {
            public boolean met() {
                return main.getUiState() == UiState.eUiStateContent && main.hotWordFragment != null
                        && main.hotWordFragment.getView() != null;
            }
        }, 100);
        // Two pages with home shown first; page 1 is the light browser, as the later tests show by
        // turning to it.
        assertEquals(2, main.viewPager.getAdapter().getCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.lightBrowserFragment.isAdded());
        FragmentHotWordList home = main.hotWordFragment;
        // Both the home page's web view URL and the first search suggestion must come from the
        // served main-page config.
        assertEquals(served.mainPageSearchUrl, shadowOf(webView(home.getView())).getLastLoadedUrl());
        AutoTextViewAdapter guides = (AutoTextViewAdapter) ((AutoCompleteTextView) home.getView().findViewById(R.id.autotext)).getAdapter();
        assertEquals(served.visitGuide.get(0).name, ((AutoTextViewAdapter.SuggestItem) guides.getItem(0)).name);
    }

    /** Go reports what was typed; a keyword opens the search screen, a URL the browser page. */
    @Test
    public void goWithAKeywordOpensTheSearchAndWithAUrlTheBrowserPage() throws Exception {
        MainActivity main = content();
        AutoCompleteTextView box = (AutoCompleteTextView) main.hotWordFragment.getView().findViewById(R.id.autotext);
        box.setText("rain");
        // Go with a plain word starts SearchResActivity and passes the word in the keyword extra.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("rain", search.getStringExtra("keyword"));
        idleUntil(new Condition() {
            public boolean met() {
                // The visit report is sent in the background, so the server log is polled. The
                // regex accepts any country but requires type=1 and the exact keyword.
                return BackendServer.log().matches("(?s).*/client/visit.do \\{country=[^,]*, type=1, value=rain}.*");
            }
        }, 0);
        // a keyword with a space, an ampersand and an equals sign reaches the server whole
        box.setText("rain & sun=1");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        idleUntil(new Condition() {
            public boolean met() {
                return BackendServer.log().matches("(?s).*/client/visit.do \\{country=[^,]*, type=1, value=rain & sun=1}.*");
            }
        }, 0);

        box.setText("homepage.example/news");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals("http://homepage.example/news", shadowOf(webView(main.lightBrowserFragment.getView())).getLastLoadedUrl());
    }

    /** A tapped bookmark that starts the main screen turns it to the browser page. */
    @Test
    public void aBookmarkThatStartsTheMainScreenTurnsToTheBrowserPage() throws Exception {
        // Sends the same action and url extra that FavoriteActivity sends, then waits for the
        // content state before checking that the pager is on page 1.
        final MainActivity main = launch(new Intent("action_favorite_click").putExtra("url", "http://homepage.example/news"));
        idleUntil(new Condition() {
            public boolean met() {
                return main.getUiState() == UiState.eUiStateContent;
            }
        }, 100);
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    /** Back closes an open menu; then two presses within 2 s finish, presses further apart don't. */
    @Test
    public void backClosesTheMenuAndTwiceWithinTwoSecondsFinishes() throws Exception {
        MainActivity main = content();
        // The slide-menu button shows settings_frame. The first back press only closes it, so the
        // press-to-finish window has not started yet.
        main.hotWordFragment.getView().findViewById(R.id.slide_menu_iv).performClick();
        View settings = main.findViewById(R.id.settings_frame);
        assertTrue(settings.isShown());
        main.onBackPressed();
        assertFalse(settings.isShown());

        // Back with the menu closed shows the toast. After 2.1 s of real time the next press falls
        // outside the 2 s window and only shows the toast again, and the press right after it
        // finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_to_finish_toast), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** With a download running, back asks first: Later stays, Exit with the box unticked stops all. */
    @Test
    public void withADownloadRunningBackShowsTheExitDialogWhoseButtonsAct() throws Exception {
        MainActivity main = content();
        // A loopback server on a free port declares 50,000,000 bytes, sends 64 KiB and then holds
        // the connection for 30 s, so the download stays running while back is pressed.
        HttpServer stalling = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Daemon threads keep a handler that is still sleeping from holding the test JVM open.
        stalling.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }));
        stalling.createContext("/", x -> {
            x.sendResponseHeaders(200, 50000000);
            try {
                x.getResponseBody().write(new byte[65536]);
                x.getResponseBody().flush();
                Thread.sleep(30000);
            } catch (Exception e) {
            }
            x.close();
        });
        stalling.start();
        Item_Download downloads = (Item_Download) ((SwiftApp) RuntimeEnvironment.getApplication()).getComponents()
                .getItem(IItem.ItemType.eItemDownload);
        final String url = "http://files.example:" + stalling.getAddress().getPort() + "/files/Slow.mp4";
        // A true result means the download was accepted; the wait then lasts until the transfer
        // for this URL is running.
        assertTrue(downloads.operate_doAdd(main, url, null, null, Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0));
        idleUntil(new Condition() {
            public boolean met() {
                return running(url);
            }
        }, 0);

        // With a transfer running, back opens an exit dialog instead of the toast. Later closes
        // the dialog and leaves the activity running.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The keep-downloading option starts selected and continue1 toggles it off. Exit then
        // finishes the activity, and the wait confirms the transfer for this URL stops.
        View keepDownloading = dialog.findViewById(R.id.background_after_download);
        assertTrue(keepDownloading.isSelected());
        dialog.findViewById(R.id.continue1).performClick();
        assertFalse(keepDownloading.isSelected());
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
        idleUntil(new Condition() {
            public boolean met() {
                return !running(url);
            }
        }, 0);
        // stop(0) closes the server without waiting for handlers, one of which may still be
        // sleeping.
        stalling.stop(0);
    }

    /** Whether this test's own download runs (transfers of earlier tests stay in the manager). */
    static boolean running(String url) {
        // Matching by URL keeps transfers that earlier tests left in the manager from counting; a
        // finishing transfer counts as running too.
        for (Transfer t : TransferManager.getInstance().getTransfers()) {
            if (url.equals(t.getUrl()) && (t.isDownloading() || t.isFinishing())) {
                return true;
            }
        }
        return false;
    }

    /** A served versionCode above the installed one shows the update dialog; its buttons act. */
    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        // The default data files are copied into a fresh temporary folder and only ota.json is
        // replaced, so the version info is the only difference from the default data.
        File data = Files.createTempDirectory("data").toFile();
        for (File f : new File("stubs/server/data").listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(data, f.getName()).toPath());
            }
        }
        Files.write(new File(data, "ota.json").toPath(), ("{\"versionCode\": 2, \"versionName\": \"2.0\", \"viaCDN\": 0,"
                + " \"downloadUrl\": \"\", \"releaseNote\": \"Notes\", \"mandatory\": 0}").getBytes("UTF-8"));
        // Set before launch, so the server reads this folder for the whole start-up; defaultData
        // clears it afterwards.
        System.setProperty("server.data", data.getPath());
        launch();
        idleUntil(new Condition() {
            public boolean met() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        }, 0);
        // The first dialog to appear after launch is taken to be the update dialog; its size line
        // is built from versionName.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.0 is ready", ((TextView) dialog.findViewById(R.id.update_total_size)).getText().toString());
        // "don't remind me" starts ticked: Later closes the dialog and mutes this version
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The mute is recorded on the application's config model.
        assertTrue(((SwiftApp) RuntimeEnvironment.getApplication()).getComponents().getConfigModel().ota.notifyDisabled);
    }
}
