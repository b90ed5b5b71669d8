/*
 * Registers a new account with a phone number, a captcha and a password. loadData builds a
 * 90-second captcha countdown tied to the get-captcha button and reads the channel and platform
 * values. The get-captcha button checks the phone and asks ApiClient for a captcha. The submit
 * button checks all three fields and sends the registration. Results go to callback objects that
 * receive this fragment, and the registration error callback also gets the phone and password;
 * enterApp finishes the host and starts MainActivity only while is_first_open is not yet true.
 */
package com.valmetro.happyshopping.fragment.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.view.ClearEditText;

/**
 * @des 注册页面
 */
public class RegisterFragment extends BasePagerFragment {
    @Bind(R.id.et_phone)
    ClearEditText etPhone;
    @Bind(R.id.et_captcha)
    ClearEditText etCaptcha;
    @Bind(R.id.bt_get_captcha)
    Button btGetCaptcha;
    @Bind(R.id.et_pwd)
    ClearEditText etPwd;
    //验证码计时器
    CaptchaCountDownTimer captchaTimer;
    String platform;
    String umengChannel;
    String deviceToken;

    private void requestCaptcha() {
        // The phone is trimmed, and an empty or badly formatted number stops with a toast before
        // any request.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号码");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            UIUtils.showToastSafe("手机号码格式错误");
            return;
        }

        // The second argument is passed as null; success and error go to callbacks holding this
        // fragment.
        ApiClient.getInstance(UIUtils.getContext()).getCaptcha(phone, null, BaseJsonBean.class, new CaptchaSuccessCallback(this),
                new CaptchaErrorCallback(this));
    }

    /**
     * 注册操作
     */
    private void register() {
        // All three inputs are trimmed, so a password of only spaces counts as empty; checks run
        // phone, format, captcha, password and stop at the first failure.
        String phone = etPhone.getText().toString().trim();
        String captcha = etCaptcha.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请输入手机号码");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            UIUtils.showToastSafe("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            UIUtils.showToastSafe("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToastSafe("请输入密码");
            return;
        }

        ApiClient.getInstance(UIUtils.getContext()).register(phone, captcha, password, platform, umengChannel, BaseJsonBean.class, new RegisterSuccessCallback(this),
                new RegisterErrorCallback(this, phone, password));
    }

    /**
     * 进入应用
     */
    final void enterApp() {
        //已经打开过应用
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            finishActivity();
        } else {
            //跳转到主页面
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finishActivity();
        }
    }


    /**
     * The registration submit button uses the bt_login id, so that case calls register.
     */
    @OnClick({R.id.bt_login, R.id.bt_get_captcha})
    public void clickEvent(View v) {

        switch (v.getId()) {
            case R.id.bt_login:
                register();
                break;
            case R.id.bt_get_captcha:
                requestCaptcha();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gegist;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // 90 * 1000 ms gives a 90-second countdown ticking every 1000 ms; it is built after
        // super.loadData and needs btGetCaptcha already bound.
        captchaTimer = new CaptchaCountDownTimer(this, 90 * 1000, 1000, btGetCaptcha);
        deviceToken = PreferenceUtils.getString(UIUtils.getContext(), "device_token");
        umengChannel = PreferenceUtils.getString(UIUtils.getContext(), "umeng_channel");
        platform = "android_APP";
    }
}
