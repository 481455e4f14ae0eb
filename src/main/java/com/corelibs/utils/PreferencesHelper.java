/*
 * Static string store in the corelibs SharedPreferences file. init must run first, as App.onCreate
 * does, and a missing key reads as an empty string, which Lib_CommCount and UserHelper rely on.
 */
package com.corelibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("corelibs", Context.MODE_PRIVATE);
    }

    public static String getData(String key) {
        return preferences.getString(key, "");
    }

    public static void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
