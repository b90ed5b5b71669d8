package com.valmetro.happyshopping.fragment.user;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.LoginSuccessBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.PrefUtils;

/**
 * 登录成功: saves token, expiry, phone, password and login state, uploads the device token when
 * one is stored, then enters the app through the fragment's enterApp().
 */
class LoginResponseListener implements Response.Listener<LoginSuccessBean> {

    private final BasePagerFragment fragment;
    private final LoadingDialog dialog;
    private final String phone;
    private final String password;

    LoginResponseListener(BasePagerFragment fragment, LoadingDialog dialog, String phone, String password) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(LoginSuccessBean response) {
        if (dialog != null) {
            dialog.dismiss();
        }
        String token = response.getMsg().getToken();
        int expire = response.getMsg().getExpire();
        PrefUtils.putLong(AppUtils.getAppContext(), "expire", System.currentTimeMillis() + expire * 1000L);
        PrefUtils.putString(AppUtils.getAppContext(), "phoneNumber", phone);
        PrefUtils.putString(AppUtils.getAppContext(), "passWord", password);
        PrefUtils.putBoolean(AppUtils.getAppContext(), "is_login", true);
        PrefUtils.putString(AppUtils.getAppContext(), "token", token);
        String deviceToken = PrefUtils.getString(AppUtils.getAppContext(), "device_token");
        String umengChannel = PrefUtils.getString(AppUtils.getAppContext(), "umeng_channel");
        if (!TextUtils.isEmpty(deviceToken) && !TextUtils.isEmpty(umengChannel) && !TextUtils.isEmpty(token)) {
            // 上传设备信息和app来源
            KxgApi.getInstance(AppUtils.getAppContext()).deviceTokenAdd("android_APP", token, deviceToken, BaseJsonBean.class,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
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
        if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).enterApp();
        } else if (fragment instanceof RegisterFragment) {
            ((RegisterFragment) fragment).enterApp();
        }
    }
}
