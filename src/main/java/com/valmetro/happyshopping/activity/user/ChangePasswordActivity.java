/*
 * Runs two flows on one screen, chosen by the title intent extra: binding a phone number when a
 * title is given, and resetting the password otherwise. initData fetches the user's phone number
 * from the server and fills the phone field, which is read-only in reset mode. The user first
 * requests a verification code, which stores the phone number and starts the countdown, then
 * enters the code and a new password. Saving sends bindTel, followed by a device token upload when
 * all device values are present, or sends userReset, followed by a move to the login screen.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.UserTelBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.valmetro.happyshopping.view.TimeCount;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码页面Activity
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
	private ClearEditText mPhoneNumber;
	private ClearEditText mAuthCode;
	private ClearEditText mNewPwd;
	private Button mGetAuthCode;
	private ImageButton mSaveNewPwd;
	private TextView mForgetPsw;
	private static final String TAG ="AmendPswActivity";
	private TimeCount mTimeCount;
	/**
	 * Set only in getAuthcode, so saving sends the number current when the code was last
	 * requested, not the field's present text.
	 */
	private String mPhoneNum;
	private Context mContext =this;
	private String mTitle;
	/**
	 * Device token and channel come from preferences, the source is fixed, and the token comes
	 * from UIUtils; all four must be non-empty for deviceTokenAdd to be sent after binding.
	 */
	private String mDeviceToken;
	private String mUmeng_channel;
	private String mSource;
	private String mToken;

	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.activity_change_password);
		setBack(view);
		init(view);

		return view;

	}

	private void init(View view) {
		mPhoneNumber = (ClearEditText) view.findViewById(R.id.et_amend_pwd_phone);
		mAuthCode = ((ClearEditText) view.findViewById(R.id.amendpsw_et_auth_code));
		mGetAuthCode = ((Button) view.findViewById(R.id.btn_get_auth));
		mNewPwd = (ClearEditText) view.findViewById(R.id.amendpsw_et_psw);
		mSaveNewPwd = ((ImageButton) view.findViewById(R.id.sb_amendpsw_save));
		mForgetPsw = ((TextView) view.findViewById(R.id.tv_forget_psw));
		mTitle = getIntent().getStringExtra("title");
		// A non-empty title switches to bind mode: the screen shows that title and the phone field
		// stays editable.
		if(mTitle!=null&&!TextUtils.isEmpty(mTitle)){
			setTitle(view, mTitle);
			mPhoneNumber.setFocusable(true);
		}else{
			setTitle(view, "修改密码");
			// Reset mode keeps the phone field unfocusable, so the number filled in by initData is
			// the one used.
			mPhoneNumber.setFocusable(false);
		}
		mForgetPsw.setVisibility(View.VISIBLE);
		mDeviceToken = PreferenceUtils.getString(UIUtils.getContext(), "device_token");
		mUmeng_channel = PreferenceUtils.getString(UIUtils.getContext(), "umeng_channel");
		mSource = "android_APP";
		mToken = UIUtils.getToken();
		LoggUtils.d("device_token",mDeviceToken);
		LoggUtils.d("umeng_channel",mUmeng_channel);
		// Built with 90000, 1000 and the code button; it starts only after a successful verify
		// response and is cancelled in onDestroy.
		mTimeCount = new TimeCount(90000, 1000, mGetAuthCode);

	}

	@Override
	protected void initData() {
		KxgApi.getInstance(UIUtils.getContext()).userTel(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LoggUtils.e(TAG,error);
				mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
			}
		}, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				try {
					JSONObject jsonObject = new JSONObject((String) response);
					// A null or missing msg leaves the phone field untouched but still counts as a
					// successful load.
					if(!jsonObject.isNull("msg")){
						UserTelBean telBean = new Gson().fromJson((String) response, UserTelBean.class);
						String phone = telBean.getMsg().getTel();
						mPhoneNumber.setText(phone);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed response marks the page as an error and returns early, so
					// SUCCESS is not reported afterwards.
					mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
					return;
				}
				mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
			}
		});
	}

	@Override
	protected void reloadData() {
		initData();
	}

	/** 友盟统计页面 */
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
		// Cancelled before super.onDestroy so the countdown started in getAuthcode does not keep
		// running after the screen is gone.
		mTimeCount.cancel();
		super.onDestroy();
	}

	@Override
	protected void initListener() {
		mGetAuthCode.setOnClickListener(this);
		mSaveNewPwd.setOnClickListener(this);
		mForgetPsw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_get_auth:
				getAuthcode();
				break;
			case R.id.tv_forget_psw:
				toForgetPsw();
				break;
			case R.id.sb_amendpsw_save:
				saveNewPassWord();
				break;
		}
	}

	/**保存新的密码*/
	private void saveNewPassWord() {
		// Checks run in order, first an empty code and then an empty new password, each stopping
		// with a toast; both values are trimmed first.
		final String authCode = mAuthCode.getText().toString().trim();
		if(TextUtils.isEmpty(authCode)){
			UIUtils.showToastSafe("验证码不能为空");
		}else
		{
			final String newPwd = mNewPwd.getText().toString().trim();
			if(TextUtils.isEmpty(newPwd)){
				UIUtils.showToastSafe("新密码不能为空");
			}
			else{
				if(mTitle!=null&&!TextUtils.isEmpty(mTitle))
				{
					LoggUtils.d(TAG,"绑定手机号码");
					final LoadingDialog dialog = showWaitDialog();
					KxgApi.getInstance(UIUtils.getContext()).bindTel(mPhoneNum, authCode, newPwd, mSource, mUmeng_channel, BaseJsonBean.class, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							hideWaitDialog(dialog);
							LoggUtils.e(TAG,error);
						}
					}, new Response.Listener<BaseJsonBean>() {
						@Override
						public void onResponse(BaseJsonBean response) {
							String msg = response.getMsg();
							if(msg!=null){
								// Any non-null server message counts as success and clears the
								// saved password; an empty message shows a default success toast.
								PreferenceUtils.setString(mContext,"passWord","");
								if(TextUtils.isEmpty(msg)){
									UIUtils.showToastSafe("绑定成功");
								}else
								{
									UIUtils.showToastSafe(msg);
								}
								// The wait dialog stays up through the device token upload; either
								// way that upload ends, the dialog is hidden and the screen
								// finishes.
								if(mDeviceToken!=null&&!TextUtils.isEmpty(mDeviceToken)&&mSource!=null&&!TextUtils.isEmpty(mSource)&&mToken!=null&&!TextUtils.isEmpty(mToken)&&mUmeng_channel!=null&&!TextUtils.isEmpty(mUmeng_channel)){
									KxgApi.getInstance(UIUtils.getContext()).deviceTokenAdd(mSource, mToken, mDeviceToken, BaseJsonBean.class, new Response.ErrorListener() {
										@Override
										public void onErrorResponse(VolleyError error) {
											hideWaitDialog(dialog);
											LoggUtils.d(TAG,"上传设备信息和app来源失败");
											finish();
										}
									}, new Response.Listener<BaseJsonBean>() {
										@Override
										public void onResponse(BaseJsonBean response) {
											hideWaitDialog(dialog);
											LoggUtils.d(TAG,"上传设备信息和app来源成功");
											finish();
										}
									});
								}else{
									hideWaitDialog(dialog);
									finish();
								}

							}else{
								// A null msg only hides the dialog and keeps the user on the page.
								hideWaitDialog(dialog);
							}
						}
					});
				}else{
					LoggUtils.d(TAG,"修改密码");
					final LoadingDialog dialog = showWaitDialog();
					KxgApi.getInstance(UIUtils.getContext()).userReset(mPhoneNum, authCode, newPwd, BaseJsonBean.class, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							hideWaitDialog(dialog);
							LoggUtils.e(TAG,error);
						}
					}, new Response.Listener<BaseJsonBean>() {
						@Override
						public void onResponse(BaseJsonBean response) {
							String msg = response.getMsg();
							if(msg!=null)
							{
								// After a reset, the saved password is cleared and the user is
								// sent to the login screen before this one finishes.
								UIUtils.showToastSafe(msg);
								PreferenceUtils.setString(mContext,"passWord","");
								startActivity(new Intent(ChangePasswordActivity.this,LoginActivity.class));
								hideWaitDialog(dialog);
								finish();
							}else{
								hideWaitDialog(dialog);
							}
						}
					});
				}
			}
		}
	}

	/**获取验证码 调用修改密码接口*/
	private void getAuthcode() {
		mPhoneNum = mPhoneNumber.getText().toString().trim();
		// The reset type is sent in both modes, and the countdown starts only when the server
		// responds, not on a network error.
		KxgApi.getInstance(UIUtils.getContext()).verify(mPhoneNum, "reset", BaseJsonBean.class, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LoggUtils.e(TAG,error);
			}
		}, new Response.Listener<BaseJsonBean>() {
			@Override
			public void onResponse(BaseJsonBean response) {
				UIUtils.showToastSafe(response.getMsg());
				mTimeCount.start();
			}
		});
	}

	/**调转页面*/
	private void toForgetPsw() {
		Intent intent = new Intent(this,ForgetPswActivity.class);
		startActivity(intent);
		// Finishing here means back navigation from the forgot-password screen does not return to
		// this one.
		finish();
	}
}
