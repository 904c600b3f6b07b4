/*
 * Gson type token giving ConfigModel the Gson_Ota type for parsing stored OTA status.
 */
package com.prilelor.swift.model.config;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.model.item.gson.Gson_Ota;

class OtaTypeToken extends TypeToken<Gson_Ota>{
    final ConfigModel model;
    OtaTypeToken(ConfigModel model) {
        this.model = model;
    }
}
