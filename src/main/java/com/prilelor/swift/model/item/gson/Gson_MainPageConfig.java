/*
 * Versioned main page settings parsed from JSON: share text, search hints and URLs, rating and
 * download popup counters, navigation flags and guide lists. When a key is absent, Gson leaves the
 * Java default, so numbers read 0, booleans false and strings or lists null.
 */
package com.prilelor.swift.model.item.gson;

import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;

import java.util.List;

// Gson corresponded class
public class Gson_MainPageConfig {

    public int versionCode;
    public String shareDesc;
    public String shareUrl;
    public String searchHint;
    public String searchTip;
    public String scCliendId;
    public String defaultPage;

    public List<AutoTextViewAdapter.SuggestItem> visitGuide;

    public String tubemineTabUrl;
    public int ratePopupCount;
    public int ratePopupDownloadSuccess;
    public int popupLikeusDownload;
    public boolean indicator;

    public boolean isHomePageNavigationShow;
    public boolean convert2mp3enabled;

    public List<HomePageGuideListItem> homePageGuideList;

    public String dailymotionSearchUrl;
    public String mainPageSearchUrl;

    public boolean isHideSearchPage;

    public String proUrl;
    public int searchSeedCount;

    /**
     * Guide entry with a display name, an action string and an integer rank.
     */
    public static class HomePageGuideListItem {
        public String action;
        public String name;
        public int rank;
    }
}
