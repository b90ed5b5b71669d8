/*
 * Stand-in for the Weibo sign-in SDK class com.sina.weibo.sdk.auth.sso.SsoHandler (not served; there
 * is no Weibo app). authorize() authorises one local stand-in account at once: it hands the listener,
 * on the main thread, the Bundle the Weibo app would return (access_token, uid, expires_in), with a
 * token made up here. The app's own code then sends access_token and uid to its server. The result is
 * delivered by authorize() itself, so authorizeCallBack has nothing left to deliver.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private static final String STANDIN_UID = "9000000001";
    private static final String STANDIN_ACCESS_TOKEN = "standin-weibo-access-token-0001";
    private static final String STANDIN_EXPIRES_IN = "157679999";

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Bundle values = new Bundle();
                values.putString("access_token", STANDIN_ACCESS_TOKEN);
                values.putString("uid", STANDIN_UID);
                values.putString("expires_in", STANDIN_EXPIRES_IN);
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
