/*
 * Resets a forgotten password in two steps: request an auth code for a phone number, then submit
 * that code with a new password. requestAuthCode copies the phone box into the phone field and
 * asks UserCenterManager for a "reset" code, passing this activity to AuthCodeCallback.
 * resetPassword later sends the stored token, the saved phone, the code and the new password. It
 * shows a loading dialog that ResetPwdCallback receives along with the new password. The phone
 * sent on reset is the one captured at the last code request, not the current text of the phone
 * box.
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
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import unnamed.ResetPwdCallback;
import unnamed.AuthCodeCallback;

public class ForgetPswActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_icon)
    LinearLayout backIcon;
    @Bind(R.id.phoneNumber)
    ClearEditText phoneNumber;
    @Bind(R.id.authCode)
    ClearEditText authCode;
    @Bind(R.id.get_authCode)
    public ImageButton getAuthCodeButton;
    @Bind(R.id.new_pwd)
    ClearEditText newPwd;
    @Bind(R.id.save_new_pwd)
    ImageButton saveNewPwdButton;
    @Bind(R.id.authcode_sent)
    public TextView authcodeSentText;

    private Context context = this;
    /**
     * Set only by requestAuthCode, so it is null until a code has been requested in this instance.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968606);
        ButterKnife.bind(this);
        setTitle("忘记密码");
        bindListeners();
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

    /**
     * bind listeners
     */
    private void bindListeners() {
        backIcon.setOnClickListener(this);
        getAuthCodeButton.setOnClickListener(this);
        saveNewPwdButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;

            case R.id.get_authCode:

                //get auth code
                requestAuthCode();
                break;

            case R.id.save_new_pwd:
                resetPassword();
                break;
            // bindListeners gives no view with this id this activity as its listener, so the
            // branch runs only if such a view is given this listener.
            case 2131296419:
                restartPage();
                break;
        }
    }


    /**
     * reset password
     */
    private void resetPassword() {
        // The token is read from preferences under the key "token" rather than from the input
        // fields.
        String token = PreferenceUtils.getString(context, "token");
        String authCodeInfo = authCode.getText().toString().trim();
        // The check runs on the trimmed text, so input made only of spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(authCodeInfo)) {
            UIUtils.showToastSafe("验证码不能为空");
            return;
        }
        String newPwdInfo = newPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwdInfo)) {
            UIUtils.showToastSafe("新密码不能为空");
            return;
        }
        LoadingDialog dialog = showWaitDialog();
        // The phone value comes from the last requestAuthCode call, and is null if none was made.
        UserCenterManager.getInstance(context).resetPwd(token, phone, authCodeInfo, newPwdInfo,
                new ResetPwdCallback(this, dialog, newPwdInfo));
    }

    /**
     * get auth code
     */
    private void requestAuthCode() {
        // The trimmed phone is stored and sent as it is; an empty string is not checked for here.
        phone = phoneNumber.getText().toString().trim();
        UserCenterManager.getInstance(context).getAuthCode(phone, "reset", new AuthCodeCallback(this));
    }

    private void restartPage() {
        // This launches a fresh instance of the same screen; this instance is not finished.
        startActivity(new Intent(this, ForgetPswActivity.class));
    }

}
