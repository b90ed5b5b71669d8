/*
 * On a successful code request, shows the server's message and starts the fragment's captchaTimer.
 */
package com.valmetro.happyshopping.fragment.user;

import com.android.volley.Response;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 验证码已发送: shows the server's message and starts the countdown.
 */
class CaptchaSuccessCallback implements Response.Listener<BaseJsonBean> {

    private final RegisterFragment fragment;

    CaptchaSuccessCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseJsonBean response) {
        UIUtils.showToastSafe(response.getMsg());
        // captchaTimer must already be set on the fragment, or this throws on the first success.
        fragment.captchaTimer.start();
    }
}
