/*
 * Lets a signed-in user either change the password or rebind the phone number, choosing the mode
 * from the "title" extra: absent or empty means change password, anything else means rebind.
 * onCreate stores the token from preferences and asks the user center whether a phone is bound.
 * The user then requests a code, which stores the typed phone, and submits that code with a new
 * password. Submission reuses the stored token and phone, so phone stays null until a code has
 * been requested. Replies go to separate callback objects built with this activity, and the static
 * helpers at the end expose its context and hide its wait dialogs.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import unnamed.AuthCodeCallback;
import unnamed.ChangePwdCallback;
import unnamed.UserBindTelCallback;
import unnamed.UserIsBindTelCallback;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set to this activity at construction; getContext hands it to code outside the class.
     */
    private Context context= this;
    @Bind(R.id.back_icon)
    LinearLayout backIcon;
    @Bind(R.id.phone_number)
    public
    ClearEditText phoneNumber;
    @Bind(R.id.auth_code)
    ClearEditText authCode;
    @Bind(R.id.get_auth_code)
    public ImageButton getAuthCode;
    @Bind(R.id.new_pwd)
    ClearEditText newPwd;
    @Bind(R.id.save_new_pwd)
    ImageButton saveNewPwd;
    @Bind(R.id.authcode_sent)
    public TextView authcodeSent;
    @Bind(R.id.forget_psw)
    TextView forgetPsw;

    /**
     * Mode switch read once in onCreate; requestAuthCode and submitNewPassword test it the same
     * way.
     */
    private String title;
    private String token;
    /**
     * Trimmed phone captured when a code is requested; submission sends this value, not whatever
     * the field holds later.
     */
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");

        // Both null and "" select change-password mode, where the phone field cannot take focus;
        // rebind mode lets the user type a phone.
        if (title==null||TextUtils.isEmpty(title)){
            setTitle("修改密码");
            phoneNumber.setFocusable(false);
        }else {
            setTitle(title);
            phoneNumber.setFocusable(true);
        }
        forgetPsw.setVisibility(View.VISIBLE);
        // Runs before any click can reach submitNewPassword, so token is already set when a
        // submission sends it.
        checkBindTel();
        setClickListeners();
    }

    private void setClickListeners() {
        backIcon.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        saveNewPwd.setOnClickListener(this);
        forgetPsw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_icon:
                finish();
                break;
            case R.id.get_auth_code:
                requestAuthCode();
                break;
            case R.id.forget_psw:
                openForgetPassword();
                break;
            case R.id.save_new_pwd:
                submitNewPassword();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call, so the analytics session closes each time the screen
        // leaves the foreground.
        MobclickAgent.onPause(this);
    }

    /**
     * 修改密码或重新绑定手机号
     */
    private void submitNewPassword() {
        // The code and the new password are both trimmed, so a value made only of spaces is
        // rejected.
        String code= authCode.getText().toString().trim();
        // An empty code stops here with a toast and sends no request; the password is read only
        // after the code passes.
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToastSafe("验证码不能为空");
        }else {
            final String newPass = newPwd.getText().toString().trim();
            if (TextUtils.isEmpty(newPass)){
                UIUtils.showToastSafe("新密码不能为空");

            }else {
                // Same mode test as onCreate: change-password mode calls changePwd, rebind mode
                // calls userBindTel, both with token, phone, code and the new password.
                if (title==null||TextUtils.isEmpty(title)){
                    LoggUtils.d( "AmendPswActivity","修改密码");
                    // The wait dialog and the new password go to the callback together with this
                    // activity.
                    final LoadingDialog dialog=showWaitDialog();
                    UserCenterManager.getInstance(context).changePwd(token, phone, code, newPass, new ChangePwdCallback(this, dialog, newPass));
                }else {
                    LoggUtils.d( "AmendPswActivity","绑定手机号码");
                    //重新绑定
                    final LoadingDialog dialog=showWaitDialog();
                    UserCenterManager.getInstance(context).userBindTel(token, phone, code, newPass, new UserBindTelCallback(this, dialog, newPass));
                }
            }
        }
    }

    /**
     * 检查用户是否已绑手机号
     */
    private void checkBindTel() {
        token= PreferenceUtils.getString(context,"token");
        UserCenterManager.getInstance(context).getUserIsBindTel(token, new UserIsBindTelCallback(this));
    }

    /**
     * 请求验证码
     */
    private void requestAuthCode() {
        String msg=null;
        // The code request carries "password" in change-password mode and null in rebind mode; for
        // example, with no title extra msg is "password".
        if (title==null||TextUtils.isEmpty(title)){
            //修改密码
            msg="password";
        }else {
            //重新绑定手机号
            msg=null;
        }
        // Stored in the field so the later submission sends the same phone that received the code.
        phone = phoneNumber.getText().toString().trim();
        UserCenterManager.getInstance(context).getAuthCode(phone, msg, new AuthCodeCallback(this));
    }

    /**
     * 打开忘记密码
     */
    private void openForgetPassword() {
        //跳转到忘记密码界面
        startActivity(new Intent(this, ForgetPswActivity.class));
        // Finishing removes this screen from the back stack, so leaving the forget-password screen
        // does not return here.
        finish();
    }

    /**
     * Static accessor that takes the activity explicitly and returns its private context.
     */
    public static Context getContext(ChangePasswordActivity activity) {
        return activity.context;
    }

    /**
     * This helper and the next three do the same thing: hide the given wait dialog through the
     * base class.
     */
    public static void dismissBindDialog(ChangePasswordActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
    public static void dismissChangePwdDialog(ChangePasswordActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
    public static void dismissAuthDialog(ChangePasswordActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
    public static void dismissLoadingDialog(ChangePasswordActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
}
