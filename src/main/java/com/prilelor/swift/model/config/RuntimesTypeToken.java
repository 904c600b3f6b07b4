/*
 * Gson type token giving ConfigModel the Gson_Runtimes type for parsing stored runtimes JSON.
 */
package com.prilelor.swift.model.config;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.model.item.gson.Gson_Runtimes;

class RuntimesTypeToken extends TypeToken<Gson_Runtimes> {

    final ConfigModel model;
    RuntimesTypeToken(ConfigModel model) {
        this.model = model;
    }
}
