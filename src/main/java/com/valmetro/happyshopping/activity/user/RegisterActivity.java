/*
 * Lets a user create an account with a phone number, an SMS code and a password, or sign in
 * through QQ, Weibo or WeChat instead. Phone registration runs as a chain of Volley callbacks:
 * userReg, then userLogin with the same credentials, then an optional device-token upload, then
 * toMainActivity. The QQ and Weibo flows start in their SDKs and come back through
 * onActivityResult to listeners kept in fields. Both end in initLoginInfo, which saves the token
 * and its expiry time in preferences. The "is_first_open" preference decides whether MainActivity
 * is opened or the screen just closes.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ParseError;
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
 * Description: 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static flag set to true just before the WeChat auth request is sent, and reset to false each
     * time initData runs.
     */
    public static boolean isWXLogin = false;//是否微信登陆
    public static String WX_CODE = "";
    private Context mContext = this;
    private ClearEditText mEt_register_phone;
    private ClearEditText mEt_register_auth;
    private Button mBtn_get_authcode;
    private ClearEditText mEt_register_psw;
    private Button mBtn_register;
    private ImageView mIv_sina_login;
    private ImageView mIv_wx_login;
    private ImageView mIv_qq_login;
    private TimeCount mTimeCount;
    private IWXAPI api;
    private static final String TAG = "RegisterActivity";
    private TextView mRightText;

    private AuthInfo mAuthInfo;//微博
    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;

    private Tencent mTencent;//qq登录
    private IUiListener mIUiListener;

    /**
     * Read from preferences in init; the device-token upload after registration happens only if
     * this is non-empty.
     */
    private String mDeviceToken;//设备token
    private String mUmeng_channel;//友盟渠道
    /**
     * Sent as the platform source with the registration, login and device-token requests.
     */
    private String mSource;//平台来源

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_register);

        setTitle(view,"注册");

        setBack(view);

        init(view);
        return view;

    }

    private void init(View view) {
        //注册手机号
        mEt_register_phone = (ClearEditText) view.findViewById(R.id.et_register_phone);
        //验证码
        mEt_register_auth = (ClearEditText) view.findViewById(R.id.et_register_auth);
        //获取验证码
        mBtn_get_authcode = (Button) view.findViewById(R.id.btn_get_authcode);
        //注册密码
        mEt_register_psw = (ClearEditText) view.findViewById(R.id.et_register_psw);
        //立即注册
        mBtn_register = (Button) view.findViewById(R.id.btn_register);

        mIv_sina_login = (ImageView) view.findViewById(R.id.iv_sina_login);
        mIv_wx_login = (ImageView) view.findViewById(R.id.iv_wx_login);
        mIv_qq_login = (ImageView) view.findViewById(R.id.iv_qq_login);

        mRightText = (TextView) view.findViewById(R.id.title_right_text);
        // The right-hand title text is shown here and leads to the login screen through onClick.
        mRightText.setVisibility(View.VISIBLE);

        //第一个参数代表倒数的总时长 第二个参数代表每隔多久回调一次

        mTimeCount = new TimeCount(1000*90, 1000, mBtn_get_authcode);
        mDeviceToken = PreferenceUtils.getString(UIUtils.getContext(),"device_token");
        mUmeng_channel = PreferenceUtils.getString(UIUtils.getContext(),"umeng_channel");
        mSource = "android_APP";

    }

    @Override
    protected void initData() {
        // Clears any WeChat login flag left over from an earlier visit before the user can act.
        isWXLogin = false;
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void initListener() {

        mBtn_get_authcode.setOnClickListener(this);
        mBtn_register.setOnClickListener(this);
        mIv_sina_login.setOnClickListener(this);
        mIv_wx_login.setOnClickListener(this);
        mIv_qq_login.setOnClickListener(this);
        mRightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped first; every button then needs a network connection, the
        // login link included.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            UIUtils.showToastSafe("网络连接失败,请检查您的网络");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_sina_login:
               //sina登录
                sinaLogin();
                break;
            case R.id.iv_wx_login:
              //微信登录
                weixinLogin();
                break;
            case R.id.iv_qq_login:
                qqLogin();
               //qq登录
                break;
            case R.id.btn_get_authcode:
                getAuthcode();
                break;
            case R.id.btn_register:
               register();
                break;

            case R.id.ll_default_title_back:
                finish();
                break;

            case R.id.title_right_text:
                   toLogin();//跳转登录
                break;
        }

    }

    /**
     * 跳转登录页面
     */
    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 登录qq
     */

    private void qqLogin() {
        // A new Tencent instance and a new listener are made on each tap; the listener is kept in
        // a field because onActivityResult must pass the QQ result to it.
        mTencent = Tencent.createInstance("QQ_APP_ID", this.getApplicationContext());
        //创建一个IUi接口
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object arg0) {
                if (arg0 != null) {
                    // The successful QQ result is treated as a JSONObject holding the access
                    // token.
                    updateUserInfo((JSONObject) arg0);//更新用户信息
                }
            }
            @Override
            public void onError(UiError uiError) {
                LoggUtils.e(TAG, uiError.toString());
            }

            @Override
            public void onCancel() {

            }
        };
        mTencent.login(this, "all", mIUiListener);//设置好监听 注册回调接口

    }

    /**
     * 用qq授权返回的access_token登录
     *
     * @param obj
     */
    private void updateUserInfo(JSONObject obj) {
        try {
            // getString throws if "access_token" is missing; the catch below only logs it, and no
            // wait dialog is open yet at that point.
            String code = obj.getString("access_token");
           // The dialog is closed on both success and error, so a failed request does not leave it
           // on screen.
           final LoadingDialog dialog = showWaitDialog();
            KxgApi.getInstance(UIUtils.getContext()).qqLogin(code, LoginSuccessBean.class, new Response.ErrorListener() {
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

         } catch (Exception e) {
            LoggUtils.e(TAG, "qq登录解析数据失败"+e.toString());
        }
    }


    private void sinaLogin() {
        // 创建授权认证信息
        mAuthInfo = new AuthInfo(this, "WEIBO_APP_KEY", "http://www.shop.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Kept in a field so that onActivityResult can hand the SSO result back through
        // authorizeCallBack, which then calls the AuthListener.
        mSsoHandler = new SsoHandler(RegisterActivity.this, mAuthInfo);

        mSsoHandler.authorize(new AuthListener());
    }

    /**
     * 微信登陆
     */
    private void weixinLogin() {
        // The WeChat API object is created on the first tap and reused after that.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID");
        }

        if(!api.isWXAppInstalled()) {

            // When WeChat is not installed, no request is sent and the flag stays false.
            UIUtils.showToastSafe("您没有安装微信");
        }else {
            // 登录请求
            isWXLogin = true;
            api.registerApp("WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; the state value is sent back with the reply.
            req.scope = "snsapi_userinfo";
            req.state = "wxdemo";
            api.sendReq(req);

        }
    }

    /**
     * 初始化登录信息
     */
    private void initLoginInfo(LoginSuccessBean loginSuccessBean) {
        // The server reply holds the session token and its lifetime, which is counted in seconds
        // since it is multiplied by 1000 below.
        String token = loginSuccessBean.getMsg().getToken();
        int expire = loginSuccessBean.getMsg().getExpire();
        long currentTimeMillis = System.currentTimeMillis();
        // Stored as an absolute time in milliseconds: with expire 7200 the value is now +
        // 7,200,000. The 1000L makes the product a long, so a large expire does not overflow int.
        PreferenceUtils.setLong(mContext, "expire", (expire * 1000L) + currentTimeMillis);
        PreferenceUtils.setBoolean(mContext, "is_login", true);
        PreferenceUtils.setString(mContext, "token", token);
        UIUtils.showToastSafe("登录成功");

        // A true "is_first_open" means the app was opened before, so the screen just closes.
        // Otherwise MainActivity is started and the flag is set, so later logins only close the
        // screen.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {//不是第一次安装的app
            finish();

        } else {//第一次
            Intent intent1 = new Intent(mContext, MainActivity.class);
            startActivity(intent1);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finish();
        }
    }

    /**
     * 获取验证码
     */

    private void getAuthcode() {
        final String phoneNum = mEt_register_phone.getText().toString().trim();

        // The phone is checked for empty input, then for format, before any request is sent.
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtils.isPhoneNumber(phoneNum)) {
            Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success the server's message is shown and the countdown starts. On error only a log
        // is written, so the button stays usable for another try.
        KxgApi.getInstance(UIUtils.getContext()).verify(phoneNum, null, BaseJsonBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<BaseJsonBean>() {
            @Override
            public void onResponse(BaseJsonBean response) {
                UIUtils.showToastSafe(response.getMsg());
                // The 90-second lock on the button starts only after the server has answered.
                mTimeCount.start();

            }
        });

    }


    /**
     * 注册的方法
     */

    private void register() {
        final String phoneNum = mEt_register_phone.getText().toString().trim();
        final String authCode = mEt_register_auth.getText().toString().trim();
        final String password = mEt_register_psw.getText().toString().trim();
        // The checks run in order: phone present, phone format, code, password. The first one that
        // fails shows its toast and stops.
        if (TextUtils.isEmpty(phoneNum)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtils.isPhoneNumber(phoneNum)) {
            Toast.makeText(this, "手机号码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        KxgApi.getInstance(UIUtils.getContext()).userReg(phoneNum, authCode, password,mSource,mUmeng_channel, BaseJsonBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                // A ParseError is only logged; other failures tell the user to try again later.
                if (!(error instanceof ParseError)) {
                    UIUtils.showToastSafe("注册失败,请稍后重试");
                }
            }
        }, new Response.Listener<BaseJsonBean>() {
            @Override
            public void onResponse(BaseJsonBean response) {
                String msg = response.getMsg();
                // An empty server message ends the chain here, so no automatic login follows.
                if(msg==null||TextUtils.isEmpty(msg)){
                    return;
                }
                UIUtils.showToastSafe(msg);

                // Logs in with the same phone and password right after registration, so the user
                // does not have to type them again.
                KxgApi.getInstance(UIUtils.getContext()).userLogin(phoneNum, password,mSource,mUmeng_channel ,LoginSuccessBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                    }
                }, new Response.Listener<LoginSuccessBean>() {
                    @Override
                    public void onResponse(LoginSuccessBean response) {
                        String token = response.getMsg().getToken();
                        int expire = response.getMsg().getExpire();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Same expiry calculation as in initLoginInfo: lifetime in seconds times
                        // 1000, added to the current time in milliseconds.
                        PreferenceUtils.setLong(mContext, "expire", (expire * 1000L) + currentTimeMillis);
                        PreferenceUtils.setString(mContext, "phoneNumber", phoneNum);
                        // The phone number is remembered but the stored password is left blank.
                        PreferenceUtils.setString(mContext, "passWord", "");
                        PreferenceUtils.setBoolean(mContext, "is_login", true);
                        PreferenceUtils.setString(mContext, "token", token);
                        // The device token is uploaded only when the device token, source, new
                        // token and channel are all non-empty. Both outcomes of the upload go on
                        // to toMainActivity, so a failed upload does not stop the user from
                        // entering.
                        if (mDeviceToken!=null&&!TextUtils.isEmpty(mDeviceToken)&&mSource!=null&&!TextUtils.isEmpty(mSource)&&token!=null&&!TextUtils.isEmpty(token)&&mUmeng_channel!=null&&!TextUtils.isEmpty(mUmeng_channel)) {
                            KxgApi.getInstance(UIUtils.getContext()).deviceTokenAdd(mSource, token, mDeviceToken, BaseJsonBean.class, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    LoggUtils.d(TAG,"上传设备信息和app来源失败");
                                    toMainActivity();
                                }
                            }, new Response.Listener<BaseJsonBean>() {
                                @Override
                                public void onResponse(BaseJsonBean response) {
                                    LoggUtils.d(TAG,"上传设备信息和app来源成功");
                                    toMainActivity();
                                }
                            });
                        }else {
                            toMainActivity();
                        }
                    }
                });
            }
        });

    }

    /**
     * 进入主页面
     */
    private void toMainActivity() {
        // Same first-open branching as in initLoginInfo, used at the end of the phone-registration
        // chain.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {//不是第一次安装的app
            finish();

        } else {//第一次安装的app,跳转主页面并记录已打开过
            Intent intent1 = new Intent(mContext, MainActivity.class);
            startActivity(intent1);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finish();
        }
    }

    /**
     * 倒计时
     */

    class TimeCount extends CountDownTimer {

        /**
         * The button whose text and clickability the countdown controls.
         */
        private Button checking;

        public TimeCount(long millisInFuture, long countDownInterval, Button checking) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.checking = checking;
        }

        @Override
        public void onFinish() {// 计时结束执行
            // When the countdown ends, the normal background comes back, the text is cleared and
            // the button takes taps again.
            mBtn_get_authcode.setBackgroundResource(R.mipmap.btn_get_authcode_bg);
            checking.setText("");
            checking.setClickable(true);
        }

        /**
         * Runs about once a second over the 90,000 ms set in init. Integer division rounds the
         * seconds down, so 89,999 ms left shows 89.
         */
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

            // Blocking taps on every tick keeps the code from being requested again while the
            // countdown runs.
            checking.setClickable(false);
            checking.setText(millisUntilFinished / 1000 + "秒后重新获取");
            checking.setTextColor(getResources().getColor(R.color.kxg_colorff3366));
            mBtn_get_authcode.setBackgroundResource(R.drawable.get_auth_code_gray_shape);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Tencent SDK first; mIUiListener is still null if QQ login was
        // never started.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);

        // This one request and result code pair is also passed to handleResultData with the same
        // listener.
        if(requestCode == 10100) {
            if(resultCode == 11101) {
                Tencent.handleResultData(data, mIUiListener) ;
            }
        }
       /**使用SSO登录效果
         */
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 微博认证授权回调类。
     * SSO 授权时，在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack}。
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
               // The token and uid go to weiboLogin; success ends in initLoginInfo, while errors
               // are only logged and no wait dialog is shown on this path.
               String code = values.getString("access_token");
                String uid = values.getString("uid");
                KxgApi.getInstance(UIUtils.getContext()).weiboLogin(code, uid, LoginSuccessBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                    }
                }, new Response.Listener<LoginSuccessBean>() {
                    @Override
                    public void onResponse(LoginSuccessBean response) {
                       initLoginInfo(response);
                    }
                });
             } else {
                values.getString("code", "");
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
          LoggUtils.e("RegisterActivity", e);
        }

        @Override
        public void onCancel() {
            // Shows a toast when the user cancels the Weibo authorization.
            UIUtils.showToastSafe("取消授权");
        }
    }

    @Override
    protected void onDestroy() {
        // Logs out of QQ only if a Tencent instance was made, and cancels the timer so that no
        // tick changes the button after the screen is destroyed.
        if(mTencent != null) {
            mTencent.logout(this);
        }
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
