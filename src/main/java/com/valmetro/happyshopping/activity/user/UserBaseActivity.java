/*
 * Shared base for screens that sign users in through Weibo, WeChat or QQ. Each path gets a token
 * or code from its SDK and sends it to ApiClient while a loading dialog is shown. A response that
 * has a msg goes to handleLoginSuccess, which stores the token and expiry, posts a
 * LoginChangeEvent and closes the screen. The event bus is registered in createView and
 * unregistered in onDestroy, which is how WeChat results reach onEvent, and onActivityResult
 * passes results back to the QQ and Weibo SDKs.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.base.BasePagerActivity;
import com.valmetro.happyshopping.bean.event.LoginChangeEvent;
import com.valmetro.happyshopping.bean.event.WxAuthEvent;
import com.valmetro.happyshopping.bean.user.LoginSuccessBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public abstract class UserBaseActivity extends BasePagerActivity {

    //weibo
    protected AuthInfo weiboAuthInfo;
    //微博sso验证
    protected SsoHandler ssoHandler;
    //wx
    protected com.tencent.b.b.h.a wxApi;
    //腾讯登录
    protected Tencent tencentAuth;
    //TencentListener
    protected IUiListener tencentListener;

    /**
     * Registering before the view is built lets onEvent receive a WxAuthEvent for the screen's
     * whole life, until onDestroy.
     */
    @Override
    protected View createView() {
        registerEventBus();
        return super.createView();
    }

    /**
     * 微博登录
     */
    protected void initWeiboSdk() {
        //创建Authinfo 实例
        weiboAuthInfo = new AuthInfo(context, "", "", "all");
        // ssoHandler is kept in a field because onActivityResult must pass results to it for
        // authorize to complete.
        ssoHandler = new SsoHandler(activity, weiboAuthInfo);
        ssoHandler.authorize(new SelectAuthListener());
    }
    //###############################微博登陆回调##################################
    protected class SelectAuthListener implements WeiboAuthListener {

        @Override
        public void onWeiboException(WeiboException e) {
            // Errors are only logged; no dialog has been opened at this point, so none needs
            // closing.
            LoggUtils.e(e.toString());
        }

        @Override
        public void onComplete(Bundle values) {
            // The dialog is dismissed on both success and error; a response without a msg only
            // closes it.
            final LoadingDialog dialog = showLoadingDialog();
            // access_token and uid are read from the bundle the Weibo SDK delivers on completion.
            ApiClient.getInstance(UIUtils.getContext()).loginByWeibo(values.getString("access_token"), values.getString("uid"), LoginSuccessBean.class, new Response.Listener<LoginSuccessBean>() {
                @Override
                public void onResponse(LoginSuccessBean response) {
                    dialog.dismiss();
                    if (response != null && response.getMsg() != null) {
                        handleLoginSuccess(response);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    UIUtils.showToastSafe(error.getMessage());
                }
            });
        }

        @Override
        public void onCancel() {
            // A cancel is only logged and starts no request.
            LoggUtils.e("" + "取消");
        }
    }

    //###########################WX登陆########################################################

    protected void loginWechat() {
        // wxApi is created on first use and reused by later calls.
        if (wxApi == null) {
            wxApi = com.tencent.b.b.h.e.a(context, "");
        }
        // When wxApi.a() returns false, a toast is shown and no request is sent.
        if (!wxApi.a()) {
            UIUtils.showToastSafe("您没有安装微信");
            return;
        }
        wxApi.a("");
        com.tencent.b.b.f.f req = new com.tencent.b.b.f.f();
        req.c = "snsapi_userinfo";
        req.d = "wxdemo";
        wxApi.a(req);
    }

    /**
     * 收到微信授权结果后登录
     */
    public void onEvent(WxAuthEvent wxEvent) {
        // Only status 0 with a non-empty code leads to a login; other statuses and null events are
        // ignored.
        if (wxEvent != null)
            switch (wxEvent.getStatus()) {
                case 0:
                    String code = wxEvent.getWxCode();
                    if (!TextUtils.isEmpty(code)) {
                        loginWithWx(code);
                    }
                    break;
            }

    }

    /**
     * 用微信授权码登录
     */
    private void loginWithWx(String code) {
        // Same pattern as the other paths: the dialog closes on both outcomes, and only a response
        // with a msg continues to handleLoginSuccess.
        final LoadingDialog dialog = showLoadingDialog();
        ApiClient.getInstance(UIUtils.getContext()).loginByWx(code, LoginSuccessBean.class, new Response.Listener<LoginSuccessBean>() {
            @Override
            public void onResponse(LoginSuccessBean response) {
                dialog.dismiss();
                if (response != null && response.getMsg() != null) {
                    handleLoginSuccess(response);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                UIUtils.showToastSafe(error.getMessage());
            }
        });
    }

    /**
     * 处理登录成功
     */
    private void handleLoginSuccess(LoginSuccessBean resp) {
        // expire is treated as seconds: it is multiplied by 1000 and added to the current time,
        // and the 1000L keeps the product in long arithmetic. For example, expire 7200 at time T
        // stores T + 7,200,000 ms.
        String token = resp.getMsg().getToken();
        int expire = resp.getMsg().getExpire();
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceUtils.setLong(context, "expire", currentTimeMillis + expire * 1000L);
        PreferenceUtils.setBoolean(context, "is_login", true);
        PreferenceUtils.setString(context, "token", token);
        postEvent(new LoginChangeEvent());
        // is_first_open decides how the screen exits. If it is true the screen just closes; if
        // false, MainActivity is opened and the flag is set, so later logins only close.
        // SplashNewActivity sets the flag to false before offering login.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            finish();
        } else {
            MainActivity.lauch(context);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finish();
        }
    }
    //#################################tencent 登陆############################################

    private void loginWithQq(JSONObject jsonObject) {
        // A missing access_token makes getString throw, and the catch only logs it. No dialog is
        // opened in that case because the throw comes first.
        try {
            String token = jsonObject.getString("access_token");
            final LoadingDialog dialog = showLoadingDialog();
            ApiClient.getInstance(UIUtils.getContext()).loginByQq(token, LoginSuccessBean.class, new Response.Listener<LoginSuccessBean>() {
                @Override
                public void onResponse(LoginSuccessBean response) {
                    dialog.dismiss();
                    if (response != null && response.getMsg() != null) {
                        handleLoginSuccess(response);
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    UIUtils.showToastSafe(error.getMessage());
                }
            });
        } catch (Exception e) {
            LoggUtils.e("" + e.toString());
        }
    }

    protected void initTencent() {
        // The listener is kept in a field because onActivityResult passes it to the SDK when the
        // login screen returns.
        tencentAuth = Tencent.createInstance("", getApplicationContext());
        tencentListener =  new com.valmetro.happyshopping.utils.TencentListener() {
            @Override
            protected void doComplete(JSONObject jsonObject) {
                loginWithQq(jsonObject);
            }

            @Override
            protected void doCancel() {

            }
        };
        tencentAuth.login(activity, "", tencentListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to both SDKs. ssoHandler is non-null only after initWeiboSdk has
        // run.
        Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, tencentListener);
        }
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the Tencent session and unregisters the bus before the base teardown, so a
        // destroyed screen receives no more WxAuthEvent.
        if (tencentAuth != null) {
            tencentAuth.logout(activity);
        }
        unregisterEventBus();
        super.onDestroy();
    }
}
