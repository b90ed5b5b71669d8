/*
 * Reads and writes values in one private SharedPreferences file named "config". Every setter
 * writes synchronously with commit, so the caller waits until the value is stored.
 */
package com.valmetro.happyshopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类, 全部键存在同一个文件中
 */
public class PreferenceUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // Fetched on every call; Android caches the instance per file name, so repeated calls stay
        // cheap.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false; getString returns null unless a default is passed.
        return getSp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    public static void setLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).commit();
    }
}
