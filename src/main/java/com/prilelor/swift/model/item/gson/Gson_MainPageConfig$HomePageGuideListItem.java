package com.prilelor.swift.model.item.gson;

public class Gson_MainPageConfig$HomePageGuideListItem {
    public String action;
    public String name;
    /**
     * rank is a primitive, so an entry without it reads as 0.
     */
    public int rank;
}
