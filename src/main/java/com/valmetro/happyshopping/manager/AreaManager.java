/*
 * Singleton that sends the child-area request. getInstance creates the shared object once and
 * stores the given context on every call. getArea sends the id as a query parameter and routes the
 * reply through BaseHttpRequesCallBack to the caller's callback.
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

import org.apache.http.message.BasicNameValuePair;

public class AreaManager {
	private Context context;
	private static AreaManager instance;

	private AreaManager() {
		super();
	}

	public static AreaManager getInstance(Context context) {
		if (instance == null) {
			synchronized (CategoryManager.class) {
				if (instance == null) {
					instance = new AreaManager();
				}
			}
		}
		// Overwritten on each call, so later requests use the most recent caller's context; unlike
		// some other managers, the context is stored as given.
		instance.context = context;
		return instance;
	}

	/**
	 * 子地区列表
	 * 
	 * @param id
	 */
	public <T> void getArea(String id,UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("id", id));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.AREA_GETCHILDS_PORT, params,
				new BaseHttpRequesCallBack(callback));
	}

}
