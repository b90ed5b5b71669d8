package com.valmetro.happyshopping.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.utils.LoggUtils;

/**
 * 注册失败: logged with the phone; the server's message has already been shown by the request.
 */
class RegisterErrorCallback implements Response.ErrorListener {

    private final String phone;

    RegisterErrorCallback(RegisterFragment fragment, String phone, String password) {
        this.phone = phone;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoggUtils.e(phone + " " + error);
    }
}
