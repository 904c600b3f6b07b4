/*
 * Gson type token giving ConfigModel the Gson_MainPageConfig type for parsing stored main page
 * JSON.
 */
package com.prilelor.swift.model.config;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;

class MainPageConfigTypeToken extends TypeToken<Gson_MainPageConfig>{
    final ConfigModel model;
    MainPageConfigTypeToken(ConfigModel model) {
        this.model = model;
    }
}
