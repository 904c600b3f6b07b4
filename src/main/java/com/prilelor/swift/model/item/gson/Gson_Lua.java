/*
 * Gson fills versionCode from a reply; usingDefault resets it to 0.
 */
package com.prilelor.swift.model.item.gson;

// Gson corresponded class
public class Gson_Lua {

    public int versionCode;

    /**
     * Version 0: no scripts stored yet.
     */
    public void usingDefault() {
        versionCode = 0;
    }
}
