/*
 * Gson type token giving ConfigModel the Gson_AdConfig type for parsing stored ad config JSON.
 */
package com.prilelor.swift.model.config;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.model.item.gson.Gson_AdConfig;

class AdConfigTypeToken extends TypeToken<Gson_AdConfig>{
    final ConfigModel model;

    AdConfigTypeToken(ConfigModel model) {
        this.model = model;
    }
}
