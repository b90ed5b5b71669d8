/*
 * Wraps the app's account, address, browse-history, favorite, payment, version and
 * third-party-login server calls behind one shared object. Each public request method packs its
 * arguments into Apache name/value pairs under fixed server keys and attaches them to an xUtils
 * RequestParams as query-string parameters. It then passes them, with an HttpPort endpoint
 * constant, to the HttpTask obtained for the stored Context. Nothing is returned: responses reach
 * the caller's UiHttpRequestCallBack through a BaseHttpRequesCallBack wrapper built for that call.
 * The stored Context is replaced on every getInstance call, so requests use whichever Context was
 * supplied most recently.
 */
package com.valmetro.happyshopping.manager;

import android.content.Context;

import com.valmetro.happyshopping.config.AppConstants.HttpPort;
import com.valmetro.happyshopping.interfac.BaseHttpRequesCallBack;
import com.valmetro.happyshopping.interfac.UiHttpRequestCallBack;
import com.valmetro.happyshopping.utils.HttpTask;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Shared holder whose state is just the Context used to look up HttpTask; no request data is kept
 * between calls, so the methods can be called in any order.
 */
public class UserCenterManager {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static UserCenterManager instance;
	/**
	 * Overwritten by every getInstance call, so a request made through any reference uses the
	 * Context passed most recently, not necessarily the one its own caller supplied.
	 */
	private Context context;

	/**
	 * Private so that getInstance is the single way to obtain the object.
	 */
	private UserCenterManager() {
	}

	/**
	 * Double-checked creation: the outer null test skips locking once the object exists, and the
	 * inner test stops two threads that both saw null from each building one. The lock taken is
	 * CategoryManager.class, so this step also waits on any other code synchronizing on that class
	 * object.
	 */
	public static UserCenterManager getInstance(Context context) {
		if (instance == null) {
			synchronized (CategoryManager.class) {
				if (instance == null) {
					instance = new UserCenterManager();
				}
			}
		}
		// Runs on every call, including the first, so the latest caller's Context replaces the
		// previous one for all later requests from any caller.
		instance.context = context;
		return instance;
	}

	/**
	 * 用户登录
	 * 
	 * @param userName
	 * @param pwd
	 * @param callBack
	 */
	public <T> void login(String userName, String pwd,
			UiHttpRequestCallBack callBack) {
		// Builds the pair list, hands it to RequestParams as query-string parameters, then
		// dispatches to HttpTask; every request method below repeats these three steps with its
		// own keys and endpoint. T is bound to no argument, so unless the caller names it, as
		// manager.<Foo>login(...), Java infers Object for the wrapper's type.
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The password string is passed unchanged as the password value, next to username.
		list.add(new BasicNameValuePair("username", userName));
		list.add(new BasicNameValuePair("password", pwd));
		params.addQueryStringParameter(list);
		// The method returns nothing; any response reaches callBack through the
		// BaseHttpRequesCallBack wrapper handed to HttpTask together with the login endpoint.
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_LOGIN_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取验证码
	 * 
	 * @param tel
	 * @param type
	 * @param callBack
	 */
	public <T> void getAuthCode(String tel, String type,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("tel", tel));
		// type is forwarded as given; no check is made on its value here, so the server decides
		// what it accepts.
		list.add(new BasicNameValuePair("type", type));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_ACQUIRE_CAPTCHA_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 用户注册
	 * 
	 * @param tel
	 * @param verify
	 * @param password
	 * @param callBack
	 */
	public <T> void regist(String tel, String verify, String password,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("tel", tel));
		// The verification code goes under key verify, the same key that resetPwd, changePwd and
		// userBindTel use.
		list.add(new BasicNameValuePair("verify", verify));
		list.add(new BasicNameValuePair("password", password));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_REGISTER_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 重设密码
	 * 
	 * @param token
	 * @param tel
	 * @param verify
	 * @param password
	 * @param callBack
	 */
	public <T> void resetPwd(String token, String tel, String verify,
			String password, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// resetPwd and changePwd send the same four keys, token, tel, verify and password, in the
		// same order; they differ only in the HttpPort endpoint they target.
		list.add(new BasicNameValuePair("token", token));
		list.add(new BasicNameValuePair("tel", tel));
		list.add(new BasicNameValuePair("verify", verify));
		list.add(new BasicNameValuePair("password", password));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_RESETPSW_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 修改密码
	 * 
	 * @param token
	 * @param tel
	 * @param verify
	 * @param password
	 * @param callBack
	 */
	public <T> void changePwd(String token, String tel, String verify,
			String password, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Same key set as resetPwd; only USER_MODIFYPSW_PORT tells the server this is a change
		// rather than a reset.
		list.add(new BasicNameValuePair("token", token));
		list.add(new BasicNameValuePair("tel", tel));
		list.add(new BasicNameValuePair("verify", verify));
		list.add(new BasicNameValuePair("password", password));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_MODIFYPSW_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 退出登录
	 * 
	 * @param callBack
	 */
	public <T> void userLogout(UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// The list stays empty, so no query parameters are attached; in particular no token is
		// sent, unlike the account lookups below.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_LOGOUT_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 个人信息
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserInfomation(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only request: the token is the sole pair, the same shape used by the tel, name,
		// balance, integral, email, social-account and detail lookups that follow.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_PERSONAL_PROFILE_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 查询用户是否绑定了手机号
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserIsBindTel(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Same token-only request as getUserInfomation, sent to USER_TEL_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_TEL_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 绑定手机号或 修改手机号
	 * 
	 * @param token
	 * @param tel
	 * @param verify
	 * @param password
	 * @param callBack
	 */
	public <T> void userBindTel(String token, String tel, String verify,
			String password, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Uses the four-key set of resetPwd and changePwd, sent to USER_BIND_TEL_PORT, so the same
		// call serves both binding and changing the number.
		list.add(new BasicNameValuePair("token", token));
		list.add(new BasicNameValuePair("tel", tel));
		list.add(new BasicNameValuePair("verify", verify));
		list.add(new BasicNameValuePair("password", password));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_BIND_TEL_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取用户名
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserName(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only; the name is read from the response by the callback, not parsed here.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_NAME_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取用户余额
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserBalance(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only; any balance value is interpreted by the callback side, not by this method.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_BALANCE_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取用户积分
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserIntegral(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_INTEGRAL_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_INTEGRAL_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取用户邮箱
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserEmail(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_EMAIL_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_EMAIL_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取QQ 用户信息
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserQQ(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only; the QQ, Weibo and WeChat lookups differ from each other solely in their
		// endpoint constant.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_QQ_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取新浪微博 用户信息
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserSinaWeiBo(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_WEIBO_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_WEIBO_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取微信 用户信息
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserWinXin(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_WEIXIN_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_WEIXIN_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取用户所有信息
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUsreAllInfomation(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_DETAIL_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_DETAIL_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 上传用户个人信息，为 null 的字段不上传
	 * 
	 * @param token
	 * @param userName
	 * @param headPath
	 * @param sex
	 * @param userSign
	 * @param babyAge
	 * @param babySex
	 * @param callBack
	 */
	public <T> void upLoadUserProfile(String token, String userName,
			String headPath, String sex, String userSign, String babyAge,
			String babySex, final UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// token is added unconditionally, even when null; the six optional fields follow only when
		// non-null. Example: nickname "n1", sex "1" and the rest null gives a query with token,
		// nickname and sex and nothing else.
		list.add(new BasicNameValuePair("token", token));
		// The tests check for null only: an empty string is not null, so sex "" still adds the
		// pair sex with an empty value.
		if (userName != null)
			list.add(new BasicNameValuePair("nickname", userName));
		if (headPath != null)
			list.add(new BasicNameValuePair("head", headPath));
		if (sex != null)
			list.add(new BasicNameValuePair("sex", sex));
		if (userSign != null)
			list.add(new BasicNameValuePair("signature", userSign));
		// babyAge goes out under key babybirthday; the value is sent exactly as given, with no
		// formatting here.
		if (babyAge != null)
			list.add(new BasicNameValuePair("babybirthday", babyAge));
		if (babySex != null)
			list.add(new BasicNameValuePair("babysex", babySex));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_PROFILE_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 增加新的收货地址
	 * 
	 * @param token
	 * @param id
	 * @param userName
	 * @param userCard
	 * @param tel
	 * @param areaId
	 * @param detailAddress
	 * @param isDefault
	 * @param callBack
	 */
	public <T> void addNewAddress(String token, String id, String userName,
			String userCard, String tel, String areaId,
			String detailAddress, String isDefault, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// All eight pairs are added with no null checks, unlike upLoadUserProfile, so a null
		// argument is still added as a pair.
		list.add(new BasicNameValuePair("token", token));
		list.add(new BasicNameValuePair("id", id));
		// Argument names differ from the wire keys: userName goes as name, userCard as idcard,
		// areaId as areaid, detailAddress as detail and isDefault as def.
		list.add(new BasicNameValuePair("name", userName));
		list.add(new BasicNameValuePair("idcard", userCard));
		list.add(new BasicNameValuePair("tel", tel));
		list.add(new BasicNameValuePair("areaid", areaId));
		list.add(new BasicNameValuePair("detail", detailAddress));
		list.add(new BasicNameValuePair("def", isDefault));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_ADD_ADDRESS_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 设为默认地址
	 * 
	 * @param token
	 * @param addressId
	 * @param callBack
	 */
	public <T> void setDefaultAddress(String token, String addressId,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// The address identifier travels under key id, as in deleteAddress.
		list.add(new BasicNameValuePair("id", addressId));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_SETDEFAULT_ADDRESS_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取所有收货地址
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getAllAddress(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_GET_ADDRESS_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 根据ID删除指定地址
	 * 
	 * @param token
	 * @param addId
	 * @param callBack
	 */
	public <T> void deleteAddress(String token, String addId, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// Same token-plus-id shape as setDefaultAddress, sent to USER_DEL_ADDRESS_PORT instead.
		list.add(new BasicNameValuePair("id", addId));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_DEL_ADDRESS_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 根据token获取默认地址
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getDefaultAddress(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only; the default address is chosen by the server from the token alone.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_GETDEFAULT_ADDRESS_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取指定地区的下级地区列表
	 * 
	 * @param id
	 * @param callBack
	 */
	public <T> void getArea(String id, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The only address-related call that sends no token; id is the single pair.
		list.add(new BasicNameValuePair("id", id));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.AREA_GETCHILDS_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取浏览历史
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getBrowseHistory(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_GET_BROWSEHISTORY_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_GET_BROWSEHISTORY_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 清除浏览历史
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void clearBrowseHistory(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// Clears by token alone; no goods id is sent, unlike removeBrowseHistory.
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_CLEAN_BROWSEHISTORY_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 删除单个浏览历史
	 * 
	 * @param token
	 * @param delGoodsId
	 * @param callBack
	 */
	public <T> void removeBrowseHistory(String token, String delGoodsId,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// delGoodsId goes under the generic key id, next to the token.
		list.add(new BasicNameValuePair("id", delGoodsId));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_DEL_BROWSEHISTORY_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取收藏列表
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getUserFavorite(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_GET_FAVORITE_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_GET_FAVORITE_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 清空收藏列表
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void clearUserFavorite(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Clears by token alone, the favorite counterpart of clearBrowseHistory.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_CLEANA_FAVORITE_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 取消单个收藏
	 * 
	 * @param token
	 * @param delGoodsId
	 * @param callBack
	 */
	public <T> void removeUserFavorite(String token, String delGoodsId,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// Same token-plus-id shape as removeBrowseHistory, aimed at the favorite cancel endpoint.
		list.add(new BasicNameValuePair("id", delGoodsId));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_CANCEL_FAVORITE_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 添加收藏
	 * 
	 * @param token
	 * @param addGoodsId
	 * @param callBack
	 */
	public <T> void addUserFavorite(String token, String addGoodsId,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// Same pairs as removeUserFavorite; only the endpoint USER_ADD_COLLECT_ADD_PORT
		// distinguishes adding from removing.
		list.add(new BasicNameValuePair("id", addGoodsId));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_ADD_COLLECT_ADD_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 支付
	 * 
	 * @param token
	 * @param orderId
	 * @param type
	 * @param callBack
	 */
	public <T> void pay(String token, String orderId, String type,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", token));
		// orderId is sent under key invoiceid, and type is forwarded unchanged.
		list.add(new BasicNameValuePair("invoiceid", orderId));
		list.add(new BasicNameValuePair("type", type));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_PAY_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 版本更新
	 * 
	 * @param version
	 * @param for_android
	 * @param callBack
	 */
	public <T> void checkVersion(String version, String for_android,
			UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("version", version));
		// for_android is sent under key channel, next to version.
		list.add(new BasicNameValuePair("channel", for_android));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.APP_CHECKVERSION_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 版本日志
	 * 
	 * @param version
	 * @param callBack
	 */
	public <T> void getVersionInfo(String version, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// version is the single pair; no channel is sent, unlike checkVersion.
		list.add(new BasicNameValuePair("version", version));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.APP_GETVERSION_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 微信登录
	 * 
	 * @param code
	 * @param callBack
	 */
	public <T> void weixinLogin(String code, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// code is the single pair; no token is sent with this login.
		list.add(new BasicNameValuePair("code", code));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_WEIXIN_LOGIN_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * QQ登录
	 * 
	 * @param code
	 * @param callBack
	 */
	public <T> void QQLogin(String code, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Same single key code as weixinLogin, sent to USER_QQ_LOGIN_PORT.
		list.add(new BasicNameValuePair("code", code));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(HttpPort.USER_QQ_LOGIN_PORT,
				params, new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 新浪登录
	 * 
	 * @param code
	 * @param uid
	 * @param callBack
	 */
	public <T> void sinaLogin(String code, String uid, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("code", code));
		// Unlike the WeChat and QQ logins, this one adds uid beside code.
		list.add(new BasicNameValuePair("uid", uid));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_SINA_LOGIN_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

	/**
	 * 获取红包信息
	 * 
	 * @param token
	 * @param callBack
	 */
	public <T> void getRedPacketInfo(String token, UiHttpRequestCallBack callBack) {
		RequestParams params = new RequestParams();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Token-only, aimed at USER_RED_PACKET_PORT.
		list.add(new BasicNameValuePair("token", token));
		params.addQueryStringParameter(list);
		HttpTask.getInstance(context).httpAsynTask(
				HttpPort.USER_RED_PACKET_PORT, params,
				new BaseHttpRequesCallBack<T>(callBack));
	}

}
