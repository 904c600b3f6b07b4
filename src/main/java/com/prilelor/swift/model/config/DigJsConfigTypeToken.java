/*
 * Gson type token giving ConfigModel the Gson_DigJsConfig type for parsing the stored dig config.
 */
package com.prilelor.swift.model.config;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.model.item.gson.Gson_DigJsConfig;

class DigJsConfigTypeToken extends TypeToken<Gson_DigJsConfig>{
    final ConfigModel model;
    DigJsConfigTypeToken(ConfigModel model) {
        this.model = model;
    }
}
