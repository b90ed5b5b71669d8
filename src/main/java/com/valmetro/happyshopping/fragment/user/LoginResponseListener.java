/*
 * Handles a successful login reply: closes the wait dialog, stores the session in preferences,
 * uploads the push device token when it can, then calls enterApp on the LoginFragment or
 * RegisterFragment that started the request. Entry happens exactly once on each path, whether the
 * upload succeeds, fails or is skipped.
 */
package com.valmetro.happyshopping.fragment.user;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.LoginSuccessBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;

/**
 * 登录成功: saves token, expiry, phone and login state, clears the remembered password, uploads
 * the device token when one is stored, then enters the app through the fragment's enterApp().
 */
class LoginResponseListener implements Response.Listener<LoginSuccessBean> {

    private final BasePagerFragment fragment;
    private final LoadingDialog dialog;
    private final String phone;

    LoginResponseListener(BasePagerFragment fragment, LoadingDialog dialog, String phone, String password) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onResponse(LoginSuccessBean response) {
        // dialog may be null, in which case there is nothing to close.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Assumes msg is present; a reply without it throws here before anything is saved.
        String token = response.getMsg().getToken();
        int expire = response.getMsg().getExpire();
        // expire is in seconds and the long multiplier avoids int overflow; for expire 7200 the
        // stored value is now plus 7,200,000 ms.
        PreferenceUtils.setLong(UIUtils.getContext(), "expire", System.currentTimeMillis() + expire * 1000L);
        PreferenceUtils.setString(UIUtils.getContext(), "phoneNumber", phone);
        // The remembered password is cleared on every successful login.
        PreferenceUtils.setString(UIUtils.getContext(), "passWord", "");
        PreferenceUtils.setBoolean(UIUtils.getContext(), "is_login", true);
        PreferenceUtils.setString(UIUtils.getContext(), "token", token);
        String deviceToken = PreferenceUtils.getString(UIUtils.getContext(), "device_token");
        String umengChannel = PreferenceUtils.getString(UIUtils.getContext(), "umeng_channel");
        // Upload only when device token, channel and login token are all non-empty; otherwise go
        // straight in.
        if (!TextUtils.isEmpty(deviceToken) && !TextUtils.isEmpty(umengChannel) && !TextUtils.isEmpty(token)) {
            // 上传设备信息和app来源
            KxgApi.getInstance(UIUtils.getContext()).deviceTokenAdd("android_APP", token, deviceToken, BaseJsonBean.class,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // An upload failure still enters the app, so login never hangs on this
                            // call.
                            enterApp();
                        }
                    }, new Response.Listener<BaseJsonBean>() {
                        @Override
                        public void onResponse(BaseJsonBean response) {
                            enterApp();
                        }
                    });
        } else {
            enterApp();
        }
    }

    private void enterApp() {
        // Any other fragment type gets no entry call.
        if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).enterApp();
        } else if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).enterApp();
        }
    }
}
