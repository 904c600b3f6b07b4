/*
 * Main screen of the app, moving from a welcome state to its content once the model reports it is
 * initialized. onInitialized builds the pager content and attaches to the OTA, script, main-page
 * and ad config items, starting their checks. It then sends the launching intent through the
 * storage-permission check into handleIntent. Outside URLs are either added as downloads or held
 * in pendingUrl until the periodic onTime callback loads them into the browser page. The sliding
 * menu with its mini player is built when the content state is reached, and a UiRefreshLoop thread
 * starts once the player service binds.
 */
package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.R;
import com.prilelor.swift.floating.FloatingService;
import com.prilelor.swift.model.InitState;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.IItem.ItemObserver;
import com.prilelor.swift.model.item.IItem.ItemType;
import com.prilelor.swift.model.item.Item_AdConfig;
import com.prilelor.swift.model.item.Item_DigJsConfig;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.Item_MainPageConfig;
import com.prilelor.swift.model.item.Item_Ota;
import com.prilelor.swift.player.LocalBinder;
import com.prilelor.swift.player.NowPlayingActivity;
import com.prilelor.swift.player.PlayerService;
import com.prilelor.swift.player.PlaylistDialog;
import com.prilelor.swift.player.Track;
import com.prilelor.swift.player.media.MediaHelper;
import com.prilelor.swift.player.media.ServiceToken;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.DurationScroller;
import com.prilelor.swift.ui.FragmentActivityBase;
import com.prilelor.swift.ui.MyViewPager;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.fragment.FragmentHotWordList;
import com.prilelor.swift.ui.fragment.FragmentLightBrowser;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.HotwordCache;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.util.SdkVersion;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.NetworkGuard;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.util.UrlUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.viewpagerindicator.LinePageIndicator;

import java.lang.reflect.Field;
import java.util.List;

public class MainActivity extends FragmentActivityBase implements
    ServiceConnection, View.OnClickListener, OnInitializedListener, ItemObserver {

  /**
   * Page 0 holds the hot word list and page 1 the light browser; onBackPressed and onTime rely on
   * that order.
   */
  public MyViewPager viewPager;
  MainPagerAdapter pagerAdapter;
  public FragmentHotWordList hotWordFragment;
  public FragmentLightBrowser lightBrowserFragment;
  private SlidingMenu slidingMenu;
  /**
   * Time of the last back press that only showed the exit toast; a second press within 2000 ms of
   * it quits.
   */
  private long lastBackPressTime;
  private View contentView;
  private LinePageIndicator pageIndicator;
  private PlaylistDialog playlistDialog;
  private Item_DigJsConfig digJsConfigItem;
  private Item_MainPageConfig mainPageConfigItem;
  private Item_AdConfig adConfigItem;
  private Item_Ota otaItem;
  /**
   * Set by openUrlFromOutside and cleared by onTime once loaded; a newer URL replaces one not yet
   * loaded.
   */
  private String pendingUrl;
  PlayerService playerService;
  /**
   * Taken in onCreate so onInitialized can keep the welcome state on screen for about two seconds
   * from start.
   */
  private long startTime;
  private ImageButton playPauseButton;
  private ServiceToken serviceToken;
  private UiRefreshLoop refreshLoop;
  private View miniPlayerView;
  AdView adView;


  /**
   * Handles an intent passed in from outside, once storage permissions were checked in
   * {@link #onNewIntent(Intent)}.
   */
  void handleIntent(Intent intent) {
    Utils.Log.logDebug("MainActivity onNewIntent intent:" + intent);

    // The favorite check and the chain below are independent, so an intent passing the first check
    // is still tested against the chain.
    if (intent != null) {
      if (intent.getStringExtra("url") != null && intent.getAction() != null && intent.getAction()
          .equals("action_favorite_click")) {
        // The sliding menu exists only from the content state on; a launching intent comes
        // earlier, from onInitialized.
        closeMenu();
        if (null != lightBrowserFragment) {
          lightBrowserFragment.loadUrlFromMain(intent.getStringExtra("url"), null, false);
        }
        // Page 1 is the browser, so the favorite URL is shown as well as loaded.
        viewPager.setCurrentItem(1);
      }

      if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
        // A VIEW intent without data gives a null string, which openUrlFromOutside reports with an
        // error toast.
        openUrlFromOutside(intent.getDataString(), false);
      } else if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SEND)) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        Utils.Log.logDebug("MainActivity onNewIntentImpl sharedText:" + sharedText);
        openUrlFromOutside(sharedText, false);
      } else if (intent.getBooleanExtra("com.ellaria.android.EXTRA_DOWNLOAD_COMPLETE_NOTIFICATION", false)) {
        ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryCompleted);
      } else if (intent.getBooleanExtra("com.ellaria.android.EXTRA_DOWNLOAD_PICK_FILES_NOTIFICATION", false)) {
        AppUiUtils.openTorrentPicker(this);
      } else if (intent
          .getBooleanExtra("com.prilelor.swift.android.EXTRA_DOWNLOAD_HTTP_ERROR_NOTIFICATION", false)) {
        // Without the extra the code defaults to 0, and the dialog title still shows it.
        final int statusCode = intent.getIntExtra("statusCode", 0);
        final String url = intent.getStringExtra("url");
        String hintStatuscode = String.format(getString(2131099801), statusCode);
        // The title carries the formatted status code and the message the failed URL; the negative
        // button does nothing, and the positive button passes the URL to CopyUrlDialogListener.
        new AlertDialog.Builder(this).setTitle(hintStatuscode).setMessage(url)
            .setNegativeButton(getString(2131099802),
                new NoOpDialogListener(this))
            .setPositiveButton(getString(2131099800),
                new CopyUrlDialogListener(this, url)).show();
      } else if (intent
          .getBooleanExtra("com.prilelor.swift.android.EXTRA_DOWNLOAD_NEW_ADDED_NOTIFICATION", false)) {
        ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryDownloading);
      } else if (intent
          .getBooleanExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL", false)) {
        String besharedUrl = intent.getStringExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_TEXT");
        // The downloadable flag sent with the clipboard URL decides whether it is downloaded or
        // opened in the browser.
        openUrlFromOutside(besharedUrl, intent
            .getBooleanExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_DOWNlOADABLE", false));
        AppUtils.logEvent(this, "floating_view_click/" + besharedUrl, "click");
      }
    }

  }

  /**
   * Null URLs are logged and toasted. The download flag or a "magnet" prefix adds a download, and
   * the check is case sensitive, so "MAGNET:..." goes to the browser. Other URLs wait for onTime.
   */
  private void openUrlFromOutside(String url, boolean download) {
    if (url != null) {
      if (download || url.startsWith("magnet")) {
        // The download center opens only when the add call returns true; otherwise nothing else
        // happens here.
        if (((Item_Download) model.getItem(ItemType.eItemDownload)).operate_doAdd(this, url, null, null,
            Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0)) {
            ActivityDownloadCenter.launch(this, DownloadCategory.eCategoryDownloading);
        }
      } else {
        // opened later in onTime()
        pendingUrl = url;
      }
    } else {
      Utils.Log.logError("MainActivity openUrlPassedFromOutside"
            + " Couldn't start torrent download from Intent's URI, intent.getDataString() -> null");
        ToastHelper.show(app, getString(2131099798));
    }
  }

  final void updateMiniPlayer() {
    // Nothing is drawn until the service is bound and the sliding menu exists, since both are
    // filled in asynchronously.
    if (playerService == null || playPauseButton == null || slidingMenu == null) {
      return;
    }
    // The player is hidden only for a non-null empty playlist; a null playlist leaves it as it is.
    if (playerService.getPlaylist() != null && playerService.getPlaylist().size() == 0) {
      miniPlayerView.setVisibility(View.GONE);
    } else {
      if (miniPlayerView.getVisibility() == View.GONE) {
        miniPlayerView.setVisibility(View.VISIBLE);
      }
      Track track = playerService.getCurrentTrack();
      if (track != null) {
        // States above 0 pick the first icon and the rest the second, matching the icons onClick
        // sets after pause and toggle.
        playPauseButton
            .setImageResource(playerService.getState() > 0 ? 2130837819
                : 2130837820);
        TextView title = (TextView) slidingMenu.findViewById(R.id.title);
        title.setText(track.getTitle());
        TextView artist = (TextView) slidingMenu.findViewById(R.id.artist);
        artist.setText(track.getArtist());

        Uri albumUri = MediaHelper.getAlbumArtUri(track.getAlbumId());
        // Art that has a URI is loaded by Picasso with the placeholder shown meanwhile; otherwise
        // the placeholder is set directly.
        if (albumUri != null) {
          Picasso.with(this).load(albumUri).placeholder(2130837767).into((ImageView) slidingMenu.findViewById(R.id.albumart));
        } else {
          ImageView albumArt = (ImageView) slidingMenu.findViewById(R.id.albumart);
          albumArt.setImageResource(2130837767);
        }
      }
    }
  }

  /**
   * Runs each time the UI state becomes content, and only then do closeMenu, onBackPressed and
   * updateMiniPlayer find a menu.
   */
  private void setupSlidingMenu() {
    slidingMenu = new SlidingMenu(this);
    slidingMenu.setMode(SlidingMenu.LEFT);
    slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
    slidingMenu.setBehindOffsetRes(2131427443);
    slidingMenu.setFadeDegree(0.35f);
    slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
    slidingMenu.setMenu(2130903134);
    slidingMenu.setOnOpenListener(new MainMenuListener(this));
    slidingMenu.findViewById(R.id.manage_book_mark_frame).setOnClickListener(this);
    slidingMenu.findViewById(R.id.downlod_center_frame).setOnClickListener(this);
    slidingMenu.findViewById(R.id.share_frame).setOnClickListener(this);
    slidingMenu.findViewById(R.id.rate_us_frame).setOnClickListener(this);
    slidingMenu.findViewById(R.id.settings_frame).setOnClickListener(this);
    slidingMenu.findViewById(R.id.mini_player).setOnClickListener(this);
    playPauseButton = (ImageButton) slidingMenu.findViewById(R.id.playpause);
    playPauseButton.setOnClickListener(this);
    slidingMenu.findViewById(R.id.playlist).setOnClickListener(this);
    slidingMenu.findViewById(R.id.playcue).setOnClickListener(this);
    miniPlayerView = slidingMenu.findViewById(R.id.mini_player);
    miniPlayerView.setOnClickListener(this);
  }

  /**
   * The view inflated here is what setupUiForState returns for the content state, so it must exist
   * before ShowContentRunnable switches states.
   */
  private void setupContent() {
    contentView = getLayoutInflater().inflate(2130903055, null);
    viewPager = (MyViewPager) contentView.findViewById(R.id.viewpagerMain);
    viewPager.setSwipeDisabled(false);
    pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(pagerAdapter);
    // A limit of 2 keeps both other pages alive, so switching does not rebuild the browser or hot
    // word fragments.
    viewPager.setOffscreenPageLimit(2);
    // The indicator is wired only when the main page config asks for it; any missing link in the
    // chain counts as false.
    if (model == null || model.getConfigModel() == null || model.getConfigModel().mainPageConfig == null ? false
        : model.getConfigModel().mainPageConfig.indicator) {
      pageIndicator = (LinePageIndicator) contentView.findViewById(R.id.indicator);
      pageIndicator.setViewPager(viewPager);
    }
    viewPager.setCurrentItem(0);

    try {
      // The pager's private scroller is swapped by reflection for one with a 200 ms duration; if
      // that fails, the default scroller stays.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      DurationScroller scroller = new DurationScroller(viewPager.getContext(),
          new AccelerateInterpolator());
      mScroller.set(viewPager, scroller);
      scroller.setDuration(200);
    } catch (Exception e) {
      //don't care about fail setting scroll duration
    }
    adView = AppUiUtils
        .addAdBanner(this, (RelativeLayout) contentView.findViewById(R.id.ad_banner_container));
  }

  final void openMarket() {
    try {
      // Asks the store app for this package's page; any failure to start it, such as no activity
      // for the scheme, is ignored.
      Uri uri = Uri.parse("market://details?id=" + getPackageName());
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } catch (Exception ex) {
    }
  }

  /**
   * Shown when back is pressed in the content state while transfers are active. All four buttons
   * share one listener holding the dialog.
   */
  private void showExitDialog() {
    View layout = getLayoutInflater().inflate(2130903072, null);
    AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).show();
    View.OnClickListener listener = new ExitDialogListener(this, dialog);
    // The background option starts out selected, before any button is tapped.
    layout.findViewById(R.id.background_after_download).setSelected(true);
    layout.findViewById(R.id.exit).setOnClickListener(listener);
    layout.findViewById(R.id.background_after_download).setOnClickListener(listener);
    layout.findViewById(R.id.continue1).setOnClickListener(listener);
    layout.findViewById(R.id.later).setOnClickListener(listener);
  }

  private void showRateUsDialog() {
    AppUtils.logEvent(this, "rate_us_dialog_open/enterapp", "enter app");
    View layout = getLayoutInflater().inflate(2130903080, null);
    AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).show();
    View.OnClickListener listener = new RateUsDialogListener(this, dialog);
    layout.findViewById(R.id.continue1).setOnClickListener(listener);
    layout.findViewById(R.id.later).setOnClickListener(listener);
  }

  /**
   * toggle flips the menu either way, so callers use it when the menu is open, as handleIntent
   * does after a favorite click.
   */
  public void closeMenu() {
    if (null != slidingMenu) {
      slidingMenu.toggle();
    }
  }

  public void hideAdView() {
    if (null != adView) {
      adView.setVisibility(View.GONE);
    }
  }

  public void showAdView() {
    if (null != adView) {
      adView.setVisibility(View.VISIBLE);
    }

  }


  @Override
  public void onBackPressed() {
    // While the menu shows, back only closes it and nothing else below runs.
    if (null != slidingMenu) {
      if (slidingMenu.isMenuShowing()) {
        slidingMenu.toggle();
        return;
      }
    }
    // On the browser page the fragment handles back entirely, and nothing below runs.
    if (viewPager != null && viewPager.getCurrentItem() == 1 && null != lightBrowserFragment) {
      lightBrowserFragment.onBack();
    } else if (viewPager == null || viewPager.getCurrentItem() != 0 || null == hotWordFragment
        || !hotWordFragment.onBack()) {
      if (getUiState() == UiState.eUiStateContent && TransferManager.getInstance() != null
          && TransferManager.getInstance().getActiveTransfersCount() > 0) {
        showExitDialog();
      } else {
        // Example: a press at 10000 ms only toasts and records the time, a press at 11500 ms
        // (within 2000) destroys the model and finishes, and a press at 12500 ms would have
        // toasted again.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < 2000) {
          if (model != null)
            model.destroy();
          finish();
        } else {
          lastBackPressTime = now;
          AppUtils.showToast(this, getResources().getString(2131099873));
        }
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {

      case R.id.manage_book_mark_frame:
        Intent favoriteIntent = new Intent();
        favoriteIntent.setClass(MainActivity.this.app, FavoriteActivity.class);
        startActivity(favoriteIntent);
        break;
      case R.id.downlod_center_frame:
        // The file explorer opens from the callback only after read/write storage permission is
        // handled.
        checkAndRequestReadWriteStoragePermissions(new OpenFileExplorerCallback(this));
        break;

      case R.id.share_frame:
        startActivity(new Intent(this, ShareActivity.class));
        break;

      case R.id.rate_us_frame:
        showRateUsDialog();
        break;

      case R.id.mini_player:
        startActivity(new Intent(this, NowPlayingActivity.class));
        break;

      case R.id.playlist:
        if (playlistDialog == null) {
          // Built on first use and reused for later taps.
          playlistDialog = new PlaylistDialog(this, 2131165280, this);
        }
        playlistDialog.show();
        break;

      case R.id.playpause:
        if (playerService != null) {
          // State -1 restarts the current track only when an index is set, leaving the icon to
          // updateMiniPlayer; 1 pauses and 0 resumes, each setting the icon at once.
          if (playerService.getState() == -1) {
            if (playerService.getCurrentIndex() >= 0) {
              playerService.play(playerService.getCurrentIndex());
            }
          } else if (playerService.getState() == 1) {
            playerService.pause();
            playPauseButton.setImageResource(2130837820);
          } else if (playerService.getState() == 0) {
            playerService.togglePlayback();
            playPauseButton.setImageResource(2130837819);
          }
        }
        break;

      case R.id.playcue:
        if (playerService != null) {
          playerService.next();
        }
        break;

      case 2131493269:
        // These three ids share the storage access path with different arguments; 388 asks for the
        // permission itself.
        AppUiUtils.requestStorageAccess(this, this, 1, 1);
        break;

      case 2131493270:
        AppUiUtils.requestStoragePermission(this, this);
        break;

      case 2131493271:
        AppUiUtils.requestStorageAccess(this, this, 3, 1);
        break;

      case R.id.settings_frame:
        Intent settingIntent = new Intent();
        settingIntent.setClass(this, ActivitySetting.class);
        startActivity(settingIntent);
        break;

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fragments the system restored are removed, so only those made by this activity's pager
    // remain.
    if (savedInstanceState != null) {
      //remove fragments automatically restored by Android
      FragmentManager fragmentManager = getSupportFragmentManager();
      List<Fragment> listFragments = fragmentManager.getFragments();
      if (listFragments != null) {
        for (Fragment fragment : listFragments) {
          fragmentManager
            .beginTransaction().remove(fragment).commit();
        }
      }
    }

    CoreInitializer coreInit = CoreInitializer.getInstance();
    final PushAgent mPushAgent = PushAgent.getInstance(this);
    mPushAgent.setDebugMode(false);
    MobclickAgent.setDebugMode(false);
    // The stored push switch decides whether push messages are enabled on every start.
    if (coreInit.getBoolean("com.prilelor.swift.prefs.push_message_switch")) {
      mPushAgent.enable();
    } else {
      mPushAgent.disable();
    }
    UmengRegistrar.getRegistrationId(this);
    PushAgent.getInstance(this).onAppStart();
    if (model != null) {
      // The listener is registered first, so onInitialized arrives later if the model is still
      // starting; otherwise it is called directly below.
      model.addListener(this);
    }
    startTime = System.currentTimeMillis();
    setInitialState(UiState.eUiStateWelcome);
    if (model.getState() == InitState.eInitialized) {
      onInitialized();
    }
    setContentView(getContentView());
    // The floating service starts only when its preference is on.
    if (coreInit.getBoolean("com.prilelor.swift.prefs.floating_switch")) {
      Intent intent = new Intent();
      intent.setClass(this, FloatingService.class);
      startService(intent);
    }
    // Bind to the player service; the binder arrives in onServiceConnected
    serviceToken = MediaHelper.bindToService(this, this);
  }

  @Override
  protected void onDestroy() {

    if (adView != null) {
      adView.destroy();
    }
    // The hot word cache is emptied on each destroy.
    HotwordCache.setJsonCache(this, "");
    unsubscribeTimer();
    if (otaItem != null) {
      otaItem.detach(this);
      otaItem = null;
    }
    if (digJsConfigItem != null) {
      digJsConfigItem.detach(this);
      digJsConfigItem = null;
    }
    if (mainPageConfigItem != null) {
      mainPageConfigItem.detach(this);
      mainPageConfigItem = null;
    }
    if (adConfigItem != null) {
      adConfigItem.detach(this);
      adConfigItem = null;
    }
    if (model != null) {
      model.removeListener(this);
      model = null;
    }
    if (playerService != null) {
      // A noop call runs on the service before the waiting threads are woken and the loop stopped.
      playerService.noop();
      // Both fields are set together in onServiceConnected, so refreshLoop is non-null here.
      // notifyAll runs while holding the service's monitor, waking any thread waiting on it,
      // before the loop is stopped.
      synchronized (playerService) {
        playerService.notifyAll();
        refreshLoop.stop();
      }
      // The service is released here, and the token below is unbound even when no service was ever
      // connected.
      MediaHelper.releaseService();
    }
    if (serviceToken != null) {
      MediaHelper.unbindFromService(serviceToken);
      serviceToken = null;
    }
    super.onDestroy();
  }

  @Override
  public void onInitialized() {
    // A missing network only warns; initialization continues.
    if (!AppUtils.isNetworkAvailable(this)) {
      AppUtils.showToast(this, getResources().getString(2131099824));
    }
    if (model != null) {
      long currentTime = System.currentTimeMillis();
      // The welcome state lasts until two seconds after onCreate, but no less than 500 ms from
      // now. Example: ready at 800 ms gives 1200 ms; ready at 1800 ms gives 200, raised to 500;
      // ready at 3000 ms gives -1000, also 500.
      long delay = Math.max(2000 - (currentTime - startTime), 500);
      getHandler().postDelayed(new ShowContentRunnable(this), delay);
      // Starts the periodic onTime calls that load pendingUrl.
      subscribeTimer(1.0f);

      otaItem = ((Item_Ota) model.getItem(ItemType.eItemOta));
      otaItem.attach(this);
      digJsConfigItem = ((Item_DigJsConfig) model.getItem(ItemType.eItemDigJsConfig));
      digJsConfigItem.attach(this);
      mainPageConfigItem = ((Item_MainPageConfig) model.getItem(ItemType.eItemMainPageConfig));
      mainPageConfigItem.attach(this);
      adConfigItem = (Item_AdConfig) model.getItem(ItemType.eItemAdConfig);
      adConfigItem.attach(this);

      // The OTA check runs only with Wi-Fi or mobile data up, while the other three checks always
      // run.
      if (NetworkGuard.getInstance().isWifiUp() || NetworkGuard.getInstance().isMobileUp()) {
        otaItem.operate_CheckOta();
      }

      digJsConfigItem.operate_CheckDigJsConfig();
      mainPageConfigItem.operate_CheckMainPageConfig();
      adConfigItem.operate_AdConfig();

      // Content is built before the launching intent is handled, so handleIntent finds the pager
      // in place.
      setupContent();
      onNewIntent(getIntent());
    }
  }

  @Override
  public void onItemError(IItem item, String operate, ErrorCode errcode, String exception) {
    // Only a failed OTA check detaches its item; the other items stay attached for later results.
    if (operate.equals("OperateCheckOta") && otaItem != null) {
      otaItem.detach(this);
      otaItem = null;
    }
  }

  @Override
  public void onItemOperated(IItem item, String operate) {
    Utils.Log.logDebug("MainActivity onItemOperate operate:" + operate);
    if (operate.equals("OperateCheckOta")) {
      // Example: remote version 12 against installed 10 shows the dialog unless notifications are
      // disabled, though mandatory equal to 1 shows it anyway.
      if (model.getConfigModel().ota.versionCode > otaItem.currentVersionCode) {
        if (!model.getConfigModel().ota.notifyDisabled || model.getConfigModel().ota.mandatory == 1) {
          AppUiUtils.showUpdateDialog(model, this, otaItem, false);
        }
      }

      // The OTA item is dropped after one result, so the check and dialog happen at most once per
      // initialization.
      if (otaItem != null) {
        otaItem.detach(this);
        otaItem = null;
      }
    } else if (operate.equals("OperateMainPageConfig")) {

      if (model.getConfigModel().mainPageConfig != null) {
        // A non-empty search URL from the main page config is passed to the hot word page.
        if (!UrlUtils.isEmpty(model.getConfigModel().mainPageConfig.mainPageSearchUrl) && hotWordFragment != null) {
          hotWordFragment.configMainPage(model.getConfigModel().mainPageConfig.mainPageSearchUrl);
        }
      }
    }
  }

  @Override
  public void onItemProgress(IItem item, String operate, float progress) {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    // Before Eclair the system does not call onBackPressed, so the first non-repeated back key
    // routes there by hand.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event
        .getRepeatCount() == 0) {
      onBackPressed();
      handled = true;
    }
    if (!handled) {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Every intent, including the launching one passed from onInitialized, reaches handleIntent
    // only through the permission callback.
    checkAndRequestReadWriteStoragePermissions(new PermissionIntentCallback(this, intent));
  }

  @Override
  public void onPause() {
    super.onPause();
    // The timer stops while paused so onTime does not load URLs into a hidden screen; onResume
    // starts it again.
    unsubscribeTimer();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The timer runs only once the model reports it is ready.
    if (model.isInitialized()) {
      subscribeTimer(1.0f);
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // The binder is cast to this app's LocalBinder, so the service must be bound within the same
    // process.
    playerService = ((LocalBinder) binder).getService();
    // A new refresh thread starts for each connection, holding this activity.
    refreshLoop = new UiRefreshLoop(this);
    new Thread(refreshLoop).start();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }

  @Override
  public void onTime() {
    // The URL stays pending until the browser fragment exists, and later ticks retry.
    if (pendingUrl != null && lightBrowserFragment != null) {
      // switch to the browser page and load the pending url
      viewPager.setCurrentItem(1);
      lightBrowserFragment.loadUrlFromMain(pendingUrl, null, false);
      pendingUrl = null;
    }
  }

  @Override
  public void onUiStateDidChange(UiState previousState, UiState newState) {
    if (newState == UiState.eUiStateContent) {
      setupSlidingMenu();
      if (SdkVersion.isAtLeast(Build.VERSION_CODES.M)) {
        // From Android M on, storage permission is requested on entering content, with no
        // follow-up callback.
        checkAndRequestReadWriteStoragePermissions(null);
      }

      int ratePopupCount =
          model != null && model.getConfigModel() != null && model.getConfigModel().mainPageConfig != null
              ? model.getConfigModel().mainPageConfig.ratePopupCount
              : 3;
      ratePopupCount = ratePopupCount > 0 ? ratePopupCount : 3;

      // With threshold 3 and a stored count of 0, three content displays raise it to 3 and the
      // fourth shows the dialog. Setting -1 then stops counting for good, since -1 passes neither
      // test.
      if (HotwordCache.getRateUsCount(this) >= ratePopupCount) {
        showRateUsDialog();
        HotwordCache.setRateUsCount(this, -1);
      } else if (HotwordCache.getRateUsCount(this) >= 0) {
        HotwordCache.setRateUsCount(this, HotwordCache.getRateUsCount(this) + 1);
      }

    }
  }

  @Override
  public void onUiStateWillChange(UiState previousState, UiState newState) {
  }

  @Override
  public View setupUiForState(UiState state) {
    View contentView = null;
    // The content state uses the view prebuilt in setupContent; other states, such as welcome,
    // come from the base class.
    if (state == UiState.eUiStateContent) {
      contentView = this.contentView;
    } else {
      contentView = super.setupUiForState(state);
    }
    return contentView;
  }

}
