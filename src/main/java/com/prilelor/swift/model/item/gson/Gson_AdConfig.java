/*
 * Versioned list of key strings read from JSON.
 */
package com.prilelor.swift.model.item.gson;

import java.util.List;

// Gson corresponded class
public class Gson_AdConfig {

    public int versionCode;
    public List<String> keyList;

}
