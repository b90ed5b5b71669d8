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

/**
 * 分类二级的一些品牌，产地，品牌展示
 */
public class ClassficationManager {
	
	private Context context;
	private static ClassficationManager instance;

	private ClassficationManager() {
		super();
	}

	public static ClassficationManager getInstance(Context context) {
		if (instance == null) {
			synchronized (ClassficationManager.class) {
				if (instance == null) {
					instance = new ClassficationManager();
				}
			}
		}
		// The context is overwritten on each call and shared by every later request.
		instance.context = context;
		return instance;
	}

    /**
     * 分类请求品牌列表
     * 
     * @param cid
     */
    public <T> void getSecondCategoryBrand(String cid, UiHttpRequestCallBack callback) {
        // Same endpoint as CategoryManager.getCategoryBrand, but this one filters by cid in the
        // query string.
        RequestParams params = new RequestParams();
        List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
        parameters.add(new BasicNameValuePair("cid", cid));
        params.addQueryStringParameter(parameters);// 地址参数
        HttpTask httpTask = HttpTask.getInstance(context);
        httpTask.httpAsynTask(HttpPort.ATTR_CATEGORY_PORT,params, new BaseHttpRequesCallBack(callback));
    }

	/**
	 * 品牌展示
	 * 
	 * @param cid
	 */
	public <T> void getBrandClassfication(String cid, UiHttpRequestCallBack callback) {
		// Only the endpoint differs from the other two methods: each sends cid alone as a query
		// parameter.
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("cid", cid));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.CATEGORY_BRAND_PORT,params, new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 获取所有产地
	 * 
	 * @param cid
	 */
	public <T> void getPlaceOfOrigin(String cid, UiHttpRequestCallBack callback) {

		// Places of origin are looked up per cid; no other filter is sent.
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("cid", cid));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.CATEGORY_PLACES_PORT,params, new BaseHttpRequesCallBack(callback));
	}

}
