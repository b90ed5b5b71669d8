/*
 * Shows the login screen and starts one of four sign-in routes: phone and password, QQ, Weibo or
 * WeChat. Each click passes a fast-click guard and a network check before onClick dispatches it.
 * Each route hands its credential or a wait dialog to UserCenterManager or the matching SDK, with
 * a listener or callback object that holds this activity. QQ and Weibo answer through
 * onActivityResult, which forwards the result to the listener or handler their login methods
 * stored in fields. WeChat instead sets the static isWXLogin flag, and onResume then sends the
 * static WX_CODE to the server.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.LoginSuccessBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import unnamed.QqLoginListener;
import unnamed.QqLoginCallback;
import unnamed.WeixinLoginCallback;
import unnamed.LoginCallback;
import unnamed.WeiboLoginListener;

/**
 * 功能：登陆页面
 */
public class LoginActivity extends BaseActivity implements
        View.OnClickListener {

    private ClearEditText phoneEditText;
    private ClearEditText passwordEditText;
    private Context context = this;

    private TextView registerButton;
    /**
     * Static, so it is shared by every instance; set true in loginWithWeixin once the auth request
     * is sent, and reset to false in onCreate.
     */
    public static boolean isWXLogin = false;
    /**
     * Read by onResume while isWXLogin is true and passed to weixinLogin; nothing in this class
     * assigns it.
     */
    public static String WX_CODE = "";
    private IWXAPI wxApi;
    private Tencent tencent;
    /**
     * Kept so onActivityResult can route the QQ result back to the same listener that was passed
     * to tencent.login.
     */
    private IUiListener qqListener;
    // 微博Web授权类，提供登陆等功能
    private AuthInfo weiboAuthInfo;
    // 微博登陆接口
    private SsoHandler weiboSsoHandler;

    private Oauth2AccessToken weiboAccessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载页面
        setContentView(R.layout.activity_login);
        // initViews must run before bindClickListeners, because bindClickListeners calls
        // setOnClickListener on registerButton, which is only assigned in initViews.
        initViews();
        // Clearing the static WeChat flag keeps a newly created screen's first onResume from
        // starting a WeChat login left over from an earlier instance.
        resetWxLoginFlag();
        bindClickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 功能：重置微信登陆标记
     */
    private void resetWxLoginFlag() {
        isWXLogin = false;
    }

    /**
     * 功能：绑定所有的点击事件
     */
    private void bindClickListeners() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        registerButton.setOnClickListener(this);
        findViewById(R.id.iv_login_weibo).setOnClickListener(this);
        findViewById(R.id.iv_login_wechat).setOnClickListener(this);
        findViewById(R.id.iv_login_qq).setOnClickListener(this);
        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
    }

    /**
     * 功能：初始化界面
     */
    private void initViews() {
        phoneEditText = (ClearEditText) findViewById(R.id.cet_login_phone_number);
        passwordEditText = (ClearEditText) findViewById(R.id.cet_login_password);
        registerButton = (TextView) findViewById(R.id.tv_register);
        registerButton.setVisibility(View.VISIBLE);
        registerButton.setText(R.string.register);
        ((TextView) findViewById(R.id.tv_title_bar_content)).setText(R.string.login);
        // Prefills both inputs from the phoneNumber and passWord preference keys, so a stored pair
        // is ready to submit.
        String phoneNumber = PreferenceUtils.getString(context, "phoneNumber");
        String passWord = PreferenceUtils.getString(context, "passWord");
        phoneEditText.setText(phoneNumber);
        passwordEditText.setText(passWord);
    }

    @Override
    public void onClick(View v) {
        // 点击过快
        if (CommonUtils.isFastDoubleClick()) {
            // Drops a click that CommonUtils judges too close to the previous one, before any
            // network check or dispatch.
            return;
        }
        // 网络错误
        if (v.getId() != R.id.iv_title_bar_back && !NetUtil.isNetworkAvailable(context)) {
            // The back button is exempt from the network check, so the screen can still be closed
            // while offline; every other button stops here with a toast.
            UIUtils.showToastSafe("网络连接失败,请检查您的网络");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                this.finish();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_forget_password:
                openForgetPassword();
                break;
            case R.id.tv_register:
                openRegister();
                break;
            case R.id.iv_login_qq:
                // qq登陆
                loginWithQq();
                break;
            case R.id.iv_login_weibo:
                // 微博登陆
                loginWithWeibo();
                break;
            case R.id.iv_login_wechat:
                // 微信登陆
                loginWithWeixin();
                break;
        }


    }

    /**
     * 功能：QQ登陆
     */
    private void loginWithQq() {
        // A fresh Tencent instance and listener are created on every QQ tap, replacing the fields
        // that onActivityResult and onDestroy use.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qqListener = new QqLoginListener(this);
        tencent.login(LoginActivity.this, "all", qqListener);
    }

    private void parseQqLoginData(JSONObject values) {
        try {
            // getString throws if access_token is absent; the catch then logs the failure, and no
            // wait dialog is shown and no server call is made.
            String access_token = values.getString("access_token");
            LoadingDialog dialog = showWaitDialog();
            UserCenterManager.getInstance(context).QQLogin(access_token, new QqLoginCallback(this, dialog));
        } catch (Exception e) {
            LoggUtils.e("LoginActivity", "qq登录解析数据失败" + e.toString());
        }
    }

    /**
     * 功能：微博登陆
     */
    private void loginWithWeibo() {
        weiboAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "www.shop.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The handler is stored so that onActivityResult can pass the SSO result back to it
        // through authorizeCallBack.
        weiboSsoHandler = new SsoHandler(this, weiboAuthInfo);
        // 授权监听器，监听授权成功失败等
        WeiboLoginListener authListener = new WeiboLoginListener(this);
        weiboSsoHandler.authorize(authListener);
    }

    /**
     * 功能：微信登陆
     */
    private void loginWithWeixin() {
        // Created on the first WeChat tap and reused by later taps on this activity.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        boolean isWXInstalled = wxApi.isWXAppInstalled();
        if (!isWXInstalled) {
            // Without WeChat installed only a toast appears; isWXLogin keeps its value, so this
            // tap starts no code exchange in onResume.
            UIUtils.showToastSafe("您没有安装微信");
        } else {
            // Set before sendReq, so the code exchange in onResume starts when this screen resumes
            // after the request.
            isWXLogin = true;
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wxdemo";
            wxApi.sendReq(req);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume while the flag is true: it shows a wait dialog and passes WX_CODE
        // to weixinLogin with a callback that holds this activity and the dialog.
        if (isWXLogin) {
            LoadingDialog dialog = showWaitDialog();
            UserCenterManager.getInstance(UIUtils.getContext()).weixinLogin(WX_CODE, new WeixinLoginCallback(this, dialog));
        }
    }

    /**
     * 功能：保存用户信息
     */
    private void saveLoginInfo(LoginSuccessBean bean) {
        // 服务器返回的 Token
        String token = bean.getMsg().getToken();
        // Token 的有效期,过期时间
        int expire = bean.getMsg().getExpire();
        // 获取当前毫秒
        long currentTimeMillis = System.currentTimeMillis();
        // 保存过期时间
        PreferenceUtils.setLong(context, "expire", currentTimeMillis + expire
                * 1000L);
        // 保存是否登陆
        PreferenceUtils.setBoolean(context, "is_login", true);
        // 保存Token
        PreferenceUtils.setString(context, "token", token);
        // Expiry was saved above as an absolute time: expire seconds times 1000L in long
        // arithmetic, so expire 7200 gives now + 7,200,000 ms, and large expire values cannot
        // overflow int.
        UIUtils.showToastSafe("登录成功");
        // If is_first_open is already true the screen just closes. Otherwise MainActivity is
        // started, the flag is set true and the screen closes, so this method launches
        // MainActivity only while the flag is unset.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            this.finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open",
                    true);
            this.finish();
        }
    }

    /**
     * 功能：打开注册界面
     */
    private void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
        // The login screen closes when registration opens, unlike openForgetPassword, so back from
        // registration does not return here.
        this.finish();
    }

    /**
     * 功能：开启忘记密码界面
     */
    private void openForgetPassword() {
        startActivity(new Intent(this, ForgetPswActivity.class));
    }

    /**
     * 功能：登陆操作
     */
    private void doLogin() {
        // 输入验证
        if (phoneEditText == null || passwordEditText == null) {
            return;
        }
        // 获取手机号码
        String phoneNumber = phoneEditText.getText().toString().trim();
        // 获取密码
        String passWord = passwordEditText.getText().toString().trim();
        // 手机号码不能为空
        if (TextUtils.isEmpty(phoneNumber)) {
            // Checks run in order: empty phone, phone format, then empty password; the first
            // failure shows a toast and stops. Both values are trimmed first, so input of only
            // spaces counts as empty.
            Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 手机号码格式错误
        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            Toast.makeText(context, "手机号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // 密码不能为空
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 登录
        UserCenterManager userCenterManager = UserCenterManager.getInstance(this);
        // The trimmed phone and password go both to the request and to LoginCallback, together
        // with this activity.
        userCenterManager.login(phoneNumber, passWord, new LoginCallback(this,
                phoneNumber, passWord));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches Tencent.onActivityResultData with the stored qqListener;
        // handleResultData is called in addition only when requestCode is 10100 and resultCode is
        // 11101.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // QQ 登录请求的返回结果
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, qqListener);
            }
        }
        if (weiboSsoHandler != null) {
            // The result is forwarded to Weibo only after loginWithWeibo has created the handler
            // in this instance.
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != tencent) {
            // Logs out of QQ only if loginWithQq created a Tencent instance in this activity.
            tencent.logout(this);
        }
        super.onDestroy();
    }

}
