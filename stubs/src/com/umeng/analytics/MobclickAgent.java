/*
 * Stand-in for the Umeng analytics SDK class com.umeng.analytics.MobclickAgent (not served).
 * The app reports screen starts and stops; nothing is collected or sent: both calls do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
