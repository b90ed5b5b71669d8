/*
 * Singleton for the goods requests behind the home, detail and search screens. Each method fills
 * RequestParams, either in the body or in the query string, and sends them with an endpoint
 * constant through HttpTask. It wraps the caller's callback in BaseHttpRequesCallBack, so callers
 * get the raw reply text on status ok and an error message otherwise.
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

public class CommodityManager {
	private Context context;
	private static CommodityManager instance;

	private CommodityManager() {
		super();
	}

	/**
	 * Same double-checked creation as the other managers. The context is stored unchanged and
	 * replaced on every call, so requests use the latest caller's context.
	 */
	public static CommodityManager getInstance(Context context) {
		if (instance == null) {
			synchronized (CommodityManager.class) {
				if (instance == null) {
					instance = new CommodityManager();
				}
			}
		}
		instance.context = context;
		return instance;
	}

	/**
	 * 商品详情
	 */
	public <T> void goodsDetail(String id,UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("id", id));
		// The id goes in the request body here, while goodsSearch puts its values in the query
		// string.
		params.addBodyParameter(parameters);
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.GOODS_DETAIL_PORT,params,
				new BaseHttpRequesCallBack(callback));

	}

	/**
	 * 首页广告：上部分大广告 活动专场：限时购 ltimebuy()
	 */
	public <T> void ltimebuy(UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The list is empty, so no parameters are sent; newGoods, Shuffling and hotSale do the
		// same.
		params.addBodyParameter(parameters);
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.ACTIVITY_LTIMEBUY_PORT,params,
				new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 首页广告：新商品：newGoods()
	 */
	public <T> void newGoods(UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		params.addBodyParameter(parameters);
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.ACTIVITY_NEWGOOD_PORT,params, new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 商品搜索
	 */
	public <T> void goodsSearch(String keyword, String sort, String sortby,
			String page,UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// keyword, sort, sortby and page go out as query parameters in that order, passed on as
		// given.
		parameters.add(new BasicNameValuePair("keyword", keyword));
		parameters.add(new BasicNameValuePair("sort", sort));
		parameters.add(new BasicNameValuePair("sortby", sortby));
		parameters.add(new BasicNameValuePair("page", page));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.GOODS_SEARCH_PORT,params, new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 热搜
	 */
	public <T> void getHotWords(UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
        List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		// The query-string list is empty, so the hot-words URL carries no parameters.
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.GOODS_HOTWORDS_PORT,params,
				new BaseHttpRequesCallBack(callback));
	}

	/**
	 * 轮播图片
	 */
	public <T> void Shuffling(UiHttpRequestCallBack callback) {
		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		params.addBodyParameter(parameters);
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.GOODS_HOME_CIRCLEPIC,params,
				new BaseHttpRequesCallBack(callback));
	}
	
	/**
	 * 热销品牌
	 */
	public <T> void hotSale(UiHttpRequestCallBack callback) {
        RequestParams params = new RequestParams();
        List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
        params.addBodyParameter(parameters);
        HttpTask httpTask = HttpTask.getInstance(context);
        httpTask.httpAsynTask(HttpPort.GOODS_HOME_BRAND,params,new BaseHttpRequesCallBack(callback));
	}
}
