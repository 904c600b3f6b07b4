package com.prilelor.swift.model.item.gson;

import java.util.List;

// Gson corresponded class
public class Gson_DigJsConfig {

    public int versionCode;
    /**
     * Stays null rather than empty when the JSON omits digConfig.
     */
    public List<Gson_DigJsConfig$DigConfigItem> digConfig;
}
