/*
 * Turns raw xUtils HTTP replies into calls on a UiHttpRequestCallBack. onSuccess reads the reply
 * text as JSON and branches on its status field. For "ok" it hands the raw text to
 * onRequestSuccess. For "error" it hands the server message to onRequestFailure and also toasts
 * it, or on a login timeout ends the stored login. Transport failures go straight to
 * onRequestFailure.
 */
package com.valmetro.happyshopping.interfac;

import com.google.gson.Gson;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封住RequestCallBack<String>,对httpRequestcallback进一步封装,通过构造方法拿到UiHttpRequestCallBack实例,做一些基本逻辑的判断以及对错误信息的提示
 */
public class BaseHttpRequesCallBack<T> extends RequestCallBack<T> {

	private UiHttpRequestCallBack uiCallBack;

	public BaseHttpRequesCallBack(UiHttpRequestCallBack uiCallBack) {
		this.uiCallBack = uiCallBack;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		LoggUtils.d("BaseHttpRequesCallBack", "responseInfo: "+ responseInfo.result);
		Object resultData = responseInfo.result;
		// With no UI callback or no body the reply is dropped entirely, including the
		// login-timeout handling.
		if (uiCallBack != null && resultData != null) {
			try {
				// Assumes the result is a String; a missing status key throws JSONException, which
				// is handled below as a parse failure.
				JSONObject jsonObject = new JSONObject((String) resultData);
				Gson gson = new Gson();
				String status = jsonObject.getString("status");
				// A status other than ok or error calls neither callback method.
				if ("ok".equals(status)) {
					doBusinessSuccess(resultData);
				} else if ("error".equals(status)) {
					String error = gson.fromJson((String)resultData, BaseJsonBean.class).getMsg();//获取错误信息
					doBusinessFailure(error);
					// A timeout message only toasts and clears is_login and the token while the
					// user is still marked logged in, so repeated timeouts toast once.
					if(error.contains("登录已超时")){
						if(PreferenceUtils.getBoolean(UIUtils.getContext(), "is_login")){
							UIUtils.showToastSafe(error);
							PreferenceUtils.setBoolean(UIUtils.getContext(), "is_login", false);
							PreferenceUtils.setString(UIUtils.getContext(), "token", null);
						}
					}else{
						UIUtils.showToastSafe(error);
					}
					
					
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				LoggUtils.e("BaseHttpRequesCallBack", "json数据解析错误");
				doBusinessFailure("json数据解析错误");
			}
		} 
	}

		

	@Override
	public void onFailure(HttpException error, String msg) {
		LoggUtils.d("BaseHttpRequesCallBack", error.getMessage()+"--------------");
		// The UI callback receives the msg argument, not the exception's message, which is only
		// logged.
		doBusinessFailure(msg);
	}

	/**
	 * 业务失败处理，传递错误消息
	 * 
	 * @param msg
	 *            错误消息
	 */
	public void doBusinessFailure(String msg) {
		UiHttpRequestCallBack uiCB = getUiCB();
		if (uiCB != null) {
			uiCB.onRequestFailure(msg);
		}

	}

	/**
	 * 业务处理成功，传递返回结果
	 * 
	 * @param result
	 *            服务器返回的结果
	 */
	public void doBusinessSuccess(Object result) {
		UiHttpRequestCallBack uiCB = getUiCB();
		if (uiCB != null) {
			uiCB.onRequestSuccess(result);
		}

	}

	public UiHttpRequestCallBack getUiCB() {
		return uiCallBack;
	}

	public void setUiCB(UiHttpRequestCallBack uiCallBack) {
		this.uiCallBack = uiCallBack;
	}

}
