/*
 * Versioned list of configuration entries, each pairing a preUrl string with jsContent.
 */
package com.prilelor.swift.model.item.gson;

import java.util.List;

// Gson corresponded class
public class Gson_DigJsConfig {

    public int versionCode;
    public List<DigConfigItem> digConfig;

    public static class DigConfigItem {
        public String preUrl;
        public String jsContent;
    }
}
