/*
 * Hosts the download center: a three-tab pager (downloading, completed, files) with an ad banner,
 * an add button, a popup menu and a mobile-data toggle. It registers with the model for
 * initialization. Until the model is ready it shows the loading state, and once ready it switches
 * to content, builds the tabs and then selects the tab requested in the launch intent. While
 * resumed, a timer drives onTime, which refreshes the current page and keeps the network toggle in
 * sync with the stored preference.
 */
package com.prilelor.swift.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.prilelor.swift.R;
import com.prilelor.swift.model.InitState;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.FragmentActivityBase;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.fragment.FragmentDownload;
import com.prilelor.swift.ui.fragment.FragmentFiles;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.viewpagerindicator.LinePageIndicator;

public class ActivityDownloadCenter extends FragmentActivityBase implements 
        View.OnClickListener, PopupMenu.OnMenuItemClickListener, OnInitializedListener {

    private DownloadCenterPagerAdapter tabsAdapter;
    private AdView adView;
    private View addButton;
    private View menuButton;
    private LinePageIndicator pageIndicator;
    private View networkToggle;

    /**
     * Callers choose the starting tab by category. Its ordinal travels in a nested "extra" bundle
     * under "tab", which onNewIntent reads back and passes to selectTab. For example
     * eCategoryDownloading yields tab 0, matching the order the tabs are added.
     */
    public static void launch(Context context, DownloadCategory category) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityDownloadCenter.class);

        Bundle extra = new Bundle();
        extra.putInt("tab", category.ordinal());
        intent.putExtra("extra", extra);

        context.startActivity(intent);
    }

    /**
     * On the files tab the add and menu buttons are hidden but keep their layout space
     * (INVISIBLE), so the toolbar does not shift; every other tab shows them.
     */
    final void updateToolbarVisibility() {
        if (tabsAdapter != null) {
            if (tabsAdapter.getSelectedIndex() == DownloadCategory.eCategoryFiles.ordinal()){
                addButton.setVisibility(View.INVISIBLE);
                menuButton.setVisibility(View.INVISIBLE);
            }else{
                addButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public boolean interceptBackPress() {
        if (tabsAdapter == null || tabsAdapter.getCurrentPageView() == null
                || !tabsAdapter.getCurrentPageView().onBack()) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_add: {
                Intent intent = new Intent();
                intent.setClass(this, ActivityDownloadAdd.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_network:
            case R.id.widget_network: {
                // The selected state is the inverse of the use_mobile_data preference. Tapping
                // flips the selection, stores the negated value and toasts which mode is now
                // active. Both the row layout and the widget route here.
                networkToggle.setSelected(!networkToggle.isSelected());
                CoreInitializer.getInstance().setBoolean("swift.prefs.network.use_mobile_data", !networkToggle.isSelected());
                ToastHelper.showMessage(this, networkToggle.isSelected() ? 
                        getString(R.string.snet_enabled) : getString(R.string.snet_disabled));
                break;
            }
            case R.id.button_close: {
                interceptBackPress();
                break;
            }
            // These fixed indexes must match the addTab order in onUiStateDidChange: 0
            // downloading, 1 completed, 2 files.
            case R.id.tab_completed_indicator:
            case R.id.tab_completed_text: {
                tabsAdapter.selectTab(1);
                break;
            }
            case R.id.tab_downloading_indicator:
            case R.id.tab_downloading_text: {
                tabsAdapter.selectTab(0);
                break;
            }
            case R.id.tab_files_indicator:
            case R.id.tab_files_text: {
                tabsAdapter.selectTab(2);
                break;
            }
            case R.id.button_more: {
                int tabIndex = tabsAdapter.getSelectedIndex();
                // The menu resource is chosen by the selected tab index: 0 gives the downloading
                // menu and 1 gives the completed menu.
                int res[] = {
                        R.menu.popup_download_downloading,
                        R.menu.popup_download_completed,
                };
                PopupMenu popup = new PopupMenu(ActivityDownloadCenter.this, v);
                popup.inflate(res[tabIndex]);
                popup.setOnMenuItemClickListener(ActivityDownloadCenter.this);
                popup.show();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (model != null) {
            model.addListener(this);
        }

        // If the model is already initialized, the content is shown immediately and onInitialized
        // is run by hand; otherwise the loading state stays until the registered listener calls
        // onInitialized.
        if (model.getState() == InitState.eInitialized) {
            setInitialState(UiState.eUiStateContent);
            this.onInitialized();
        } else {
            setInitialState(UiState.eUiStateLoading);
        }
        setContentView(getContentView());
    }

    @Override
    protected void onDestroy() {
        // The timer, model listener and ad view are released before super.onDestroy, and the
        // fields are cleared so later callbacks see nulls.
        unsubscribeTimer();

        if (model != null) {
            model.removeListener(this);
            model = null;
        }

        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onInitialized() {
        showState(UiState.eUiStateContent);
        // Replaying the launch intent applies the requested starting tab, which is only possible
        // now that the content and tabsAdapter exist.
        this.onNewIntent(getIntent());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.completed_delete: {
                if (tabsAdapter != null) {
                    BaseFragment current = tabsAdapter.getCurrentPageView();
                    // Delete mode applies only when the current page is a download list; the files
                    // page is left alone.
                    if (current != null && current instanceof FragmentDownload) {
                        ((FragmentDownload)current).setDeleting(true);
                    }
                }
                break;
            }
            case R.id.downloading_resume_all: {
                TransferManager.getInstance().resumeAll();
                break;
            }
            case R.id.downloading_pause_all: {
                TransferManager.getInstance().pauseAll();
                break;
            }
        }
        // Returning true marks every menu click as handled, including unknown item ids.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.logDebug("ActivityDownloadCenter onNewIntent intent:" + intent);
        if (intent != null) {
            Bundle extra = intent.getBundleExtra("extra");
            if (extra != null) {
                int tab = extra.getInt("tab");
                Log.logDebug("ActivityDownloadCenter onNewIntent mTabsAdapter\uff1a" + tabsAdapter + " tab:" + tab);
                // An intent that arrives before the tabs exist is skipped here; the launch intent
                // is re-read later by onInitialized.
                if (tabsAdapter != null) {
                    tabsAdapter.selectTab(tab);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unsubscribeTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on resume and unsubscribing on pause ties refreshes to when the screen is in
        // the foreground; the direct onTime call updates the view right away instead of waiting
        // for the first tick.
        subscribeTimer(1.0f);
        onTime();
    }

    @Override
    public void onTime() {
        // The page refresh and the toggle resync both wait until the model is initialized and a
        // current page exists. This keeps the toggle correct if the preference was changed
        // elsewhere.
        if (model.isInitialized() && tabsAdapter != null && tabsAdapter.getCurrentPageView() != null) {
            tabsAdapter.getCurrentPageView().onTime();
            networkToggle.setSelected(!CoreInitializer.getInstance().getBoolean("swift.prefs.network.use_mobile_data"));
        }
    }

    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        // The null check on tabsAdapter makes this heavy setup run only on the first entry into
        // the content state.
        if (newState == UiState.eUiStateContent && tabsAdapter == null) {
            View contentView = getViewForState(UiState.eUiStateContent);
            // ad
            adView = AppUiUtils.addAdBanner(
                    this, (ViewGroup)contentView.findViewById(R.id.layout_ad));

            // menu
            addButton = contentView.findViewById(R.id.button_add);
            addButton.setOnClickListener(this);
            menuButton = contentView.findViewById(R.id.button_more);
            menuButton.setOnClickListener(this);

            // toolbar
            contentView.findViewById(R.id.button_close).setOnClickListener(this);
            networkToggle = contentView.findViewById(R.id.widget_network);
            networkToggle.setOnClickListener(this);
            networkToggle.setSelected(!CoreInitializer.getInstance().getBoolean("swift.prefs.network.use_mobile_data"));
            contentView.findViewById(R.id.layout_network).setOnClickListener(this);

            // category tabs
            TextView tab_downloading_text =
                    (TextView) contentView.findViewById(R.id.tab_downloading_text);
            tab_downloading_text.setOnClickListener(this);
            TextView tab_completed_text =
                    (TextView) contentView.findViewById(R.id.tab_completed_text);
            tab_completed_text.setOnClickListener(this);
            TextView tab_files_text =
                    (TextView) contentView.findViewById(R.id.tab_files_text);
            tab_files_text.setOnClickListener(this);

            contentView.findViewById(R.id.tab_downloading_indicator).setOnClickListener(this);
            contentView.findViewById(R.id.tab_completed_indicator).setOnClickListener(this);
            contentView.findViewById(R.id.tab_files_indicator).setOnClickListener(this);

            // view pager
            ViewPager mViewPager = (ViewPager) contentView.findViewById(R.id.tab_pager);

            Bundle downloadingArgs = new Bundle();
            downloadingArgs.putInt("category", DownloadCategory.eCategoryDownloading.ordinal());
            Bundle completedArgs = new Bundle();
            completedArgs.putInt("category", DownloadCategory.eCategoryCompleted.ordinal());
            Bundle filesArgs = new Bundle();
            filesArgs.putInt("category", DownloadCategory.eCategoryFiles.ordinal());

            // The tab fragments differ only by the "category" ordinal in their arguments, so the
            // downloading and completed tabs share FragmentDownload.
            tabsAdapter = new DownloadCenterPagerAdapter(this, this, mViewPager);

            tabsAdapter.addTab(getString(R.string.tab_downloading), FragmentDownload.class, downloadingArgs, tab_downloading_text);
            tabsAdapter.addTab(getString(R.string.tab_downloaded), FragmentDownload.class, completedArgs, tab_completed_text);
            tabsAdapter.addTab(getString(R.string.tab_files), FragmentFiles.class, filesArgs, tab_files_text);
            
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            // The indicator line spans one tab's share of the screen width. For example a
            // 1080-pixel-wide display with 3 tabs gives a 360-pixel line; integer division drops
            // any remainder.
            int pageWidth = size.x/tabsAdapter.getCount();
            pageIndicator=(LinePageIndicator) contentView.findViewById(R.id.tab_indicator);
            pageIndicator.setViewPager(mViewPager);
            pageIndicator.setLineWidth(pageWidth);
            tabsAdapter.selectTab(0);
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {
    }

    @Override
    public View setupUiForState(UiState uiState) {
        if (uiState == UiState.eUiStateContent) {
            return this.getLayoutInflater().inflate(R.layout.screen_download, null);
        }
        return super.setupUiForState(uiState);
    }

}
