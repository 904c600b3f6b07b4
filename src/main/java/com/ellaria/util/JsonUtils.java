/*
 * Holds Gson instances built once in a static initializer and uses the default, compact one to
 * turn JSON text into an object of a requested class.
 */
package com.ellaria.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Utility class for working with JSON.
 */
public final class JsonUtils {

	private static final Gson gson;
	private static final Gson prettyGson;

	static {
		gson = new GsonBuilder().create();
		prettyGson = new GsonBuilder().setPrettyPrinting().create();
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}
}
