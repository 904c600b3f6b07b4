package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;

/**
 * Minimal serializable record of a bookmark: its name and its URL, both strings.
 */
public class FavoriteItem implements Serializable {

    public String name;
    public String url;

}
