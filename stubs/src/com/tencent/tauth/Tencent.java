/*
 * Stand-in for the QQ sign-in SDK class com.tencent.tauth.Tencent (not served; there is no QQ app).
 * login() authorises one local stand-in account at once: it hands the listener, on the main thread,
 * the JSON object the QQ app would return (openid, access_token, expires_in), with a token made up
 * here. The app's own code then sends access_token to its server. The result is delivered by
 * login() itself, so onActivityResultData/handleResultData have nothing left to deliver.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String STANDIN_OPENID = "standin-qq-openid-0001";
    private static final String STANDIN_ACCESS_TOKEN = "standin-qq-access-token-0001";
    private static final long STANDIN_EXPIRES_IN = 7776000L;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject();
                    result.put("ret", 0);
                    result.put("openid", STANDIN_OPENID);
                    result.put("access_token", STANDIN_ACCESS_TOKEN);
                    result.put("expires_in", STANDIN_EXPIRES_IN);
                    listener.onComplete(result);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    public void logout(Context context) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }
}
