package com.telrotro.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: plain values by key, and objects stored as JSON.
 */
public class XPreferencesUtils {

    private static final String NAME = "wixhapp";
    private static SharedPreferences sp;

    /** Called by the Application before any put or get. */
    public static void init(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /** The value under key, of the type of defaultValue, or defaultValue when there is none. */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void setObject(Context context, String key, Object obj) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, GsonUtil.toGson(obj)).apply();
    }

    /** The object stored under key, or null. */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : GsonUtil.toEntity(json, clazz);
    }
}
