package com.valmetro.happyshopping.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.utils.LoggUtils;

/**
 * 获取验证码失败: logged; the server's message has already been shown by the request.
 */
class CaptchaErrorCallback implements Response.ErrorListener {

    CaptchaErrorCallback(RegisterFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoggUtils.e("" + error);
    }
}
