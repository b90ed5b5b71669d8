/*
 * Registers a user by phone number, SMS code and password, or signs in through Weibo, QQ or
 * WeChat, then stores the login token and its expiry in preferences. Each click first passes a
 * fast double-click filter, and every click except back also passes a network check before it is
 * routed. Public static helpers expose private fields and methods by instance, so code outside the
 * class can hide dialogs, read views and complete a login. WeChat login finishes on return:
 * loginWeChat sets the shared isWXLogin flag, and onResume, seeing it, sends WX_CODE to the
 * server.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import unnamed.WeixinLoginCallback2;
import unnamed.QqLoginListener2;
import unnamed.QqLoginCallback2;
import unnamed.AuthCodeCallback2;
import unnamed.RegisterCallback;
import unnamed.WeiboAuthListener2;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. It is set true when a WeChat auth request is
     * sent, reset to false in onCreate, and checked in onResume.
     */
    public static boolean isWXLogin = false;
    /**
     * This class never assigns it. It is only read in onResume, as the code sent to weixinLogin.
     */
    public static String WX_CODE = "";
    private ImageButton backButton;
    private TextView rightText;
    private LinearLayout backLayout;
    private ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private TextView authCodeButton;
    private ClearEditText passwordEdit;
    private Button registerButton;
    private ImageView weiboIcon;
    private ImageView wechatIcon;
    private ImageView qqIcon;
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;
    private Tencent tencent;
    private IUiListener uiListener;
    private IWXAPI wxApi;
    /**
     * Holds this activity as the Context used for manager calls and preferences.
     */
    private Context context = this;
    /**
     * Weibo token, reached only through the static getter and setter below.
     */
    private Oauth2AccessToken accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle("注册");

        initViews();

        // Clears a flag left by an earlier instance, so onResume does not start a WeChat login on
        // a fresh screen.
        resetWxLogin();

        initListeners();

    }

    private void resetWxLogin() {
        isWXLogin = false;
    }

    /**
     * 界面可见性
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // When a WeChat auth request was sent, returning here starts the server login. The loading
        // dialog is handed to the callback.
        if (isWXLogin) {
            final LoadingDialog loadingDialog = showWaitDialog();
            UserCenterManager.getInstance(UIUtils.getContext()).weixinLogin(WX_CODE, new WeixinLoginCallback2(this, loadingDialog));
        }
    }

    /**
     * 界面不可见性
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    private void initViews() {
        phoneEdit = (ClearEditText) findViewById(R.id.phone_edit);
        codeEdit = (ClearEditText) findViewById(R.id.auth_code_edit);
        backButton = (ImageButton) findViewById(R.id.auth_code_back);
        authCodeButton = (TextView) findViewById(R.id.auth_code_button);
        passwordEdit = (ClearEditText) findViewById(R.id.password_edit);
        registerButton = (Button) findViewById(R.id.register_button);
        weiboIcon = (ImageView) findViewById(R.id.weibo_icon);
        wechatIcon = (ImageView) findViewById(R.id.wechat_icon);
        qqIcon = (ImageView) findViewById(R.id.qq_icon);

        backLayout = (LinearLayout) findViewById(R.id.back_icon);
        rightText = (TextView) findViewById(R.id.title_bar_right);

        // Shows the right title text as a link to the login screen.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("登录");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before anything else runs. The network check below applies
        // to every button except back, including the login link.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        if (v.getId() != R.id.back_icon && !NetUtil.isNetworkAvailable(this)) {
            UIUtils.showToastSafe("网络连接失败,请检查您的网络");
            return;
        }

        // The auth_code_back button is the one with a listener, so it, not authCodeButton,
        // requests the SMS code.
        switch (v.getId()) {
            case R.id.auth_code_back:
                requestAuthCode();
                break;
            case R.id.register_button:
                register();
                break;
            case R.id.weibo_icon:
                loginWeibo();
                break;
            case R.id.wechat_icon:
                loginWeChat();
                break;
            case R.id.qq_icon:
                loginQq();
                break;
            case R.id.back_icon:
                finish();
                break;
            case R.id.title_bar_right:
                goToLogin();
                break;
        }
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // This screen finishes after starting login, so back from login does not return here.
        finish();
    }

    private void loginQq() {
        // A new Tencent instance and listener are made on each tap. uiListener is the one
        // onActivityResult later passes results to.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        uiListener = new QqLoginListener2(this);
        tencent.login(this, "all", uiListener);
    }

    /**
     * Lets outside code pass a QQ result into parseQqLogin.
     */
    public static void qqLoginData(RegisterActivity registerActivity, JSONObject object) {
        registerActivity.parseQqLogin(object);
    }

    /**
     * Reads access_token before showing the dialog. If the key is missing, the exception is logged
     * and no dialog is shown or sent to the server.
     */
    private void parseQqLogin(JSONObject object) {
        try {
            String accessToken = object.getString("access_token");

            final LoadingDialog loadingDialog = showWaitDialog();
            UserCenterManager.getInstance(context).QQLogin(accessToken, new QqLoginCallback2(this, loadingDialog));
        } catch (Exception e) {
            LoggUtils.e("RegisterActivity", "qq登录解析数据失败" + e.toString());
        }
    }

    private void loginWeibo() {
        // The second string is the app key, the third the redirect address and the fourth the
        // requested permission scopes.
        authInfo = new AuthInfo(RegisterActivity.this, "YOUR_WEIBO_APP_KEY",
                "www.shop.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(RegisterActivity.this, authInfo);
        // The authorization result comes back through onActivityResult, which forwards it to
        // ssoHandler.
        ssoHandler.authorize(new WeiboAuthListener2(this));
    }

    private void loginWeChat() {
        // The API object is created on the first tap and reused on later taps.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        if (!wxApi.isWXAppInstalled()) {
            UIUtils.showToastSafe("您没有安装微信");
        } else {
            // Set before the request goes out, so onResume can continue the login when this screen
            // comes back to the front.
            isWXLogin = true;
            // 将应用的appId注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            // send oauth request
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wxdemo";
            wxApi.sendReq(req);
        }
    }

    public static void loginSuccess(RegisterActivity registerActivity, LoginSuccessBean loginSuccessBean) {
        registerActivity.onLoginSuccess(loginSuccessBean);
    }

    /**
     * dismissWaitDialog and the numbered variants below do the same thing: each hides the given
     * dialog through hideWaitDialog.
     */
    public static void dismissWaitDialog(RegisterActivity registerActivity, LoadingDialog loadingDialog) {
        registerActivity.hideWaitDialog(loadingDialog);
    }

    private void onLoginSuccess(LoginSuccessBean loginSuccessBean) {
        String token = loginSuccessBean.getMsg().getToken();
        int expire = loginSuccessBean.getMsg().getExpire();
        long currentTimeMillis = System.currentTimeMillis();
        // expire is in seconds, and the 1000L makes the product a long. For example, 7200 adds
        // 7,200,000 ms to the current time.
        long expireLong = (currentTimeMillis + expire * 1000L);

        PreferenceUtils.setLong(context, "expire", expireLong);
        PreferenceUtils.setBoolean(context, "is_login", true);
        PreferenceUtils.setString(context, "token", token);

        UIUtils.showToastSafe("登录成功");

        // Once is_first_open has been set, later logins only close this screen. The first login
        // opens MainActivity and then sets the flag.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            finish();
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
        finish();
    }

    public static Oauth2AccessToken getAccessToken(RegisterActivity registerActivity) {
        return registerActivity.accessToken;
    }

    public static Oauth2AccessToken setAccessToken(RegisterActivity registerActivity, Oauth2AccessToken accessToken) {
        registerActivity.accessToken = accessToken;
        return registerActivity.accessToken;
    }

    /**
     * Checks for an empty phone number before checking its format, as register does, then requests
     * a code of type "reg".
     */
    private void requestAuthCode() {
        String phoneNumber = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
        } else {
            UserCenterManager.getInstance(context).getAuthCode(phoneNumber, "reg", new AuthCodeCallback2(this));
        }
    }

    public static TextView getAuthCodeButton(RegisterActivity activity) {
        return activity.authCodeButton;
    }

    public static ImageButton getBackButton(RegisterActivity activity) {
        return activity.backButton;
    }

    public static void dismissWaitDialog2(RegisterActivity activity, LoadingDialog waitDialog) {
        activity.hideWaitDialog(waitDialog);
    }

    public static Context getContext(RegisterActivity activity) {
        return activity.context;
    }

    public static void dismissWaitDialog3(RegisterActivity activity, LoadingDialog waitDialog) {
        activity.hideWaitDialog(waitDialog);
    }

    /**
     * Checks run in order: phone empty, phone format, code empty, password empty. Only the first
     * failure is shown. The callback also receives the phone number and password.
     */
    private void register() {
        String phoneNumber = phoneEdit.getText().toString().trim();
        String authCode = codeEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(authCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            UserCenterManager.getInstance(context)
                    .regist(phoneNumber,
                            authCode,
                            password,
                            new RegisterCallback(this, phoneNumber, password));
        }
    }

    public static void dismissWaitDialog4(RegisterActivity activity, LoadingDialog waitDialog) {
        activity.hideWaitDialog(waitDialog);
    }

    //从QQ或微博授权返回时需要调用
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the QQ SDK first. The pair 10100 and 11101 is also handed to
        // handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, uiListener);
            }
        }

        // ssoHandler stays null until loginWeibo runs, so results are forwarded to Weibo only
        // after a Weibo login was started.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Logs out of QQ only if a QQ login was started on this screen.
        if (tencent != null) {
            tencent.logout(this);
        }

        super.onDestroy();
    }
}
