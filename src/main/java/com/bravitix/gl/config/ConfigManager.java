/*
 * Reads and writes app settings as typed key/value pairs in one private SharedPreferences file,
 * which is held in a static field that init fills.
 */
package com.bravitix.gl.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings (login state, tokens, teacher and school ids) kept in one SharedPreferences file.
 */
public class ConfigManager {
    private static final String PREFS_NAME = "config";
    private static SharedPreferences sPreferences;

    /**
     * Must run before any get or put; until then sPreferences is null and each of those calls
     * throws NullPointerException.
     */
    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sPreferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value, but a failed write is not reported.
        sPreferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sPreferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sPreferences.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }
}
