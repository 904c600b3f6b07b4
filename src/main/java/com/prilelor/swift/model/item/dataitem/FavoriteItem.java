package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;

/**
 * Minimal serializable record with only a name and a size, both strings.
 */
public class FavoriteItem implements Serializable {

    public String name;
    public String size;

}
