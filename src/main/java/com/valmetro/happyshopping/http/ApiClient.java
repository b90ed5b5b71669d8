/*
 * Entry point for the network calls used by the screens. Login, captcha, registration, third-party
 * login and cart deletion or update are handed to KxgApi. Cart, cart message, order preparation,
 * discount purchase and discount activity requests are built here as GET requests carrying the
 * saved token, then added to the shared Volley queue. The listener parameter order differs between
 * methods, but every call forwards them as error listener first, then success listener.
 */
package com.valmetro.happyshopping.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 新版界面使用的接口; 与KxgApi同用途的接口走KxgApi的同一路径
 */
public class ApiClient {

	/**
	 * Created lazily by getInstance and reused by every later call.
	 */
	private static ApiClient instance;
	private Context mContext;

	private ApiClient() {
	}

	public static ApiClient getInstance(Context context) {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		// Runs on every call, not only on creation, so api() uses whichever context was passed
		// last; a null argument leaves the context null.
		instance.mContext = context != null ? context.getApplicationContext() : null;
		return instance;
	}

	private KxgApi api() {
		return KxgApi.getInstance(mContext);
	}

	private RequestQueue queue() {
		// The queue is built from UIUtils' application context, not from mContext.
		return SingleRequestQueue.getRequestQueue(UIUtils.getContext());
	}

	/**
	 * 只带token的GET地址
	 */
	private String url(String path) {
		// Example: "/member/buy" gives SERVER_MAIN_PORT + "/member/buy?token=" + the saved token;
		// with no saved token the concatenation reads "token=null".
		return AppConstants.SERVER_MAIN_PORT + path + "?token=" + UIUtils.getToken();
	}

	public <T> void login(String phone, String password, String platform, String umengChannel, Class<T> clazz,
			ErrorListener elistener, Listener<T> slistener) {
		api().userLogin(phone, password, platform, umengChannel, clazz, elistener, slistener);
	}

	public <T> void getCaptcha(String phone, String type, Class<T> clazz, Listener<T> slistener,
			ErrorListener elistener) {
		api().verify(phone, type, clazz, elistener, slistener);
	}

	public <T> void register(String phone, String captcha, String password, String platform, String umengChannel,
			Class<T> clazz, Listener<T> slistener, ErrorListener elistener) {
		api().userReg(phone, captcha, password, platform, umengChannel, clazz, elistener, slistener);
	}

	public <T> void loginByWx(String code, Class<T> clazz, Listener<T> slistener, ErrorListener elistener) {
		api().weixinLogin(code, clazz, elistener, slistener);
	}

	public <T> void loginByQq(String accessToken, Class<T> clazz, Listener<T> slistener, ErrorListener elistener) {
		api().qqLogin(accessToken, clazz, elistener, slistener);
	}

	public <T> void loginByWeibo(String accessToken, String uid, Class<T> clazz, Listener<T> slistener, ErrorListener elistener) {
		api().weiboLogin(accessToken, uid, clazz, elistener, slistener);
	}

	public <T> void deleteCart(String gid, Class<T> clazz, ErrorListener elistener, Listener<T> slistener) {
		api().delCart(gid, clazz, elistener, slistener);
	}

	/**
	 * 返回原始JSON字符串
	 */
	public <T> void updateCart(String gid, String num, ErrorListener elistener, Listener<T> slistener) {
		api().updateCart(gid, num, elistener, slistener);
	}

	/**
	 * 按分组返回的购物车
	 */
	public <T> void getCart(Class<T> clazz, ErrorListener elistener, Listener<T> slistener) {
		queue().add(new ParseJsonGetRequest<T>(url("/member/cart/group"), clazz, elistener, slistener));
	}

	/**
	 * 购物车提示信息
	 */
	public <T> void getCartMsg(Class<T> clazz, ErrorListener elistener, Listener<T> slistener) {
		queue().add(new ParseJsonGetRequest<T>(url("/member/cart/msg"), clazz, elistener, slistener));
	}

	/**
	 * 结算前检查, 返回原始JSON字符串
	 */
	public <T> void prepareOrder(ErrorListener elistener, Listener<T> slistener) {
		queue().add(new JsonGetRequest(url("/member/invoice/prepare"), elistener, slistener));
	}

	/**
	 * 折扣商品购买, 返回原始JSON字符串
	 */
	public <T> void buy(ErrorListener elistener, Listener<T> slistener) {
		queue().add(new JsonGetRequest(url("/member/buy"), elistener, slistener));
	}

	/**
	 * 折扣活动列表
	 */
	public <T> void getDiscountActivityList(Class<T> clazz, Listener<T> slistener, ErrorListener elistener) {
		queue().add(new ParseJsonGetRequest<T>(url("/activity/discount"), clazz, elistener, slistener));
	}
}
