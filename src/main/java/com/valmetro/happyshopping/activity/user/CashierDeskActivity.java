/*
 * Shows the order number and the minutes left to pay for an order, then lets the user pay it
 * through Alipay, WeChat or UnionPay. The order id and creation time arrive as intent extras.
 * initData registers the WeChat API and asks the server for a campaign message, and that message
 * decides where a successful payment leads. Each payment row first asks the server for
 * channel-specific payment data, then hands that data to the matching SDK on a background thread.
 * Alipay results come back through mHandler and UnionPay results through onActivityResult; a
 * success opens either the H5 campaign page or the orders list.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.H5Activity;
import com.valmetro.happyshopping.alipay.PayResult;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.BasePayJsonBean;
import com.valmetro.happyshopping.bean.BaseUPPayBean;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台页面Activity
 */
public class CashierDeskActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG ="CashierDeskActivity";
	/**
	 * The what code that routes Alipay results from the pay thread to mHandler; the handler's
	 * default branch ignores any other value.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * The payment window is counted in seconds, not milliseconds, because formatDate subtracts
	 * elapsed seconds from it.
	 */
	public static final long THIRTY_MINUTES = 1800;
	public static final String INTENT_NAME ="订单编号: ";
	public static final String WARN_LEFT ="请在";
	public static final String WARN_RIGHT ="分钟内付款,超时未付款订单将被取消。";

	private TextView mWarnTime;
	private TextView mIndentId;
	private RelativeLayout mZhifubaoPay;
	private RelativeLayout mWeixinPay;
	private RelativeLayout mYinlianPay;
	private String mIndentID;
	/**
	 * Order creation time in epoch milliseconds, taken from the timeMillis extra; it is 0 when the
	 * extra is absent.
	 */
	private long mTimeMillis;
	private Context mContext= this;
	private IWXAPI api;
	/**
	 * Campaign H5 page address taken from the activityDraw response; it stays null until that
	 * response arrives, so a payment finished earlier goes to the orders list instead.
	 */
	private String mChristmasMsg;
	/**
	 * Created on the main thread as a field initializer, so it is bound to the main looper and
	 * lets the Alipay thread hand its result back for toasts and navigation.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// msg.obj holds the raw result string that PayTask.pay returned in
					// payFromZhifubao.
					PayResult payResult = new PayResult((String) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						UIUtils.showToastSafe("支付成功");
						//判断是否是圣诞节活动，然后直接跳转到H5页面
						if(mChristmasMsg!=null&&!TextUtils.isEmpty(mChristmasMsg)){
							toChristmasActivity();
						}else{
							// After a success, index 2 is passed to the orders screen as
							// currentItem; the failure path in onActivityResult passes 1 instead.
							Intent intent = new Intent(mContext,OrdersActivity.class);
							intent.putExtra("currentItem",2);
							startActivity(intent);
							// Finishing takes the cashier off the back stack, so back navigation
							// from the orders screen does not return here.
							finish();
						}

					} else if (TextUtils.equals(resultStatus, "8000")) {
						UIUtils.showToastSafe("支付结果确认中");

					} else {
						UIUtils.showToastSafe("支付失败");
					}
					break;
				}

				default:
					break;
			}
		}
	};
	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.activity_cashier_desk);
		setTitle(view, "收银台");
		setBack(view);
		init(view);
		return view;
	}

	private void init(View view) {
		mWarnTime = ((TextView) view.findViewById(R.id.tv_cashier_disk_warn));
		mIndentId = ((TextView) view.findViewById(R.id.tv_cashier_disk_indent_id));
		mZhifubaoPay = ((RelativeLayout) view.findViewById(R.id.rl_cashier_disk_zhifubao));
		mWeixinPay = ((RelativeLayout) view.findViewById(R.id.rl_cashier_disk_weixin));
		mYinlianPay = ((RelativeLayout) view.findViewById(R.id.rl_cashier_disk_yinlian));
		// Both extras are read once here, and every payment request below sends mIndentID.
		mIndentID = getIntent().getStringExtra("indentID");
		mTimeMillis = getIntent().getLongExtra("timeMillis", 0);
		mIndentId.setText(INTENT_NAME+ mIndentID);
		formatDate();
	}

	private void formatDate() {
		long currentTimeMillis = System.currentTimeMillis();
		// Elapsed milliseconds become whole seconds before the subtraction, and the minutes are
		// truncated. For example, an order created 10 min 30 s ago leaves 1800 - 630 = 1170 s,
		// which is shown as 19 minutes.
		long remainTimeSecond = THIRTY_MINUTES-(currentTimeMillis-mTimeMillis)/1000;
		long remainTimeMinute = remainTimeSecond/60;
		mWarnTime.setText(WARN_LEFT+remainTimeMinute+ WARN_RIGHT);
	}

	@Override
	protected void initData() {
		// The same app id creates and registers the API; api must exist before payFromWeixin's
		// response handler calls isWXAppInstalled.
		api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
		KxgApi.getInstance(UIUtils.getContext())
				.activityDraw(BaseJsonBean.class, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LoggUtils.e(TAG, error);
						// The pager's load state depends only on this campaign request, so a
						// network error here shows the error page even though payment needs no
						// campaign data.
						mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
					}
				}, new Response.Listener<BaseJsonBean>() {
					@Override
					public void onResponse(BaseJsonBean response) {
						// A null message keeps any value saved earlier; a non-null one, even an
						// empty one, is saved under key_is_christmas_activity.
						mChristmasMsg = response.getMsg();
						if(mChristmasMsg!=null){
							PreferenceUtils.setString(mContext,"key_is_christmas_activity",mChristmasMsg);
						}
						mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
					}
				});

	}

	@Override
	protected void reloadData() {

		// Repeats the WeChat registration as well as the campaign request.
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
	protected void initListener() {
		mYinlianPay.setOnClickListener(this);
		mWeixinPay.setOnClickListener(this);
		mZhifubaoPay.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The three layout rows map one-to-one to the three payment routines.
		switch (v.getId()){
			case R.id.rl_cashier_disk_zhifubao:
				payFromZhifubao();
				break;
			case R.id.rl_cashier_disk_weixin:
				payFromWeixin();
				break;
			case R.id.rl_cashier_disk_yinlian:
				payFromYinlian();
				break;
		}
	}

	/**跳转到圣诞节活动页面*/
	public void toChristmasActivity() {
		Intent intent3 = new Intent(mContext, H5Activity.class);
		// The campaign message itself is passed as the page URL.
		intent3.putExtra("activity_url",mChristmasMsg);
		startActivity(intent3);
		finish();
	}


	/**
	 * 网银支付
	 */
	private void payFromYinlian() {
		// 开启银联支付
		final LoadingDialog dialog = showWaitDialog();
		// Requests payment data for the unionpay channel; the wait dialog is hidden on both the
		// error path and the response path.
		KxgApi.getInstance(UIUtils.getContext()).pay(mIndentID, "unionpay", BaseUPPayBean.class, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LoggUtils.e(TAG,error);
				hideWaitDialog(dialog);
			}
		}, new Response.Listener<BaseUPPayBean>() {
			@Override
			public void onResponse(BaseUPPayBean response) {
				hideWaitDialog(dialog);
				BaseUPPayBean.MsgEntity msg = response.getMsg();
				// A null msg ends silently once the dialog is hidden.
				if(msg!=null){
					final String mode = "00";
					final String tn = msg.getTn();
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Launches PayActivity with the transaction number tn; its outcome
							// comes back through onActivityResult.
							UPPayAssistEx.startPayByJAR(CashierDeskActivity.this, PayActivity.class,
									null, null, tn, mode);

						}
					}).start();
				}

			}
		});

	}

	/**
	 * 微信支付
	 */
	private void payFromWeixin() {
		final LoadingDialog dialog = showWaitDialog();
		KxgApi.getInstance(UIUtils.getContext()).weixinPay(mIndentID,"weixinapp",new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LoggUtils.e(TAG,error);
				hideWaitDialog(dialog);
			}
		}, new Response.Listener<Object>() {
			@Override
			public void onResponse(Object response) {
				hideWaitDialog(dialog);
				try {
					// The response arrives as a raw string and is parsed by hand into the fields
					// of a PayReq.
					JSONObject jsonObject = new JSONObject((String) response);
					// getJSONObject throws when msg is missing or is not an object, and the outer
					// catch only prints the error.
					final JSONObject msg = jsonObject.getJSONObject("msg");
					// Install and API support are checked before the request is built, and each
					// failure only shows a toast.
					if (!api.isWXAppInstalled()) {
						UIUtils.showToastSafe("您没有安装微信");
					} else if (!api.isWXAppSupportAPI()) {
						UIUtils.showToastSafe("当前版本不支持支付功能");
					} else {
						//微信支付逻辑
						new Thread(new Runnable() {
							@Override
							public void run() {
								PayReq req = new PayReq();
								try {
									req.appId = msg.getString("appid");
									req.partnerId = msg.getString("partnerid");
									req.prepayId =msg.getString("prepayid");
									req.nonceStr = msg.getString("noncestr");
									req.timeStamp = msg.getString("timestamp");
									req.packageValue = msg.getString("package");
									req.sign = msg.getString("sign");
									// Reached only if all seven keys exist; a missing key skips
									// sendReq and just prints the stack trace.
									api.sendReq(req);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			 }
		});


	}

	private void payFromZhifubao() /*支付宝付款功能*/
	{
		final LoadingDialog dialog = showWaitDialog();
		KxgApi.getInstance(UIUtils.getContext()).pay(mIndentID, "alipay", BasePayJsonBean.class,new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LoggUtils.e(TAG,error);
				hideWaitDialog(dialog);
			}
		}, new Response.Listener<BasePayJsonBean>() {
			@Override
			public void onResponse(final BasePayJsonBean response) {
				hideWaitDialog(dialog);

				// For Alipay, the server's msg is the complete order string, passed unchanged to
				// PayTask.pay.
				final String msg = response.getMsg();
				if(msg!=null){
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							PayTask alipay = new PayTask(CashierDeskActivity.this);
							// pay blocks until the Alipay flow ends, which is why it runs off the
							// main thread and posts its result to mHandler.
							String result = alipay.pay(msg);
							// This Message shadows the outer msg string, which pay has already
							// consumed above.
							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};

					// 必须异步调用
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}
			}
		});

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a non-null data intent produces a dialog. The pay_result extra selects success,
		// fail or cancel and is compared case-insensitively.
		if (data != null) {
			final AlertDialog dialog = new AlertDialog(this).builder();
			dialog.setTitle("支付结果通知");
			String msg = "";
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				msg = "支付成功！";
				dialog.setMsg(msg);
				dialog.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dissmiss();
						//判断是否是圣诞节活动，然后直接跳转到H5页面
						if(mChristmasMsg!=null&&!TextUtils.isEmpty(mChristmasMsg)){
							toChristmasActivity();
						}else{
							Intent intent = new Intent(CashierDeskActivity.this,OrdersActivity.class);
							intent.putExtra("currentItem",2);
							startActivity(intent);
							finish();
						}
					}
				});
			}
			else if (str.equalsIgnoreCase("fail"))
			{
				msg = "支付失败！";
				dialog.setMsg(msg);
				dialog.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dissmiss();
						Intent intent = new Intent(CashierDeskActivity.this,OrdersActivity.class);
						// A failure opens the orders screen at index 1 rather than 2.
						intent.putExtra("currentItem",1);
						startActivity(intent);
						finish();
					}
				});
			}
			else if (str.equalsIgnoreCase("cancel"))
			{
				msg = "用户取消了支付";
				dialog.setMsg(msg);
				dialog.setNegativeButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel only closes the dialog, so the cashier stays open for another
						// attempt.
						dialog.dissmiss();
					}
				});
			}
			// For any other pay_result value, the dialog is shown with its title and no button set
			// here.
			dialog.show();
		}
	}
}
