/*
 * Converts objects to JSON and back through one shared Gson instance, which is thread-safe and
 * reused for every call.
 */
package com.telrotro.core.utils;

import com.google.gson.Gson;

/**
 * JSON to and from objects.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toGson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toEntity(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
