/*
 * Singleton that sends the category and goods-listing requests. Each request method builds
 * RequestParams and hands them, with an endpoint constant, to HttpTask. It wraps the caller's
 * callback in BaseHttpRequesCallBack, so the callback sees onRequestSuccess with the raw reply
 * text for status ok and onRequestFailure otherwise. BrandCallback is a ready-made callback that
 * parses the category reply into a list.
 */
package com.valmetro.happyshopping.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.valmetro.happyshopping.bean.BaseHttpDataBean;
import com.valmetro.happyshopping.config.AppConstants.HttpPort;
import com.valmetro.happyshopping.interfac.BaseHttpRequesCallBack;
import com.valmetro.happyshopping.interfac.UiHttpRequestCallBack;
import com.valmetro.happyshopping.utils.HttpTask;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CategoryManager {
	private Context context;
	private static CategoryManager instance;

	private CategoryManager() {
		super();
	}

	public static CategoryManager getInstance(Context context) {
		// Double-checked creation: the outer check skips the lock once the instance exists, and
		// the inner check stops two racing callers from each creating one.
		if (instance == null) {
			synchronized (CategoryManager.class) {
				if (instance == null) {
					instance = new CategoryManager();
				}
			}
		}
		// Each call overwrites the shared context; the most recent caller's application context
		// serves all later requests.
		instance.context = context != null ? context.getApplicationContext() : null;
		return instance;
	}
	/**
	 * 分类请求品牌列表
	 */
	public <T> void getCategoryBrand(UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		// The list is empty, so no body fields are sent; goodsCategoryType does the same.
		params.addBodyParameter(paramList);
		// HttpTask receives the context last stored by getInstance.
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.ATTR_CATEGORY_PORT,params, new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 分类查询商品接口（根据不同的条件过滤）
	 */
	public <T> void goodsFilter(String cid, String brandid, String placeid,
			String type, String sort, String sortby, String page,UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// Seven filter values go out as query parameters in this order, each passed through as
		// given.
		parameters.add(new BasicNameValuePair("cid", cid));
		parameters.add(new BasicNameValuePair("brandid", brandid));
		parameters.add(new BasicNameValuePair("placeid", placeid));
		parameters.add(new BasicNameValuePair("type", type));
		parameters.add(new BasicNameValuePair("sort", sort));
		parameters.add(new BasicNameValuePair("page", page));
		parameters.add(new BasicNameValuePair("sortby", sortby));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.GOODS_GATEGORY_PORT,params,
				new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 查询品牌馆的商品
	 */
	public <T> void goodsBrand(String cid, String brandid, String sort,
			String sortby, String page,UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// Same as goodsFilter, but without placeid and type, and sent to the brand endpoint.
		parameters.add(new BasicNameValuePair("cid", cid));
		parameters.add(new BasicNameValuePair("brandid", brandid));
		parameters.add(new BasicNameValuePair("sort", sort));
		parameters.add(new BasicNameValuePair("page", page));
		parameters.add(new BasicNameValuePair("sortby", sortby));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.GOODS_BRAND_PORT,params, new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 二级分类的类型（二级分类下筛选）
	 */
	public <T> void goodsCategoryType(UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		params.addBodyParameter(parameters);
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.CATEGORY_TYPE_PORT,params,
				new BaseHttpRequesCallBack(callback));

	}

	/**
	 * Callback of getCategoryBrand: hands on the categories of the /attr/category reply.
	 */
	public static abstract class BrandCallback implements UiHttpRequestCallBack {
		public abstract void getBrandListener(List<BaseHttpDataBean.MsgEntity> brandList);

		@Override
		public void onRequestSuccess(Object result) {
			// Gson parses the reply text into BaseHttpDataBean, and only its msg list is passed
			// on.
			getBrandListener(new Gson().fromJson((String) result, BaseHttpDataBean.class).getMsg());
		}

		/**
		 * Failures are ignored unless a subclass overrides this method.
		 */
		@Override
		public void onRequestFailure(String error) {
		}
	}

}
