package com.valmetro.happyshopping.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录回调: hands the JSON answer to doComplete and a cancel to doCancel.
 */
public abstract class TencentListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        doComplete((JSONObject) response);
    }

    @Override
    public void onError(UiError uiError) {
        LoggUtils.e("" + uiError);
    }

    @Override
    public void onCancel() {
        doCancel();
    }

    protected abstract void doComplete(JSONObject jsonObject);

    protected void doCancel() {
    }
}
