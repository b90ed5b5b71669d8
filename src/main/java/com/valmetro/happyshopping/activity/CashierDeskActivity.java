/*
 * Cashier screen where the user picks Alipay, WeChat or UnionPay to pay an order whose ID and
 * timestamp arrive as intent extras. onCreate binds the views with ButterKnife and shows the order
 * number and the minutes left in a thirty-minute window. It then wires the click handlers and
 * registers the WeChat API. Each payment choice shows a wait dialog and calls
 * UserCenterManager.pay with the token, the order ID, a channel string and a callback holding this
 * activity and the dialog. onActivityResult turns a returned pay_result extra into a confirmation
 * dialog.
 */
package com.valmetro.happyshopping.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.UIUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import unnamed.CashierHandler;
import unnamed.UnionPayCallback;
import unnamed.WeixinPayCallback;
import unnamed.AlipayCallback;
import unnamed.PaySuccessListener;
import unnamed.PayFailListener;
import unnamed.PayCancelListener;

/**
 * 收银台：即选择支付方式的页面，目前支持微信，支付宝和银联支付。
 */
public class CashierDeskActivity extends BaseActivity implements View.OnClickListener {
	private Context context = this;
	@Bind(2131296728)
	LinearLayout backIcon;
	@Bind(R.id.tv_warn_cashier_desk)
	TextView warnTimeText;
	@Bind(R.id.tv_indent_id_cashier_desk)
	TextView indentIdText;
	@Bind(R.id.rl_zhifubao)
	RelativeLayout zhifubaoPay;
	@Bind(R.id.rl_weixin)
	RelativeLayout weixinPay;
	@Bind(R.id.rl_yinlian)
	RelativeLayout yinlianPay;
	private Gson gson;
	private String indentId;
	private long timeMillis;
	public static final String TAG = "CashierDeskActivity";
	/**
	 * Measured in seconds, not milliseconds: 60 * 30 = 1800.
	 */
	public static final long THIRTY_MINUTES = 60 * 30;
	public static final String WARN_LEFT = "请在";
	public static final String WARN_RIGHT = "分钟内付款,超时未付款订单将被取消。";
	public static final String INTENT_NAME = "订单编号: ";
	private IWXAPI wxApi;
	/**
	 * Built with a reference to this activity so it can act on the screen.
	 */
	private Handler handler = new CashierHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968605);
		ButterKnife.bind(this);
		initViews();
		setListeners();
		initWxApi();
	}

	private void initViews() {
		indentId = getIntent().getStringExtra("indentID");
		// Read in milliseconds so it can be subtracted from System.currentTimeMillis().
		timeMillis = getIntent().getLongExtra("timeMillis", 0);
		setTitle("收银台");
		indentIdText.setText(INTENT_NAME + indentId);
		// Computed once at creation; the text does not count down while the screen stays open.
		updateWarnTime();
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

	//剩余分钟数：三十分钟减去下单后已过去的秒数，再换算为分钟
	private void updateWarnTime() {
		// Example: a timestamp 630000 ms old gives 630 s elapsed, then 1800 - 630 = 1170 s left,
		// and 1170 / 60 = 19 minutes, because integer division drops the remainder.
		long toNowTime = (System.currentTimeMillis() - timeMillis) / 1000;
		long minusleft = THIRTY_MINUTES - toNowTime;
		long minute = minusleft / 60;
		warnTimeText.setText(WARN_LEFT + minute + WARN_RIGHT);
	}


	private void initWxApi() {
		gson = new Gson();
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", true);
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");
	}

	private void setListeners() {
		backIcon.setOnClickListener(this);
		yinlianPay.setOnClickListener(this);
		weixinPay.setOnClickListener(this);
		zhifubaoPay.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_zhifubao://支付宝支付
				payByAlipay();
				break;
			case R.id.rl_weixin://微信支付
				payByWeixin();
				break;
			case R.id.rl_yinlian://银联支付
				payByUnionPay();
				break;
			// Back control ID, the same one bound to backIcon.
			case 2131296728:
				finish();
				break;
		}
	}

	private void payByUnionPay() {
		LoadingDialog loadingDialog = showWaitDialog();
		// The channel string "unionpay" selects the payment route sent to the server; the other
		// two pay methods differ only in this string and the callback class.
		UserCenterManager.getInstance(context).pay(UIUtils.getToken(), indentId, "unionpay", new UnionPayCallback(this, loadingDialog));
	}

	private void payByWeixin() {
		LoadingDialog loadingDialog = showWaitDialog();
		UserCenterManager.getInstance(context).pay(UIUtils.getToken(), indentId, "weixinapp", new WeixinPayCallback(this, loadingDialog));
	}

	private void payByAlipay() {
		LoadingDialog loadingDialog = showWaitDialog();
		UserCenterManager.getInstance(context).pay(UIUtils.getToken(), indentId, "alipay", new AlipayCallback(this, loadingDialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a returned Intent triggers the dialog; requestCode and resultCode are not checked.
		if (data != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("支付结果通知");
			builder.setInverseBackgroundForced(true);
			String str = data.getExtras().getString("pay_result");
			// The comparison ignores case, so "SUCCESS" also matches; a value other than the three
			// still shows the dialog, carrying only its title.
			if (str.equalsIgnoreCase("success")) {
				builder.setMessage("支付成功！");
				builder.setNegativeButton("确定", new PaySuccessListener(this));
			} else if (str.equalsIgnoreCase("fail")) {
				builder.setMessage("支付失败！");
				builder.setNegativeButton("确定", new PayFailListener(this));
			} else if (str.equalsIgnoreCase("cancel")) {
				builder.setMessage("用户取消了支付");
				builder.setNegativeButton("确定", new PayCancelListener(this));
			}
			builder.create().show();
		}
	}
}
