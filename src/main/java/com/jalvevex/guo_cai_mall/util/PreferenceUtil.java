/*
 * Thin helpers that read and write boolean and string values in one private SharedPreferences
 * file. SharePreferenceUtils reaches the same file through the package-private getPreferences.
 */
package com.jalvevex.guo_cai_mall.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    public static final String PREFERENCE_NAME = "guo_cai_mall";

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBooleanSharePreference(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putSharePreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
