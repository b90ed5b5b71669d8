/*
 * Singleton for the second-level category screen. It requests the sub-categories, brands and
 * places of origin of a category id, each through HttpTask with BaseHttpRequesCallBack wrapping
 * the caller's callback. SecondCategoryBrand chains the three requests. The first reply yields the
 * category entries and their parent id, which is used to request brands and then, after those
 * arrive, places. The requests therefore run one after another, not in parallel.
 */
package com.valmetro.happyshopping.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valmetro.happyshopping.bean.BaseHttpDataBean;
import com.valmetro.happyshopping.bean.CategroyBrandBean;
import com.valmetro.happyshopping.bean.GoodsBean;
import com.valmetro.happyshopping.bean.PlaceEntity;
import com.valmetro.happyshopping.config.AppConstants.HttpPort;
import com.valmetro.happyshopping.interfac.BaseHttpRequesCallBack;
import com.valmetro.happyshopping.interfac.UiHttpRequestCallBack;
import com.valmetro.happyshopping.utils.HttpTask;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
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
		// Only the application context is kept, and it is replaced on every call.
		instance.context = context != null ? context.getApplicationContext() : null;
		return instance;
	}

    /**
     * 分类请求品牌列表
     * 
     * @param cid
     */
    public <T> void getSecondCategoryBrand(String cid, UiHttpRequestCallBack callback) {
        RequestParams params = new RequestParams();
        List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
        parameters.add(new BasicNameValuePair("cid", cid));
        params.addQueryStringParameter(parameters);// 地址参数
        HttpTask httpTask = HttpTask.getInstance(context);
        // Uses the same endpoint as CategoryManager.getCategoryBrand, but with cid in the query
        // string.
        httpTask.httpAsynTask(HttpPort.ATTR_CATEGORY_PORT,params, new BaseHttpRequesCallBack(callback));
    }

	/**
	 * 品牌展示
	 * 
	 * @param cid
	 */
	public <T> void getBrandClassfication(String cid, UiHttpRequestCallBack callback) {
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

		RequestParams params = new RequestParams();
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("cid", cid));
		params.addQueryStringParameter(parameters);// 地址参数
		HttpTask httpTask = HttpTask.getInstance(context);
		httpTask.httpAsynTask(HttpPort.CATEGORY_PLACES_PORT,params, new BaseHttpRequesCallBack(callback));
	}

	/**
	 * Callback of getSecondCategoryBrand. It takes the sub-categories from the /attr/category
	 * reply, then asks for the brands and the places of origin of the same category (the entries'
	 * parent_id) and hands the three parts on together. A failed step ends the chain.
	 */
	public static abstract class SecondCategoryBrand implements UiHttpRequestCallBack {
		public abstract void getSecondCategory(CategroyBrandBean.CategoryEntity categoryBean,
				CategroyBrandBean.BrandEntity brandBean, List<PlaceEntity.PlaceBeanEntity> placeList);

		@Override
		public void onRequestSuccess(Object result) {
			final Gson gson = new Gson();
			final CategroyBrandBean.CategoryEntity category = new CategroyBrandBean.CategoryEntity();
			String parentId = null;
			// parentId is overwritten on each entry, so the last entry's parent_id wins; an empty
			// msg list leaves it null, and the next two requests go out with a null cid. Example:
			// entries with parent_id 7, 7 and 7 give cid 7.
			for (BaseHttpDataBean.MsgEntity entry : gson.fromJson((String) result, BaseHttpDataBean.class).getMsg()) {
				category.getList().add(new GoodsBean(entry.getName(), entry.getId(), entry.getChild()));
				parentId = entry.getParent_id();
			}
			final String cid = parentId;
			// Goes through the static instance, so the request uses whatever context getInstance
			// stored last.
			instance.getBrandClassfication(cid, new UiHttpRequestCallBack() {
				@Override
				public void onRequestSuccess(Object brandResult) {
					// msgOf turns the msg member back into JSON text so that Gson can read it as a
					// typed list.
					List<CategroyBrandBean.BrandEntity.BeanEntity> brands = gson.fromJson(msgOf(brandResult),
							new TypeToken<List<CategroyBrandBean.BrandEntity.BeanEntity>>() {}.getType());
					// The first brand's picture becomes the entity's picture, or an empty string
					// when no brands come back.
					final CategroyBrandBean.BrandEntity brand = new CategroyBrandBean.BrandEntity(cid,
							brands.isEmpty() ? "" : brands.get(0).getPic(), brands);
					instance.getPlaceOfOrigin(cid, new UiHttpRequestCallBack() {
						@Override
						public void onRequestSuccess(Object placeResult) {
							List<PlaceEntity.PlaceList.ListBean> places = gson.fromJson(msgOf(placeResult),
									new TypeToken<List<PlaceEntity.PlaceList.ListBean>>() {}.getType());
							// All places are wrapped into one PlaceBeanEntity, with the picture
							// taken from the first place, and handed on as a one-element list.
							getSecondCategory(category, brand, Collections.singletonList(new PlaceEntity.PlaceBeanEntity(
									places.isEmpty() ? "" : places.get(0).getPic(), places)));
						}

						@Override
						public void onRequestFailure(String error) {
							// A failure at either later step reaches the outer onRequestFailure,
							// so the caller never gets a partial result.
							SecondCategoryBrand.this.onRequestFailure(error);
						}
					});
				}

				@Override
				public void onRequestFailure(String error) {
					SecondCategoryBrand.this.onRequestFailure(error);
				}
			});
		}

		/**
		 * Empty by default, so failures pass silently unless a subclass overrides it.
		 */
		@Override
		public void onRequestFailure(String error) {
		}

		private static String msgOf(Object json) {
			// Parses the reply as a JSON object and re-serialises its msg member as text, whatever
			// its JSON type.
			return new JsonParser().parse((String) json).getAsJsonObject().get("msg").toString();
		}
	}

}
