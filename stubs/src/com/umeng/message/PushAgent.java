/*
 * Stand-in for the Umeng push SDK class com.umeng.message.PushAgent (not served).
 * One shared instance; onAppStart does nothing (no push service).
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
