/*
 * Resets a forgotten password with a verification code. The user enters a phone number, and
 * getAuthcode requests a code from verify with the type "reset". The user then enters the code and
 * a new password, and saveNewPassWord sends them to userReset. The phone number is stored in
 * mPhoneNum when the code is requested, and the reset reuses it, not the current field text. A
 * TimeCount tied to the get-code button is started on each request and cancelled in onDestroy.
 * Nothing needs loading, so the pager is marked successful at once.
 */
package com.valmetro.happyshopping.activity.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.valmetro.happyshopping.view.TimeCount;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>忘记密码 获取验证码并找回密码</p>
 *
 */
public class ForgetPswActivity extends BaseActivity implements View.OnClickListener {
    
    private static final String TAG = "ForgetPswActivity";

    /**
     * 手机号码
     * 验证码
     */
    private ClearEditText mPhoneNumber, mAuthCode;

    /**
     * 获取验证码
     */
    private Button mGetAuthCode;

    /**
     * 新密码
     */
    private ClearEditText mNewPwd;

    /**
     * <p>保存更改ImageButton</p>
     */
    private ImageButton mSaveNewPwd;

    /**
     * Created with 90000, 1000 and the get-code button. getAuthcode starts it, and onDestroy
     * cancels it.
     */
    private TimeCount mTimeCount;

    /**
     * 重置所用，验证码和重置密码所用
     */
    private String mPhoneNum;

    /**
     * Opens this screen through AppUtils.startActivity with no extras.
     */
    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, ForgetPswActivity.class, null, false);
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_change_password);
        setTitle(view, "找回密码");
        setBack(view);
        init(view);
        return view;
    }

    private void init(View view) {
        // 手机号码
        mPhoneNumber = (ClearEditText) view.findViewById(R.id.et_amend_pwd_phone);
        // 验证码
        mAuthCode = (ClearEditText) view.findViewById(R.id.amendpsw_et_auth_code);
        // 获取验证码
        mGetAuthCode = (Button) view.findViewById(R.id.btn_get_auth);
        // 新密码
        mNewPwd = (ClearEditText) view.findViewById(R.id.amendpsw_et_psw);
        // 保存修改ImageButton
        mSaveNewPwd = (ImageButton) view.findViewById(R.id.sb_amendpsw_save);

        mTimeCount = new TimeCount(90000, 1000, mGetAuthCode);
    }

    @Override
    protected void initData() {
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
    protected void onDestroy() {
        // Cancelled before the activity is torn down, so the countdown does not keep running after
        // the screen closes.
        mTimeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        mGetAuthCode.setOnClickListener(this);
        mSaveNewPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_auth :
                getAuthcode();
                break;


            case R.id.sb_amendpsw_save :
                saveNewPassWord();
                break;
        }
    }

    /**
     * <p>重置密码</p>
     */
    private void saveNewPassWord() {

        // The code and the new password are both trimmed.
        String authCode = mAuthCode.getText().toString().trim();
        // Checked after trimming, so a code of only spaces is rejected. The code is checked before
        // the password, so only the first missing field is reported.
        if (TextUtils.isEmpty(authCode)) {
            UIUtils.showToastSafe("验证码不能为空");
        } else {
            String newPwd = mNewPwd.getText().toString().trim();
            if (TextUtils.isEmpty(newPwd)) {
                UIUtils.showToastSafe("新密码不能为空");
            } else {
                // The dialog is hidden in both the error and the success callback.
                final LoadingDialog dialog = showWaitDialog();
                KxgApi.getInstance(UIUtils.getContext())
                        .userReset(mPhoneNum, authCode, newPwd,
                                BaseJsonBean.class,
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        hideWaitDialog(dialog);
                                        LoggUtils.e(TAG, error);
                                    }
                                },
                                new Response.Listener<BaseJsonBean>() {
                                    @Override
                                    public void onResponse(BaseJsonBean response) {
                                        hideWaitDialog(dialog);
                                        String msg = response.getMsg();
                                        // A non-null msg counts as success: the server's message
                                        // is shown and the screen closes. A null msg leaves the
                                        // user on the form.
                                        if (msg != null) {
                                            // 重置成功
                                            UIUtils.showToastSafe(msg);
                                            ForgetPswActivity.this.finish();
                                        }
                                    }
                                });
            }
        }
    }

    /**
     * <p>获取验证码</p>
     */
    private void getAuthcode() {
        mPhoneNum = mPhoneNumber.getText().toString().trim();
        // The countdown starts on the tap, before the server replies, and the success callback
        // starts it again.
        mTimeCount.start();
        KxgApi.getInstance(UIUtils.getContext())
                .verify(mPhoneNum, "reset",
                        BaseJsonBean.class,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed request is only logged; the user sees no message.
                                LoggUtils.e(TAG, error);
                            }
                        },
                        new Response.Listener<BaseJsonBean>() {
                            @Override
                            public void onResponse(BaseJsonBean response) {
                                UIUtils.showToastSafe(response.getMsg());
                                mTimeCount.start();
                            }
                        });
    }
}
