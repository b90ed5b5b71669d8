/*
 * Shows the login screen and signs the user in by phone and password, or through Weibo, WeChat or
 * QQ authorization. Each path ends with a server login call through KxgApi. Its LoginSuccessBean
 * reply gives a token and a lifetime in seconds, which are saved to preferences along with a
 * logged-in flag before the activity finishes. MainActivity is opened only while the is_first_open
 * flag is false. QQ and Weibo results come back through onActivityResult, which forwards them to
 * the listener and SSO handler that qqLogin and sinaLogin keep in fields. WeChat login is split in
 * two: weixinLogin raises the static isWXLogin flag and sends the auth request, and onResume later
 * posts the static WX_CODE to the server while that flag is set.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.LoginSuccessBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    private ClearEditText et_username;
    private ClearEditText et_password;
    private Button mLogin;
    private TextView tv_register;
    private TextView mForgetPsw;
    /**
     * The activity itself, used as the Context for preferences, toasts and intents throughout.
     */
    private Context mContext = this;
    private ImageView mSinaLogin;
    /**
     * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * Null until the first Weibo click; onActivityResult checks it before forwarding, so results
     * from other flows skip it.
     */
    private SsoHandler mSsoHandler;
    /**
     * 微博授权认证信息
     */
    private AuthInfo mAuthInfo;
    private ImageView mWeixinLogin;
    private IWXAPI api;
    private Tencent mTencent;
    /**
     * Kept in a field rather than a local because onActivityResult must pass the same listener
     * back to Tencent when the QQ result arrives.
     */
    private IUiListener mIUiListener;
    private ImageView mQQLogin;
    /**
     * Public and static so the WeChat flow can be continued across the pause and resume around the
     * external auth screen. Inside this class it is set true only in weixinLogin and reset only in
     * initData.
     */
    public static boolean isWXLogin;
    /**
     * Only read in this class, in onResume, as the code sent to the server for WeChat login.
     */
    public static String WX_CODE="";
    private String mDeviceToken;
    private String mSource;
    private String mUmeng_channel;


    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_login_kxg);
        init(view);
        setTitle(view, "登录");
        setBack(view);
        return view;
    }

    private void init(View view) {
        mLogin = (Button) view.findViewById(R.id.btn_login);
        mForgetPsw = (TextView) view.findViewById(R.id.tv_forget_psw);
        mSinaLogin = (ImageView) view.findViewById(R.id.iv_sina_login);
        mWeixinLogin = (ImageView) view.findViewById(R.id.iv_wx_login);
        mQQLogin = (ImageView) view.findViewById(R.id.iv_qq_login);

        et_username = (ClearEditText) view.findViewById(R.id.login_account);
        et_password = (ClearEditText) view.findViewById(R.id.login_psw);
        tv_register = (TextView) view.findViewById(R.id.title_right_text);
        tv_register.setVisibility(View.VISIBLE);
        tv_register.setText(R.string.register);

        // Pre-fills the form from the last saved credentials. A successful password login stores
        // an empty passWord, so after one the password box comes back empty.
        String phone = PreferenceUtils.getString(mContext, "phoneNumber");
        String password = PreferenceUtils.getString(mContext, "passWord");
        et_username.setText(phone);
        et_password.setText(password);

        // 设备标识
        mDeviceToken = PreferenceUtils.getString(UIUtils.getContext(), "device_token");
        // app来源
        mUmeng_channel = PreferenceUtils.getString(UIUtils.getContext(), "umeng_channel");
        // Fixed source tag sent with the password login and with the device-token upload.
        mSource = "android_APP";


        LoggUtils.d("device_token", mDeviceToken);
        LoggUtils.d("umeng_channel", mUmeng_channel);
    }

    @Override
    protected void initData() {
        // Clears any WeChat login state left over, so onResume does not post a stale WX_CODE
        // before the user taps the WeChat button.
        isWXLogin=false;

        // Nothing is fetched for this screen, so the pager is told straight away that loading
        // succeeded and the form is shown. reloadData does the same.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initListener() {
        mLogin.setOnClickListener(this);
        mForgetPsw.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        mSinaLogin.setOnClickListener(this);
        mWeixinLogin.setOnClickListener(this);
        mQQLogin.setOnClickListener(this);
    }

    @Override
    protected void reloadData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handler runs, which keeps a double tap from
        // starting two logins or two auth flows.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // The network check covers every button, including the register and forgot-password links.
        // login() checks again before its request.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            UIUtils.showToastSafe("网络连接失败,请检查您的网络");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_forget_psw:
                forgetPsw();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_sina_login:
                //微博登录
                sinaLogin();
                break;
            case R.id.iv_wx_login:
                // 微信登录
                weixinLogin();
                break;
            case R.id.iv_qq_login:
                // qq登录
                qqLogin();
                break;
            case R.id.title_right_text:
                //前往注册
                toRegister();
                break;
        }

    }

    private void qqLogin() {
        // A new Tencent instance is created on each click and replaces the previous one. onDestroy
        // logs out only the instance held at that point.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object arg0) {
                // Only a non-null result is handled. Cancel does nothing and errors are only
                // logged, so no wait dialog is open on those paths.
                if (arg0 != null) {
                    JSONObject object = (JSONObject) arg0;
                    updateUserInfo(object);
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(UiError uiError) {
                LoggUtils.e(TAG, uiError.toString());
            }
        };
        mTencent.login(this, "all", mIUiListener);
    }

    private void updateUserInfo(JSONObject jsonObject) {
        try {
            // getString throws if access_token is absent. Because this comes before
            // showWaitDialog, that failure is caught below with no dialog left open.
            String code=jsonObject.getString("access_token");
            final LoadingDialog dialog = showWaitDialog();
            KxgApi.getInstance(UIUtils.getContext()).qqLogin(code, LoginSuccessBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Server errors are only logged and the dialog hidden. The user stays on the
                    // form with no message.
                    LoggUtils.e(TAG,error);
                    hideWaitDialog(dialog);
                }
            }, new Response.Listener<LoginSuccessBean>() {
                @Override
                public void onResponse(LoginSuccessBean response) {
                    hideWaitDialog(dialog);
                    initLoginInfo(response);

                }
            });
        } catch (Exception e) {
            LoggUtils.e(TAG, "qq登录解析数据失败" + e.toString());
        }
    }

    private void sinaLogin() {
        // 创建授权认证信息
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example", "all");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        // The result comes back through onActivityResult into mSsoHandler.authorizeCallBack, which
        // then calls AuthListener.
        mSsoHandler.authorize(new AuthListener());
    }

    private void weixinLogin() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        }
        // Without the WeChat app nothing is sent and isWXLogin stays false, so onResume makes no
        // server call.
        if (!api.isWXAppInstalled()) {
            UIUtils.showToastSafe("您没有安装微信");
        } else {
            // Set before sendReq so that when this activity resumes after the WeChat screen,
            // onResume sends WX_CODE to the server.
            isWXLogin = true;
            api.registerApp("YOUR_WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.scope = "snsapi_userinfo";
            req.state = "wxdemo";
            api.sendReq(req);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // While the flag stays true, each resume sends another WeChat login request, because the
        // flag is cleared only in initData.
        if (isWXLogin) {
            final LoadingDialog dialog = showWaitDialog();
            KxgApi.getInstance(UIUtils.getContext()).weixinLogin(WX_CODE, LoginSuccessBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoggUtils.e(TAG, error);
                    hideWaitDialog(dialog);
                }
            }, new Response.Listener<LoginSuccessBean>() {
                @Override
                public void onResponse(LoginSuccessBean response) {
                    hideWaitDialog(dialog);
                    initLoginInfo(response);
                }
            });

        }
    }

    /**
     * 微博 OpenAPI 回调接口。
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // The dialog is shown before the token is checked, so both branches below must hide
            // it.
            final LoadingDialog dialog = showWaitDialog();
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // Only a valid session sends the raw access_token and uid from the bundle to the
            // server. Otherwise the dialog is closed and login stops.
            if (mAccessToken.isSessionValid()) {
                String token = values.getString("access_token");
                String weiboCode = values.getString("uid");

                KxgApi.getInstance(UIUtils.getContext()).weiboLogin(token, weiboCode, LoginSuccessBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideWaitDialog(dialog);
                        LoggUtils.e(TAG, error);
                    }
                }, new Response.Listener<LoginSuccessBean>() {
                    @Override
                    public void onResponse(LoginSuccessBean response) {
                        hideWaitDialog(dialog);
                        initLoginInfo(response);
                    }
                });

            } else {
                hideWaitDialog(dialog);
                values.getString("code", "");
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // Authorization failures are only logged, with no toast, unlike cancel.
            LoggUtils.e(TAG, e);
        }

        @Override
        public void onCancel() {
            UIUtils.showToastSafe("取消授权");
        }
    }

    private void initLoginInfo(LoginSuccessBean loginSuccessBean) {
        // A null msg in the reply would throw here, before anything is saved.
        String token = loginSuccessBean.getMsg().getToken();
        int expire = loginSuccessBean.getMsg().getExpire();
        long time = System.currentTimeMillis();
        // Lifetime in seconds becomes an absolute time in milliseconds. For example, expire 7200
        // gives now + 7,200,000 ms. The long literal keeps the product from overflowing int when
        // expire is over 2,147,483 seconds.
        long expiredTime = time + expire * 1000L;
        PreferenceUtils.setLong(mContext, "expire", expiredTime);
        //保存登陆状态
        PreferenceUtils.setBoolean(mContext, "is_login", true);
        PreferenceUtils.setString(mContext, "token", token);
        // Same branch as toMainActivity. If the flag is already true, the activity just finishes.
        // Otherwise MainActivity is started and the flag is set, so later logins only finish.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            finish();
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finish();
        }
    }

    private void toRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        // Unlike forgetPsw, this finishes the login screen, so back from registration does not
        // return here.
        finish();
    }

    private void forgetPsw() {
        Intent intent = new Intent(this, ForgetPswActivity.class);
        startActivity(intent);
    }

    private void login() {
        // Guards against being called before init has bound the fields.
        if (et_username == null || et_password == null) {
            return;
        }
        // Both values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        final String phone = et_username.getText().toString().trim();
        final String psw = et_password.getText().toString().trim();

        //判断号码是否为空
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断号码格式
        if (!CommonUtils.isPhoneNumber(phone)) {
            Toast.makeText(mContext, "手机号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断密码是否为空
        if (TextUtils.isEmpty(psw)) {
            Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 网络请求，登录验证
        if (!NetUtil.isNetworkAvailable(UIUtils.getContext())) {
            UIUtils.showToastSafe("网络连接失败，请检查网络");
            return;
        }
        final LoadingDialog dialog = showWaitDialog();
        KxgApi.getInstance(UIUtils.getContext()).userLogin(phone, psw, mSource, mUmeng_channel,
                LoginSuccessBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideWaitDialog(dialog);
                        LoggUtils.e(TAG, error);
                    }
                }, new Response.Listener<LoginSuccessBean>() {
                    @Override
                    public void onResponse(LoginSuccessBean response) {

                        hideWaitDialog(dialog);
                        //token+到期时间
                        String token = response.getMsg().getToken();
                        int expire = response.getMsg().getExpire();
                        long time = System.currentTimeMillis();
                        long expiredTime = time + expire * 1000L;
                        PreferenceUtils.setLong(mContext, "expire", expiredTime);
                        //保存手机，清空记住的密码
                        PreferenceUtils.setString(mContext, "phoneNumber", phone);
                        PreferenceUtils.setString(mContext, "passWord", "");
                        //保存登陆状态
                        PreferenceUtils.setBoolean(mContext, "is_login", true);
                        PreferenceUtils.setString(mContext, "token", token);
                        // The device token is uploaded only when all four values are non-empty.
                        // Otherwise the flow moves on at once.
                        if (mDeviceToken != null && !TextUtils.isEmpty(mDeviceToken)
                                && mSource != null && !TextUtils.isEmpty(mSource)
                                && token != null && !TextUtils.isEmpty(token)
                                && mUmeng_channel != null && !TextUtils.isEmpty(mUmeng_channel)) {
                            // 上传设备信息和app来源；
                            KxgApi.getInstance(UIUtils.getContext()).deviceTokenAdd(mSource, token, mDeviceToken, BaseJsonBean.class, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            LoggUtils.d(TAG, "上传设备信息和app来源失败");
                                            // Upload failure is only logged and login still
                                            // completes, so the upload never blocks navigation.
                                            toMainActivity();
                                        }
                                    }, new Response.Listener<BaseJsonBean>() {
                                        @Override
                                        public void onResponse(BaseJsonBean response) {
                                            LoggUtils.d(TAG, "上传设备信息和app来源成功");
                                            toMainActivity();
                                        }
                                    }
                            );
                        } else {
                            toMainActivity();
                        }
                    }
                });
    }

    private void toMainActivity() {
        // The flag is read through the application context, so the value is shared with any code
        // that reads the same preference.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            finish();
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is handed to Tencent first, whichever flow started it.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // QQ 登录结果
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }

        // Weibo results are forwarded only after sinaLogin has created the handler.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Logs out only if a QQ login was started during this activity's life.
        if (mTencent != null) {
            mTencent.logout(this);
        }
        super.onDestroy();

    }
}
