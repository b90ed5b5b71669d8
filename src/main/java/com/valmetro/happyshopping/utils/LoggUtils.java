/*
 * Wraps android.util.Log with a default tag; error logging passes a Throwable to Log so its stack
 * trace is printed.
 */
package com.valmetro.happyshopping.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LoggUtils {

    private static final String TAG = "HappyShopping";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * msg常为VolleyError或Exception
     */
    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, String.valueOf(msg), (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
