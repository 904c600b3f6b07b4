package com.prilelor.swift.model.item;

import com.ellaria.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One search request. Its values are copied at construction, so later changes on the host do not
 * alter a queued request.
 */
public class Item_Search$WhichOperate_DoSearch implements IItem.IWhichOperate {

    private String country;
    private String keyword;
    private String marketCode;

    final Item_Search itemSearch;

    public Item_Search$WhichOperate_DoSearch(Item_Search host,
            String country, String keyword, String marketCode) {

        itemSearch = host;

        this.country = country;
        this.keyword = keyword;
        this.marketCode = marketCode;
    }

    @Override
    public String operate() {
        return "OperateSearch";
    }

    @Override
    public Map<String, String> paramsOfOperate() {
        // The map is empty because every query value goes into the URL.
        return new HashMap<String, String>();
    }

    @Override
    public void run() {
        try {
            // A null connection skips the request, and exceptions are dropped.
            if (itemSearch.getConn() != null) {
                itemSearch.getConn().handleGetOperate(itemSearch, this);
            }
        } catch (Exception e) { }
    }

    @Override
    public String urlOfOperate() {
        // The keyword is URL-encoded; the other values are inserted as-is, a null one as the text "null".
        return String.format("http://search-api.example:8088/songSearch/get.do?key=%s&channel=%s&country=%s",
                UrlUtils.urlEncode(keyword), marketCode, country);
    }
}
