package com.seltavan.trinity.date.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltavan.trinity.App;

/**
 * The app's stored settings, in one preferences file. The second argument of each method names
 * the value's type ("String" or "boolean"); absent keys give the default.
 */
public class SharedPreferencesUtils {

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("trinity", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String type, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String type, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, String type, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, String type, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
