/*
 * Handles a successful registration response by showing the server's message as a toast, then
 * reading the phone and password back from the fragment's fields and starting a login through
 * ApiClient. The login results go to LoginErrorListener and LoginResponseListener, built around
 * the same fragment.
 */
package com.valmetro.happyshopping.fragment.user;

import android.text.TextUtils;

import com.android.volley.Response;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.LoginSuccessBean;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 注册成功: shows the server's message, then logs in with the phone and password just registered.
 */
class RegisterSuccessCallback implements Response.Listener<BaseJsonBean> {

    private final RegisterFragment fragment;

    RegisterSuccessCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseJsonBean response) {
        String msg = response.getMsg();
        // A null or empty message ends the handler here, so no toast is shown and no login is
        // attempted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        UIUtils.showToastSafe(msg);
        String phone = fragment.etPhone.getText().toString().trim();
        String password = fragment.etPwd.getText().toString().trim();
        ApiClient.getInstance(UIUtils.getContext()).login(phone, password, fragment.platform, fragment.umengChannel,
                LoginSuccessBean.class, new LoginErrorListener(fragment, null),
                new LoginResponseListener(fragment, null, phone, password));
    }
}
