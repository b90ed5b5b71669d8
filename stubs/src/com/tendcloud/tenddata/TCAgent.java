/*
 * Stand-in for the TalkingData analytics SDK class com.tendcloud.tenddata.TCAgent (not served).
 * Nothing is collected or sent: both calls do nothing.
 */
package com.tendcloud.tenddata;

import android.app.Activity;

public class TCAgent {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
