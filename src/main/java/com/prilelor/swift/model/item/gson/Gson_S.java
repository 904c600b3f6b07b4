/*
 * Shares one Gson instance, built once in the static initializer. fromJson and toJson log any
 * exception and return null, so null also signals a failed conversion; gson() exposes that same
 * instance.
 */
package com.prilelor.swift.model.item.gson;

import com.google.gson.Gson;
import com.prilelor.swift.util.Utils.Log;

import java.lang.reflect.Type;

public class Gson_S {

    static Gson sGson;

    static {
        sGson = new Gson();
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return sGson.fromJson(json, typeOfT);

        } catch (Exception e) {
            Log.logError("Gson_S fromJson met an error json:" + e);
        }

        return null;
    }

    public static String toJson(Object object) {
        try {
            return sGson.toJson(object);

        } catch (Exception e) {
            Log.logError("Gson_S toJson met an error object:" + object);
        }

        return null;
    }

    public static final Gson gson() {
        return sGson;
    }
}
