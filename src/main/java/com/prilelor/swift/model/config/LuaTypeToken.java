/*
 * Gson type token giving ConfigModel the Gson_Lua type for stored Lua scripts JSON.
 */
package com.prilelor.swift.model.config;

import com.google.gson.reflect.TypeToken;
import com.prilelor.swift.model.item.gson.Gson_Lua;

class LuaTypeToken extends TypeToken<Gson_Lua>{
    final ConfigModel model;
    LuaTypeToken(ConfigModel model) {
        this.model = model;
    }
}
