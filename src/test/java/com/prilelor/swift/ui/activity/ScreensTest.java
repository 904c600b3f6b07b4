/*
 * Measures laid-out screens instead of pixels. Each test brings a screen to a realistic state,
 * then compares view rectangles and sizes with the window's content frame or with the pager page
 * that holds the view. Checks add failures to the ErrorCollector rule instead of throwing, so one
 * test reports every failing layout, named by its file and view id. Before each test the backend,
 * manifest permissions, mounted external storage, the media provider and an application model
 * started by AppStartTest are set up. Small static helpers turn Robolectric's view tree and its
 * queue of started intents into plain values that the checks compare, and other tests reuse them.
 */
package com.prilelor.swift.ui.activity;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.TransferManager;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.floating.FloatingService;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.player.NowPlayingActivity;
import com.prilelor.swift.player.PlayBrowserActivity;
import com.prilelor.swift.player.PlayerTest;
import com.prilelor.swift.player.ProfileActivity;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.util.HotwordCache;
import com.soltanix.FileExplorerTabActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;

/**
 * The screens as a user sees them in Robolectric's 320x470 window, read from view sizes and places
 * after setup (nothing is drawn, so it holds on x86 and on Arm): each screen's content fills its
 * page, the URL fields have room, the controls are big enough and each carries a word. Every check
 * of a test is reported, not only the first that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Collects failures so a test carries on past a failed check and reports them all when it
     * ends.
     */
    @Rule
    public ErrorCollector errors = new ErrorCollector();

    private Application app;
    private AppModel model;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BackendServer.start();
        MainActivityTest.grantPermissions();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The returned model lets downloads be added without going through an activity.
        model = AppStartTest.started(new boolean[1]);
    }

    /** The home page's page indicator lies at its bottom, not over the search bar; an address typed there opens the browser page, which fills the pager. */
    @Test
    public void mainScreenKeepsTheIndicatorAtTheBottomAndItsBrowserPageFillsThePager() throws Exception {
        MainActivity main = MainActivityTest.content();
        View page = main.getViewForState(UiState.eUiStateContent);
        View indicator = page.findViewById(R.id.indicator);
        // A hidden indicator passes. A shown one must have its bottom edge, in window coordinates,
        // equal to the page's bottom edge.
        check(!indicator.isShown() || rect(indicator).bottom == rect(page).bottom,
                "activity_main.xml#indicator is drawn at " + rect(indicator) + ", not at the bottom of the page " + rect(page));
        haveWords("fragment_hot_word_list.xml", main.hotWordFragment.getView(), R.id.download_iv);

        TextView box = (TextView) main.hotWordFragment.getView().findViewById(R.id.autotext);
        box.setText("homepage.example/news");
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After Go with an address the pager is on page 1, so the browser fragment is measured
        // against the pager page that holds it.
        fills("browser_v2.xml (the main screen's page 1)", main.lightBrowserFragment);
        // The field must take at least 40 % of the window width, which is 128 px of a 320 px
        // window.
        wide("browser_v2.xml#atv_nav_input (the main screen's page 1)", main.lightBrowserFragment.getView().findViewById(R.id.atv_nav_input), 40);
    }

    /** The browser fills the window, its address field has room, and its bar buttons, the dig panel's close and a dig row's download carry words. */
    @Test
    public void browserFillsTheWindowAndItsButtonsCarryWords() throws Exception {
        String url = "https://www.google.com/search?q=night";
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = MainActivityTest.webView(activity.lightBrowser.getView());
        // The web view client is called by hand so that the screen reaches its page-started state
        // for this URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        TextView address = (TextView) activity.findViewById(R.id.atv_nav_input);
        address.setText("night");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Dig results arrive in the background. The wait ends when the result panel is visible,
        // and 500 ms more lets its list lay out rows.
        activity.findViewById(R.id.browser_dig).performClick();
        final View result = activity.findViewById(R.id.ll_result);
        MainActivityTest.idleUntil(new MainActivityTest.Condition() {
            public boolean met() {
                return result.getVisibility() == View.VISIBLE;
            }
        }, 0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Both the activity's content-state view and the browser fragment's content view must
        // match the size of the window's content frame.
        fills("brower_activity.xml", activity.getViewForState(UiState.eUiStateContent), content(activity));
        fills("browser_v2.xml (the browser screen)", activity.lightBrowser.getView(UiState.eUiStateContent), content(activity));
        wide("browser_v2.xml#atv_nav_input (the browser screen)", address, 40);
        haveWords("browser_v2.xml", content(activity), R.id.iv_bw_title_back, R.id.iv_refresh, R.id.iv_bw_title_download,
                R.id.browser_favorite, R.id.iv_bw_share, R.id.browser_back, R.id.browser_forward, R.id.browser_home,
                R.id.browser_dig, R.id.iv_close);
        ListView rows = (ListView) activity.findViewById(R.id.lv_dig_result);
        haveWords("search_result_item_no_child.xml (a dig result row)", rows.getChildAt(0), R.id.down);
    }

    /** A torrent added and picked, then the download center and its details: each screen fills the window, the URL field has room, the picker's Download is at the bottom, the buttons carry words and the detail tabs show which is selected. */
    @Test
    public void downloadScreensFillTheWindowAndTheirButtonsCarryWords() throws Exception {
        // a download of this test's own (URL and name), for the Completed list; the file host reads the path only
        String name = "Screens" + System.nanoTime();
        String song = "http://files.example:8088/files/Sine_Tone_440.mp3?" + name;
        ((Item_Download) model.getItem(IItem.ItemType.eItemDownload)).operate_doAdd(song, null, name + ".mp3",
                Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0);
        // A bencoded torrent is written to external storage, naming one file from
        // ActivityDownloadTorrentPickerTest.file and the run's unique name. Each string carries a
        // length prefix: a 10-character name becomes "10:" followed by the name. ISO-8859-1 keeps
        // each char as one byte so these counts hold.
        File torrent = new File(Environment.getExternalStorageDirectory(), name + ".torrent");
        Files.write(torrent.toPath(), ("d4:infod5:filesl" + ActivityDownloadTorrentPickerTest.file("a.mp3", 1000) + "e4:name"
                + name.length() + ":" + name + "12:piece lengthi16384e6:pieces20:" + new String(new char[20]) + "ee").getBytes("ISO-8859-1"));

        // Robolectric does not start activities by itself, so each screen the flow reaches is
        // built here in turn.
        ActivityDownloadAdd add = Robolectric.buildActivity(ActivityDownloadAdd.class).setup().get();
        fillsWindow("screen_download_add.xml", add.getViewForState(UiState.eUiStateContent));
        TextView input = (TextView) add.findViewById(R.id.inputUrl);
        wide("screen_download_add.xml#inputUrl", input, 50);
        input.setText(Uri.fromFile(torrent).toString());
        add.findViewById(R.id.button_start).performClick();

        ActivityDownloadTorrentPicker picker = Robolectric.buildActivity(ActivityDownloadTorrentPicker.class).setup().get();
        fillsWindow("screen_download_torrents.xml", picker.getViewForState(UiState.eUiStateContent));
        // Download must sit at the bottom of the window content. Tapping it creates a transfer
        // that is then found under the torrent's file URI.
        atBottom("screen_download_torrents.xml#button_download", picker.findViewById(R.id.button_download));
        picker.findViewById(R.id.button_download).performClick();
        FileTransfer transfer = TransferManager.getInstance().findTransfer(Uri.fromFile(torrent).toString());

        // The center is built from the intent the picker started last, so it opens the way the
        // picker asked.
        ActivityDownloadCenter center = Robolectric.buildActivity(ActivityDownloadCenter.class, lastStarted(picker)).setup().get();
        BaseFragment downloading = tab(center, R.id.tab_downloading_text);
        fills("view_download_list.xml (downloading)", downloading);
        ListView list = (ListView) downloading.getView().findViewById(R.id.file_list_view);
        // row scrolls to this transfer's row. The tap on it starts the detail screen, and that
        // intent is kept for later.
        View row = row(list, transfer);
        haveWords("download_list_item.xml (a downloading row)", row, R.id.file_state);
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent details = lastStarted(center);

        final FileTransfer done = TransferManager.getInstance().findTransfer(song);
        // The song downloads from the file host in the background; the completed tab is checked
        // only once the download is complete.
        MainActivityTest.idleUntil(new MainActivityTest.Condition() {
            public boolean met() {
                return done.isComplete();
            }
        }, 0);
        BaseFragment completed = tab(center, R.id.tab_completed_text);
        fills("view_download_list.xml (completed)", completed);
        haveWords("download_list_item.xml (a completed row)",
                row((ListView) completed.getView().findViewById(R.id.file_list_view), done), R.id.iv_file_info);
        fills("fragment_files.xml", tab(center, R.id.tab_files_text));

        ActivityDownloadDetail detail = Robolectric.buildActivity(ActivityDownloadDetail.class, details).setup().get();
        haveWords("screen_download_detail.xml", content(detail), R.id.image_clip_status);
        TextView clip = (TextView) detail.findViewById(R.id.button_clip);
        TextView info = (TextView) detail.findViewById(R.id.button_torrent);
        // Each tab's look is captured in the initial state, with Files (button_clip) selected and
        // Info unselected. After Info is tapped, both tabs must look different, which shows that
        // selection is visible.
        String clipSelected = look(clip), infoUnselected = look(info);
        info.performClick();
        ShadowLooper.idleMainLooper();
        check(info.isSelected() && !clip.isSelected(), "tapping Info selects it instead of Files");
        check(!clipSelected.equals(look(clip)), "screen_download_detail.xml#button_clip looks the same selected and unselected: " + clipSelected);
        check(!infoUnselected.equals(look(info)), "screen_download_detail.xml#button_torrent looks the same selected and unselected: " + infoUnselected);
    }

    /** Results of a search: the tab fills its page, and the bar's buttons and a result row's buttons carry words. */
    @Test
    public void searchResultsFillTheTabAndTheirButtonsCarryWords() throws Exception {
        // The helpers open the search screen, type "sine", and wait until tab 0's adapter has
        // results.
        final SearchResActivity search = SearchResActivityTest.type(SearchResActivityTest.open(null).get(), "sine");
        SearchResActivityTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return SearchResActivityTest.adapter(search, 0).getCount() > 0;
            }
        });
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        fills("fragment_search_music.xml", search.pagerAdapter.getFragment(0));
        haveWords("search_results.xml", content(search), R.id.btn_back, R.id.download_iv, R.id.btn_share);
        haveWords("view_bittorrent_search_result_list_item.xml (a search result row)",
                ((ListView) SearchResActivityTest.tab(search, 0).findViewById(R.id.list_res)).getChildAt(0),
                R.id.search_share_icon, R.id.search_download_icon, R.id.view_bittorrent_search_result_list_item_filetype_icon);
    }

    /** A song playing: now playing and the artist's page fill the window, the controls are 16 px or more and carry words, as do the play buttons of the side menu, the library bar and the artist's bar (at the bottom). */
    @Test
    public void playerScreensFillTheWindowAndTheirControlsCarryWords() throws Exception {
        MainActivity main = MainActivityTest.content();
        // Every media source reports a 60,000 ms duration with no preparation delay, so the shadow
        // player can play the test song.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        File song = PlayerTest.song("screens.mp3", "Screens Song", "Ann", "Screens");
        final NowPlayingActivity playing = Robolectric.buildActivity(NowPlayingActivity.class,
                new Intent(app, NowPlayingActivity.class).putExtra("song", song.getPath())).setup().get();
        // Waits in 10 ms steps because the title is filled in from the player service.
        showing(playing.findViewById(R.id.nowplaying_row_title), "Screens Song");
        fillsWindow("nowplaying.xml", playing.getViewForState(UiState.eUiStateContent));
        int[] controls = { R.id.nowplaying_playPause, R.id.nowplaying_nextTrack, R.id.nowplaying_prevTrack,
            R.id.nowplaying_repeat, R.id.nowplaying_shuffle };
        // The transport controls must be at least 16x16 px and carry words. The minimize, menu and
        // close buttons only need the size.
        big("nowplaying.xml", content(playing), controls);
        big("nowplaying.xml", content(playing), R.id.nowplaying_minimize, R.id.nowplaying_row_menuButton, R.id.nowplayingCloseButton);
        haveWords("nowplaying.xml", content(playing), controls);

        main.hotWordFragment.getView().findViewById(R.id.slide_menu_iv).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The sliding menu's play button is checked in the main activity's content once the menu
        // has had 500 ms to open.
        haveWords("sliding_menu.xml", content(main), R.id.playpause);

        PlayBrowserActivity library = Robolectric.buildActivity(PlayBrowserActivity.class).setup().get();
        showing(library.findViewById(R.id.nowPlayingBarTitle), "Screens Song");
        haveWords("play.xml", content(library), R.id.nowPlayingBarPlay);
        View artists = library.findViewById(R.id.pagerArtistsTabLabel);
        artists.performClick();
        // The artists tab keeps its fragment in its tag, and the list is waited on until it has
        // rows.
        final ListView list = (ListView) ((Fragment) artists.getTag()).getView().findViewById(R.id.select_list_view);
        MainActivityTest.idleUntil(new MainActivityTest.Condition() {
            public boolean met() {
                return list.getAdapter().getCount() > 0;
            }
        }, 10);
        list.performItemClick(null, 0, 0);
        // Tapping the first artist started ProfileActivity, which is built here from that intent.
        // Its now-playing bar must show the song and sit at the bottom.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, lastStarted(library)).setup().get();
        showing(profile.findViewById(R.id.now_playing_title), "Screens Song");
        fillsWindow("activity_profile.xml", profile.getViewForState(UiState.eUiStateContent));
        atBottom("activity_profile.xml#now_playing_info", profile.findViewById(R.id.now_playing_info));
        haveWords("activity_profile.xml", content(profile), R.id.now_playing_playpause);
    }

    /** About, settings, share and bookmarks fill the window, the bookmarks' Delete bar is at the bottom, and the bookmarks' edit and the explorer's action buttons carry words. */
    @Test
    public void otherScreensFillTheWindowAndTheirButtonsCarryWords() throws Exception {
        fillsWindow("screen_about.xml", Robolectric.buildActivity(AboutActivity.class).setup().get().getViewForState(UiState.eUiStateContent));
        fillsWindow("setting.xml", Robolectric.buildActivity(ActivitySetting.class).setup().get().getViewForState(UiState.eUiStateContent));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HotwordCache.shareApp(from, "Try this: ");
        // shareApp starts the share screen from a plain activity, and ShareActivity is built from
        // the intent it started.
        fillsWindow("share_app.xml", Robolectric.buildActivity(ShareActivity.class, lastStarted(from))
                .setup().get().getViewForState(UiState.eUiStateContent));

        FavoriteActivity bookmarks = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        fillsWindow("favorite_home.xml", bookmarks.getViewForState(UiState.eUiStateContent));
        haveWords("favorite_home.xml", content(bookmarks), R.id.iv_favorite_edit);
        bookmarks.findViewById(R.id.iv_favorite_edit).performClick();
        ShadowLooper.idleMainLooper();
        // In edit mode the delete bar must be shown and touch the bottom of the window content.
        atBottom("favorite_home.xml#bt_favorite_delete (edit mode)", bookmarks.findViewById(R.id.bt_favorite_delete));

        File folder = new File(Environment.getExternalStorageDirectory(), "Screens");
        folder.mkdirs();
        // A one-byte file gives the folder a row. Ticking that row's checkbox area brings up the
        // explorer's action button, which must carry a word.
        Files.write(new File(folder, "a.txt").toPath(), new byte[1]);
        FileExplorerTabActivity explorer = Robolectric.buildActivity(FileExplorerTabActivity.class,
                new Intent("com.filiebrowser.ACTION_OPEN_FOLDER").putExtra("root_directory", folder.getPath())).setup().get();
        ShadowLooper.idleMainLooper();
        ((ListView) explorer.findViewById(R.id.file_path_list)).getChildAt(0).findViewById(R.id.file_checkbox_area).performClick();
        ShadowLooper.idleMainLooper();
        haveWords("file_explorerview_tabs.xml", content(explorer), R.id.action_button);
    }

    /** A copied link shows the floating catcher, whose title (12 px or more) and link (10 px or more) can be read. */
    @Test
    public void floatingCatcherTextIsBigEnoughToRead() {
        // The overlay permission is granted so the service can add its window. startCommand(0, 1)
        // passes flags 0 and start id 1.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("swift", "http://files.example:8088/files/Morning_Rain.mp3"));
        ShadowLooper.idleMainLooper();
        View catcher = null;
        // Every root view added through the window manager is scanned, and the last one containing
        // floating_title is taken as the catcher.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            catcher = root.findViewById(R.id.floating_title) != null ? root : catcher;
        }
        // getTextSize is in pixels, so these limits apply to the size as laid out at Robolectric's
        // display density.
        float title = ((TextView) catcher.findViewById(R.id.floating_title)).getTextSize();
        float url = ((TextView) catcher.findViewById(R.id.floating_url)).getTextSize();
        check(title >= 12, "the floating catcher's title is " + title + " px, under 12 px");
        check(url >= 10, "the floating catcher's URL is " + url + " px, under 10 px");
    }

    /**
     * Records the failure instead of throwing, so the rest of the test still runs.
     */
    private void check(boolean ok, String failure) {
        if (!ok) {
            errors.addError(new AssertionError(failure));
        }
    }

    /** The view's place and size in its window. */
    static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // In window coordinates, so views in different parents can be compared. The bottom is top
        // plus height: a view 50 px tall at y 420 has bottom 470.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The window's content frame, the page most screens are measured against.
     */
    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The id's entry name, such as download_iv, used to name the failing view.
     */
    private String entry(int id) {
        return app.getResources().getResourceEntryName(id);
    }

    /** The layout's content view is as wide and as tall as its page. */
    private void fills(String layout, View view, View page) {
        // Width and height are compared as one string, so a mismatch reports both, for example
        // 320x420 against 320x470.
        errors.checkThat(layout + " fills its page (width x height)", view.getWidth() + "x" + view.getHeight(),
                equalTo(page.getWidth() + "x" + page.getHeight()));
    }

    private void fillsWindow(String layout, View view) {
        fills(layout, view, view.getRootView().findViewById(android.R.id.content));
    }

    /** A fragment's content fills the pager page or container that holds the fragment. */
    private void fills(String layout, BaseFragment fragment) {
        // The fragment's content-state view is compared with the parent of its root view, which is
        // the pager page or container holding it.
        fills(layout, fragment.getView(UiState.eUiStateContent), (View) fragment.getView().getParent());
    }

    /** The field is at least this share of the window's width. */
    private void wide(String field, View view, int percent) {
        int window = view.getRootView().getWidth();
        // Integer cross-multiplication avoids division: at 40 % of 320 px, a 130 px field gives
        // 13000 >= 12800 and passes, while 127 px gives 12700 and fails.
        check(view.getWidth() * 100 >= window * percent, field + " is " + view.getWidth() + " px wide, under " + percent + " % of " + window + " px");
    }

    /** The view is shown and lies at the bottom edge of the window's content. */
    private void atBottom(String name, View view) {
        Rect page = rect(view.getRootView().findViewById(android.R.id.content));
        // A hidden view fails even when it is placed at the bottom.
        check(view.isShown() && rect(view).bottom == page.bottom, name + " is at " + rect(view) + ", not at the bottom of the page " + page);
    }

    /** Each control with these ids under root is at least 16 px wide and tall. */
    private void big(String layout, View root, int... ids) {
        for (int id : ids) {
            View control = root.findViewById(id);
            // Both sides must reach 16 px, so a 48x12 icon fails on its height.
            check(control.getWidth() >= 16 && control.getHeight() >= 16,
                    layout + "#" + entry(id) + " is " + control.getWidth() + "x" + control.getHeight() + " px, under 16 px");
        }
    }

    /** Each control with these ids under root is shown and is a word or has a word laid over it. */
    private void haveWords(String layout, View root, int... ids) {
        for (int id : ids) {
            // A null root and a missing, hidden or zero-sized control all count as not shown, so a
            // collapsed control is reported instead of passing.
            View control = root == null ? null : root.findViewById(id);
            String name = layout + "#" + entry(id);
            if (control == null || !control.isShown() || control.getWidth() == 0 || control.getHeight() == 0) {
                check(false, name + " is not shown" + (control == null ? "" : " (" + control.getWidth() + "x" + control.getHeight() + " px)"));
            } else {
                // The control may be a word itself or lie under a word anywhere in its window, as
                // an icon with a label laid over it does; the search starts at the root view.
                check(word(control) || wordOver(control.getRootView(), rect(control)), name + " at " + rect(control) + " shows no word");
            }
        }
    }

    /** A shown text with a letter in it (an input field's text is no word on a control). */
    static boolean word(View view) {
        // \p{L} matches any Unicode letter, so "Go" is a word but a label of only digits or a
        // symbol such as "+" is not; (?s) lets the match span line breaks.
        return view instanceof TextView && !(view instanceof EditText) && view.isShown()
                && ((TextView) view).getText().toString().matches("(?s).*\\p{L}.*");
    }

    /** Whether a word shown in view or under it overlaps the area. */
    static boolean wordOver(View view, Rect area) {
        // A view counts when it is a word and its window rectangle intersects the area; otherwise
        // its children are searched depth-first.
        if (word(view) && Rect.intersects(rect(view), area)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (wordOver(((ViewGroup) view).getChildAt(i), area)) {
                return true;
            }
        }
        return false;
    }

    /** The activity started last (Robolectric lists what all activities start together). */
    static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Robolectric keeps one queue of started intents for all activities. Draining it returns
        // the newest intent, or null when none was started, and leaves the queue empty.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    /** Taps the download center's tab and returns the fragment of its page (the tab keeps it in its tag) once its list is refreshed. */
    static BaseFragment tab(ActivityDownloadCenter center, int id) {
        View tab = center.findViewById(id);
        tab.performClick();
        // 1500 ms of looper time lets the tab's page refresh its list before its fragment is
        // returned.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return (BaseFragment) tab.getTag();
    }

    /** The list's row of this item, scrolled into view as a user would (earlier tests' transfers stay listed), or null. */
    static View row(ListView list, Object item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matched by identity, so the row found shows the very transfer object the manager
            // holds.
            if (list.getAdapter().getItem(i) == item) {
                list.setSelection(i);
                ShadowLooper.idleMainLooper();
                // The child index is relative to the first visible row: item 7 with first visible
                // position 5 is child 2.
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        return null;
    }

    /** Idles until the text view shows this text (the player's views are refreshed from its service). */
    static void showing(final View text, final String shown) throws InterruptedException {
        MainActivityTest.idleUntil(new MainActivityTest.Condition() {
            public boolean met() {
                // contentEquals compares against whatever CharSequence the TextView holds,
                // including spanned text.
                return text.isShown() && shown.contentEquals(((TextView) text).getText());
            }
        }, 10);
    }

    /** What a tab shows: its text colour and typeface style, and its background's current colour or image. */
    static String look(TextView tab) {
        Drawable background = tab.getBackground() == null ? null : tab.getBackground().getCurrent();
        // A colour background is reported by its colour and any other drawable by its class and
        // the identity of its constant state, so two different images give different strings; no
        // background gives null.
        Object shown = background instanceof ColorDrawable ? Integer.toHexString(((ColorDrawable) background).getColor())
                : background == null ? null : background.getClass().getSimpleName() + "@" + System.identityHashCode(background.getConstantState());
        // Text colour and typeface style are included as well, so a tab that changes only its
        // colour or boldness still counts as looking different.
        return "text " + Integer.toHexString(tab.getCurrentTextColor()) + " style " + (tab.getTypeface() == null ? 0 : tab.getTypeface().getStyle())
                + " background " + shown;
    }
}
