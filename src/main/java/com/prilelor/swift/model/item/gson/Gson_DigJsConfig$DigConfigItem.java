package com.prilelor.swift.model.item.gson;

/**
 * Both fields come straight from JSON, and either is null if its key is missing.
 */
public class Gson_DigJsConfig$DigConfigItem {
    public String preUrl;
    public String jsContent;
}
