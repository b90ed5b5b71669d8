package com.valmetro.happyshopping.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.utils.LoggUtils;

/**
 * 登录失败: closes the wait dialog; the server's message has already been shown by the request.
 */
class LoginErrorListener implements Response.ErrorListener {

    private final LoadingDialog dialog;

    LoginErrorListener(BasePagerFragment fragment, LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        LoggUtils.e("" + error);
    }
}
