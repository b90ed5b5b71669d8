/*
 * Logs a user in by phone and password. loadData fills both fields from saved preferences and
 * reads the channel and platform values that the login request sends. login checks the network,
 * the phone and the password in turn, shows a waiting dialog and hands it, with the credentials,
 * to the response and error listeners. enterApp finishes the host activity; it first starts
 * MainActivity and sets the is_first_open flag when that flag is not yet true.
 */
package com.valmetro.happyshopping.fragment.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.user.ForgetPswActivity;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.user.LoginSuccessBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.view.ClearEditText;

/**
 * @des 登录器
 */
public class LoginFragment extends BasePagerFragment {
    /**
     * 电话,密码编辑框
     */
    @Bind(R.id.et_phone)
    ClearEditText etPhone;
    @Bind(R.id.et_pwd)
    ClearEditText etPwd;
    //手机平台
    String platform;
    /**
     * Read from preferences in loadData and sent with the login request alongside platform.
     */
    String umengChannel;
    String deviceToken;

    @OnClick({R.id.bt_login, R.id.bt_forget})
    public void clickEvent(View v) {

        switch (v.getId()) {


            case R.id.bt_login:
                //登录
                login();
                break;
            case R.id.bt_forget:
                //忘记密码
                ForgetPswActivity.lauch(activity);

                break;

        }

    }

    private void login() {
        if (!NetUtil.isNetworkAvailable(activity)) {
            UIUtils.showToastSafe("网络连接失败,请检查您的网络");
            return;
        }
        // Both views are null after unbind, and then login does nothing.
        if (etPhone != null && etPwd != null) {
            String phone = etPhone.getText().toString();
            String password = etPwd.getText().toString();
            // Each check stops at its first failure with one toast: empty phone, bad phone format,
            // then empty password; the text is not trimmed.
            if (TextUtils.isEmpty(phone)) {
                UIUtils.showToastSafe("手机号码不能为空");
                return;
            }
            if (!CommonUtils.isPhoneNumber(phone)) {
                UIUtils.showToastSafe("手机号码格式错误");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                UIUtils.showToastSafe("密码不能为空");
                return;
            }

            if (!NetUtil.isNetworkAvailable(UIUtils.getContext())) {
                UIUtils.showToastSafe("网络连接失败，请检查网络");
                return;
            }

            // The dialog goes to both listeners so whichever answer arrives can close it; the
            // success listener also gets the phone and password.
            LoadingDialog dialog = showWaitDialog();

            ApiClient.getInstance(UIUtils.getContext()).login(phone, password, platform, umengChannel, LoginSuccessBean.class, new LoginErrorListener(this, dialog),
                    new LoginResponseListener(this, dialog, phone, password));

        }
    }

    /**
     * 进入apphomepager
     */
    final void enterApp() {
        // A true flag means the main screen has been entered before, so only the host activity is
        // finished; otherwise MainActivity is started and the flag is saved before finishing.
        if (PreferenceUtils.getBoolean(UIUtils.getContext(), "is_first_open")) {
            finishActivity();
            //非首次登陆
        } else {
            //跳转到主界面
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
            PreferenceUtils.setBoolean(UIUtils.getContext(), "is_first_open", true);
            finishActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {
        // Prefills the fields from the stored phoneNumber and passWord values; super.loadData runs
        // only after the fields and request values are set.
        String phone = PreferenceUtils.getString(activity, "phoneNumber");
        String password = PreferenceUtils.getString(activity, "passWord");
        //初始化电话密码
        etPhone.setText(phone);
        etPwd.setText(password);
        deviceToken = PreferenceUtils.getString(UIUtils.getContext(), "device_token");
        umengChannel = PreferenceUtils.getString(UIUtils.getContext(), "umeng_channel");
        platform = "android_APP";
        super.loadData();
    }

    @Override
    public void onClick(View v) {

    }
}
