/*
 * Builds GET URLs for the shop server's endpoints and queues each one on a single shared Volley
 * RequestQueue, with results going back through the listeners the caller passes in. Every request
 * method joins AppConstants.SERVER_MAIN_PORT, a fixed path and query parameters, most values
 * passed through StringUtils.encodeChinese. It then wraps the URL in a ParseJsonGetRequest that
 * carries the caller's target class or, in four methods, a JsonGetRequest that carries none. The
 * session token comes from UIUtils.getToken() on each call: every /member call puts it first,
 * several public calls add it only when it is non-null, and some send none. Callers get the one
 * instance through getInstance and may call the request methods in any order; each returns at once
 * and reads no instance state.
 */
package com.valmetro.happyshopping.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response.Listener;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * Each public method builds one URL from scratch and enqueues one request, so calling a method
 * twice sends two requests; nothing here merges, caches or cancels duplicates.
 */
public class KxgApi {

	/**
	 * The single instance handed out by getInstance; once set it is never cleared, so it lives as
	 * long as the class stays loaded.
	 */
	private static KxgApi manager;
	/**
	 * Overwritten on every getInstance call with the caller's application context, or with null
	 * when the caller passes null.
	 */
	private Context mContext;

	/**
	 * Evaluated once, when KxgApi is first initialized, from whatever UIUtils.getContext() returns
	 * at that moment; it does not depend on the context given to getInstance, and every request
	 * method adds to this same queue.
	 */
	private static RequestQueue mInstance = SingleRequestQueue
			.getRequestQueue(UIUtils.getContext());

	/**
	 * Private so that getInstance is the only way to obtain an object of this class.
	 */
	private KxgApi() {

	}

	/**
	 * The outer null check lets calls skip the lock once the instance exists; the inner check,
	 * made while holding the class lock, stops two threads that both saw null from each building
	 * their own object.
	 */
	public static KxgApi getInstance(Context mContext) {
		if (manager == null) {
			synchronized (KxgApi.class) {
				if (manager == null) {
					manager = new KxgApi();
				}
			}
		}
		// Runs on every call, not only the first, so the stored context always reflects the latest
		// caller; taking the application context keeps an activity passed here from being held by
		// the long-lived singleton.
		manager.mContext = mContext != null ? mContext.getApplicationContext() : null;
		return manager;
	}

	private static final String TAG = "AreaManager";

	/**
	 * get mobile/index
	 */

	public <T> void mobileIndex(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A fresh StringBuffer per call, so no URL text carries over from one request to the next;
		// the base constant always comes first and each path starts with a slash.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/mobile/index");
		String url = sb.toString();
		// T ties clazz to the success listener's type, so the compiler makes the caller pass a
		// listener for the same class it names; the request object gets the URL, that class and
		// both listeners.
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		// add only queues the request and returns; the result or error reaches the caller later
		// through slistener or elistener, never as a return value of this method.
		mInstance.add(mRequest);
	}

	/**
	 * get mobile/recommend
	 */

	public <T> void mobileRecommend(String page, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// No token is attached here, so the request is the same whether or not a user is logged in
		// on this device.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/mobile/recommend");
		// page is the only parameter, so it opens the query with ? rather than &.
		sb.append("?page=" + StringUtils.encodeChinese(page));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get goods/mobile/lists
	 */

	public <T> void goodsMobileLists(String ids, String sort, String sortby,
			String page, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// No token is sent; the four filter and paging values form the whole query.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/goods/mobile/lists");
		// Parameters go out in the fixed order ids, sort, sortby, page; the first starts with ?
		// and each later one with &, so a new parameter put at the front must take over the ? and
		// turn ids into &ids.
		sb.append("?ids=" + StringUtils.encodeChinese(ids));
		sb.append("&sort=" + StringUtils.encodeChinese(sort));
		sb.append("&sortby=" + StringUtils.encodeChinese(sortby));
		sb.append("&page=" + StringUtils.encodeChinese(page));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get goods/mobile/areas
	 */

	public <T> void goodsMobileAreas(String placeids, String sort,
			String sortby, String page, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Same shape as goodsMobileLists but under /goods/mobile/areas with placeids in place of
		// ids; all four values are appended on every call and no token is sent.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/goods/mobile/areas");
		sb.append("?placeids=" + StringUtils.encodeChinese(placeids));
		sb.append("&sort=" + StringUtils.encodeChinese(sort));
		sb.append("&sortby=" + StringUtils.encodeChinese(sortby));
		sb.append("&page=" + StringUtils.encodeChinese(page));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get attr/category
	 */

	public <T> void attrCategory(String cid, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The server base and path are fixed; cid opens the query with ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/attr/category");
		sb.append("?cid=" + StringUtils.encodeChinese(cid));
		// The token is optional: with one, the URL ends ?cid=<encoded cid>&token=<token>; without
		// one, it stops after the cid value. It joins with & because cid already opened the query,
		// and getToken is read twice, once for the test and once for the value.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get activity/draw
	 */

	public <T> void activityDraw(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A fixed URL, base plus /activity/draw, with no query and no token; every call requests
		// exactly the same address.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/activity/draw");
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get activity
	 */

	public <T> void activity(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Like activityDraw, a fixed URL with no parameters and no token.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/activity");
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/address/add
	 */

	public <T> void addressAdd(String id, String name, String tel,
			String idcard, String areaid, String detail, String def,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Member calls put the token first with ? and no null check, so it is part of the query on
		// every call.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/address/add");
		sb.append("?token=" + UIUtils.getToken());
		// Seven address fields follow the token in this order, each through
		// StringUtils.encodeChinese and each appended on every call; a caller that has no value
		// for a field still sends that parameter.
		sb.append("&id=" + StringUtils.encodeChinese(id));
		sb.append("&name=" + StringUtils.encodeChinese(name));
		sb.append("&tel=" + StringUtils.encodeChinese(tel));
		sb.append("&idcard=" + StringUtils.encodeChinese(idcard));
		sb.append("&areaid=" + StringUtils.encodeChinese(areaid));
		sb.append("&detail=" + StringUtils.encodeChinese(detail));
		sb.append("&def=" + StringUtils.encodeChinese(def));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/address/del
	 */

	public <T> void addressDel(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only the token and the address id are sent; the request goes out as soon as the method
		// runs, with no confirmation step at this level.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/address/del");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/address/detail
	 */

	public <T> void addressDetail(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The same token-then-id query as addressDel, differing only in the path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/address/detail");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/address/getdefault
	 */

	public <T> void getDefaultAddress(
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The query holds only the token, so the URL is base +
		// /member/address/getdefault?token=<token>.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/address/getdefault");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		// No class is passed: JsonGetRequest is built from the URL and listeners alone and used as
		// a raw type, so the compiler does not tie T to anything and the caller's Listener must
		// accept whatever JsonGetRequest delivers.
		JsonGetRequest mRequest = new JsonGetRequest(url, elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/address
	 */

	public <T> void getAddressList(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only the token is sent, giving a query of ?token=<token> with no paging parameters.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/address");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/address/setdefault
	 */

	public <T> void setDefaultAddress(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token comes first, then the id of the address to mark, so the query is
		// ?token=<token>&id=<encoded id>.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/address/setdefault");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get area/childs
	 */

	public <T> void getArea(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// id is the only fixed parameter and opens the query; the token follows with & only when
		// getToken returns non-null, so this call also works with no login.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/area/childs");
		sb.append("?id=" + StringUtils.encodeChinese(id));
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/bind/tel
	 */

	public <T> void bindTel(String tel, String verify, String password,
			String source, String channel, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Required fields come first: the token, then tel, verify and password in that order, each
		// always appended.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/bind/tel");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&tel=" + StringUtils.encodeChinese(tel));
		sb.append("&verify=" + StringUtils.encodeChinese(verify));
		sb.append("&password=" + StringUtils.encodeChinese(password));
		// TextUtils.isEmpty is true for null and for "", so either value leaves the parameter out;
		// with source "a" and an empty channel the query ends after &source= and the encoded "a",
		// with no channel parameter.
		if (source != null && !TextUtils.isEmpty(source)) {
			sb.append("&source=" + StringUtils.encodeChinese(source));
		}
		// channel is checked on its own, so it can be sent without source and the other way round.
		if (channel != null && !TextUtils.isEmpty(channel)) {
			sb.append("&channel=" + StringUtils.encodeChinese(channel));
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/bonus
	 */

	public <T> void getBonusList(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query; the path alone selects the bonus list.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/bonus");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get goods/brand
	 */

	public <T> void goodsBrand(String cid, String brandid, String sort,
			String sortby, String page, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Five parameters are always sent, in the order cid, brandid, sort, sortby, page.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/goods/brand");
		sb.append("?cid=" + StringUtils.encodeChinese(cid));
		sb.append("&brandid=" + StringUtils.encodeChinese(brandid));
		sb.append("&sort=" + StringUtils.encodeChinese(sort));
		sb.append("&sortby=" + StringUtils.encodeChinese(sortby));
		sb.append("&page=" + StringUtils.encodeChinese(page));
		// The optional token goes last and always joins with &, because cid has already opened the
		// query.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get category/brand
	 */

	public <T> void categoryBrand(String cid, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// cid opens the query; the token, when present, follows with &.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/category/brand");
		sb.append("?cid=" + StringUtils.encodeChinese(cid));
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/browse/cancel
	 */

	public <T> void delBrowse(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then the id of the browse entry, are both always sent.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/browse/cancel");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/browse/clean
	 */

	public <T> void cleanBrowse(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only the token is sent, so this call covers the whole browse history the token's session
		// owns rather than one entry.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/browse/clean");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/browse/get
	 */

	public <T> void getBrowseList(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query; there is no paging parameter, so one call fetches whatever the
		// server returns for the path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/browse/get");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/cart/cartdel
	 */

	public <T> void delCart(String skuidstr, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// skuidstr goes out as one query value after the token, passed through
		// StringUtils.encodeChinese as a whole.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/cart/cartdel");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&skuidstr=" + StringUtils.encodeChinese(skuidstr));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/cart/update
	 */

	public <T> void updateCart(String skuid, String num,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then skuid and num, are always sent in that order.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/cart/update");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&skuid=" + StringUtils.encodeChinese(skuid));
		sb.append("&num=" + StringUtils.encodeChinese(num));
		String url = sb.toString();
		// Like getDefaultAddress, the method takes no class: JsonGetRequest is raw, so only the
		// listener's own type decides T and nothing checks it against the response.
		JsonGetRequest mRequest = new JsonGetRequest(url, elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/cart/clean
	 */

	public <T> void cleanCart(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only the token is sent; unlike delCart, no SKU value narrows the request.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/cart/clean");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/cart
	 */

	public <T> void getCartList(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the cart path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/cart");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get goods/category
	 */

	public <T> void goodsCategory(String repertoryid, String cid,
			String brandid, String placeid, String type, String sort,
			String sortby, String page, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Eight filter, sort and paging values are always sent; a caller with nothing to filter by
		// still appends each parameter.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/goods/category");
		// repertoryid and cid are appended as given, without StringUtils.encodeChinese, so callers
		// must pass values already fit for a query string; the other six go through encodeChinese.
		sb.append("?repertoryid=" + repertoryid);
		sb.append("&cid=" + cid);
		sb.append("&brandid=" + StringUtils.encodeChinese(brandid));
		sb.append("&placeid=" + StringUtils.encodeChinese(placeid));
		sb.append("&type=" + StringUtils.encodeChinese(type));
		sb.append("&sort=" + StringUtils.encodeChinese(sort));
		// page is appended before sortby here, while the other list calls put sortby first; the
		// order only matters to anyone reading the URL.
		sb.append("&page=" + StringUtils.encodeChinese(page));
		sb.append("&sortby=" + StringUtils.encodeChinese(sortby));
		// The token is last and optional, joining with & because repertoryid opened the query.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get home/circle
	 */

	public <T> void homeCircle(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// No other parameter exists, so the optional token opens the query with ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/home/circle");
		// With a token the URL is base + /home/circle?token=<token>; without one it is base +
		// /home/circle with no query at all.
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get home/brand
	 */

	public <T> void homeBrand(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Same pattern as homeCircle: the token, if any, is the only parameter and so begins with
		// ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/home/brand");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/collect/add
	 */

	public <T> void addCollect(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token and the id of the item to add are always sent, token first.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/collect/add");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/collect/cancel
	 */

	public <T> void cancelCollect(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The same token-then-id query as addCollect under the cancel path, so the two calls
		// differ only in the path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/collect/cancel");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/collect/clean
	 */

	public <T> void cleanCollect(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only the token is sent; no id narrows the request.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/collect/clean");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/collect/get
	 */

	public <T> void getCollectList(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the collect list path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/collect/get");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * 添加评论
	 * 
	 * @param content
	 * @param product_id
	 * @param clazz
	 * @param elistener
	 * @param slistener
	 */
	public <T> void addCounse(String content, String product_id,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Both content and product_id are always sent; because this is a GET, the whole content
		// text travels inside the URL.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/counse/add");
		sb.append("?content=" + StringUtils.encodeChinese(content));
		sb.append("&product_id=" + StringUtils.encodeChinese(product_id));
		// The token is optional and goes last, joined with & since content opened the query.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * 评论列表
	 * 
	 * @param page
	 * @param product_id
	 * @param clazz
	 * @param elistener
	 * @param slistener
	 */
	public <T> void getCounseList(String page, String product_id,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// page is appended as given, without StringUtils.encodeChinese, so callers must pass a
		// value already fit for a query string; product_id is encoded.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/counse/index");
		sb.append("?page=" + page);
		sb.append("&product_id=" + StringUtils.encodeChinese(product_id));
		// The token is added only when present, after product_id.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get goods/detail
	 */

	public <T> void goodsDetail(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Unlike the other goods calls, the token is sent with no null check and before id, so the
		// query always starts ?token=.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/goods/detail");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get category/hot
	 */

	public <T> void categoryHot(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The optional token is the only parameter, so it begins with ?; without one, the URL is
		// just base + /category/hot.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/category/hot");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get active/hotgood
	 */

	public <T> void activeHotgood(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Same pattern as categoryHot: no parameters besides an optional leading token.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/active/hotgood");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get hotwords/index
	 */

	public <T> void hotwords(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The optional token, when present, is the whole query; otherwise no query is sent.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/hotwords/index");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/add
	 */

	public <T> void invoiceAdd(String purchase, String addressid,
			String mobilecheck, String remark, String rporderid,
			String redpacket, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token comes first, as in every member call.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/add");
		sb.append("?token=" + UIUtils.getToken());
		// Six order fields follow in fixed order, each encoded and each appended on every call,
		// whatever its value.
		sb.append("&purchase=" + StringUtils.encodeChinese(purchase));
		sb.append("&addressid=" + StringUtils.encodeChinese(addressid));
		sb.append("&mobilecheck=" + StringUtils.encodeChinese(mobilecheck));
		sb.append("&remark=" + StringUtils.encodeChinese(remark));
		sb.append("&rporderid=" + StringUtils.encodeChinese(rporderid));
		sb.append("&redpacket=" + StringUtils.encodeChinese(redpacket));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/confirm
	 */

	public <T> void invoiceConfirm(String purchase, String addressid,
			String mobilecheck, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Takes the first three fields of invoiceAdd, purchase, addressid and mobilecheck, with
		// the same names and order, so both calls can be fed from the same values.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/confirm");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&purchase=" + StringUtils.encodeChinese(purchase));
		sb.append("&addressid=" + StringUtils.encodeChinese(addressid));
		sb.append("&mobilecheck=" + StringUtils.encodeChinese(mobilecheck));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/del
	 */

	public <T> void invoiceDel(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then the invoice id, are always sent.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/del");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/cancel
	 */

	public <T> void invoiceCancel(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The same token-then-id query as invoiceDel, under the cancel path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/cancel");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/detail
	 */

	public <T> void invoiceDetail(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Token-then-id again; only the path separates this from the other per-invoice calls.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/detail");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/express
	 */

	public <T> void invoiceExpress(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The same per-invoice query as invoiceDetail, under the express path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/express");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice
	 */

	public <T> void getInvoiceList(String status, String page, String size,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The argument order is status, page, size, but the query goes out as page, size, status
		// after the token.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&page=" + StringUtils.encodeChinese(page));
		// size and status are skipped only when null, so an empty string still produces the
		// parameter; with status null and size "10" the query is ?token=<token>&page=<encoded
		// page>&size=<encoded "10">.
		if (size != null) {
			sb.append("&size=" + StringUtils.encodeChinese(size));
		}
		if (status != null) {
			sb.append("&status=" + StringUtils.encodeChinese(status));
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/receive
	 */

	public <T> void invoiceReceive(String id, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then the id of the invoice, are always sent.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/receive");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&id=" + StringUtils.encodeChinese(id));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/invoice/status
	 */

	public <T> void invoiceStatus(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query; no invoice id is passed.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/invoice/status");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/dutiableinvoice
	 */

	public <T> void dutiableInvoice(String page, String size, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// page is always sent after the token.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/dutiableinvoice");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&page=" + StringUtils.encodeChinese(page));
		// TextUtils.isEmpty is true for null and for "", so either one leaves size out, unlike
		// getInvoiceList, which skips only null.
		if (!TextUtils.isEmpty(size)) {
			sb.append("&size=" + StringUtils.encodeChinese(size));
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}


	/**
	 * get joinus
	 */

	public <T> void joinus(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The base and path are fixed; the query string is already opened by the path itself.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		// The path already carries ?APP=1, so the optional token must join with &; with a token
		// the URL ends /joinus?APP=1&token=<token>, and without one it ends /joinus?APP=1.
		sb.append("/joinus?APP=1");
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get aboutus
	 */

	public <T> void aboutus(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Same shape as joinus: APP=1 opens the query in the path, and the token, if any, follows
		// with &.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/aboutus?APP=1");
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get quality
	 */

	public <T> void quality(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// APP=1 is fixed in the path, so the token, when present, is joined with &.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/quality?APP=1");
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get hlep
	 */

	public <T> void help(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The path, taken as it stands, also carries APP=1, so the same ? then & rule applies as
		// in joinus.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/hlep?APP=1");
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get user/login
	 */

	public <T> void userLogin(String username, String password, String source,
			String channel, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token is sent with no null check, ahead of the login fields.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/user/login");
		sb.append("?token=" + UIUtils.getToken());
		// username and password are always appended, in that order, each through
		// StringUtils.encodeChinese.
		sb.append("&username=" + StringUtils.encodeChinese(username));
		sb.append("&password=" + StringUtils.encodeChinese(password));
		// source and channel are each left out when null or "", using the same test as bindTel.
		if (source != null && !TextUtils.isEmpty(source)) {
			sb.append("&source=" + StringUtils.encodeChinese(source));
		}
		if (channel != null && !TextUtils.isEmpty(channel)) {
			sb.append("&channel=" + StringUtils.encodeChinese(channel));
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get user/logout
	 */

	public <T> void userLogout(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Unlike the member calls, the token is optional; with no token the request goes to
		// /user/logout with no query.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/user/logout");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get active/newgood
	 */

	public <T> void activeNewgood(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Same pattern as activeHotgood: the optional token is the only parameter and starts with
		// ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/active/newgood");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/password
	 */

	public <T> void changePassword(String tel, String verify, String password,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Uses the same tel, verify, password trio and order as userReset and userReg, here under
		// /member/password after the token.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/password");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&tel=" + StringUtils.encodeChinese(tel));
		sb.append("&verify=" + StringUtils.encodeChinese(verify));
		sb.append("&password=" + StringUtils.encodeChinese(password));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get pay
	 */

	public <T> void pay(String invoiceid, String type, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then invoiceid and type, are always sent in that order.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/pay");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&invoiceid=" + StringUtils.encodeChinese(invoiceid));
		sb.append("&type=" + StringUtils.encodeChinese(type));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get pay
	 */

	public <T> void weixinPay(String invoiceid, String type,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Builds exactly the same URL as pay for the same invoiceid and type.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/pay");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&invoiceid=" + StringUtils.encodeChinese(invoiceid));
		sb.append("&type=" + StringUtils.encodeChinese(type));
		String url = sb.toString();
		// The only difference from pay is the request class: JsonGetRequest with no target class,
		// so the listener's own type stands for T.
		JsonGetRequest mRequest = new JsonGetRequest(url, elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get category/place
	 */

	public <T> void categoryPlace(String cid, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// cid opens the query; the token, when present, follows with &.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/category/place");
		sb.append("?cid=" + StringUtils.encodeChinese(cid));
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/profile
	 */

	public <T> void Profile(String nickname, String head, String sex,
			String signature, String babybirthday, String babysex,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only the token is sent on every call; the six profile fields follow it when given.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/profile");
		sb.append("?token=" + UIUtils.getToken());
		// Each field is appended only when non-null, in the fixed order nickname, head, sex,
		// signature, babybirthday, babysex. Passing only a nickname gives
		// ?token=<token>&nickname=<encoded nickname>, and passing all nulls sends the token alone.
		if (nickname != null) {
			sb.append("&nickname=" + StringUtils.encodeChinese(nickname));
		}
		if (head != null) {
			sb.append("&head=" + StringUtils.encodeChinese(head));
		}
		if (sex != null) {
			sb.append("&sex=" + StringUtils.encodeChinese(sex));
		}
		if (signature != null) {
			sb.append("&signature=" + StringUtils.encodeChinese(signature));
		}
		if (babybirthday != null) {
			sb.append("&babybirthday=" + StringUtils.encodeChinese(babybirthday));
		}
		if (babysex != null) {
			sb.append("&babysex=" + StringUtils.encodeChinese(babysex));
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get third/qq/callback
	 */

	public <T> void qqLogin(String code, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// code opens the query and is always sent.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/third/qq/callback");
		sb.append("?code=" + StringUtils.encodeChinese(code));
		// The token is optional here, joined with & after code.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get user/reg
	 */

	public <T> void userReg(String tel, String verify, String password,
			String source, String channel, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Same field order as bindTel: the token, then tel, verify, password.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/user/reg");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&tel=" + StringUtils.encodeChinese(tel));
		sb.append("&verify=" + StringUtils.encodeChinese(verify));
		sb.append("&password=" + StringUtils.encodeChinese(password));
		// source and channel are dropped when null or "", checked separately as in bindTel.
		if (source != null && !TextUtils.isEmpty(source)) {
			sb.append("&source=" + StringUtils.encodeChinese(source));
		}
		if (channel != null && !TextUtils.isEmpty(channel)) {
			sb.append("&channel=" + StringUtils.encodeChinese(channel));
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get attr/repertory
	 */

	public <T> void attrRepertory(String cid, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// cid opens the query; the optional token joins with &, as in attrCategory.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/attr/repertory");
		sb.append("?cid=" + StringUtils.encodeChinese(cid));
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get user/reset
	 */

	public <T> void userReset(String tel, String verify, String password,
			Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then tel, verify and password, are always sent; unlike userReg there are no
		// source or channel parameters.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/user/reset");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&tel=" + StringUtils.encodeChinese(tel));
		sb.append("&verify=" + StringUtils.encodeChinese(verify));
		sb.append("&password=" + StringUtils.encodeChinese(password));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get goods/search
	 */

	public <T> void goodsSearch(String keyword, String sort, String sortby,
			String page, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// keyword, sort, sortby and page are always sent, keyword first so it takes the ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/goods/search");
		sb.append("?keyword=" + StringUtils.encodeChinese(keyword));
		sb.append("&sort=" + StringUtils.encodeChinese(sort));
		sb.append("&sortby=" + StringUtils.encodeChinese(sortby));
		sb.append("&page=" + StringUtils.encodeChinese(page));
		// The token is optional and last, joined with &.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get category/type
	 */

	public <T> void categoryType(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The optional token is the only parameter, so it begins with ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/category/type");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/balance
	 */

	public <T> void userBalance(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query; the path alone selects the balance.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/balance");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/credit
	 */

	public <T> void userCredit(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the credit path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/credit");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/email
	 */

	public <T> void userEmail(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the email path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/email");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user
	 */

	public <T> void userInfo(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query on the base /member/user path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/name
	 */

	public <T> void userName(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the name path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/name");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/profile
	 */

	public <T> void userProfile(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the profile path, which is a different path from the
		// /member/profile that Profile sends.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/profile");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/qq
	 */

	public <T> void userQQ(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the qq path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/qq");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/tel
	 */

	public <T> void userTel(com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query; unlike its neighbours, the method takes no class parameter.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/tel");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		// JsonGetRequest is raw and receives no class, so the listener's type alone sets T, as in
		// getDefaultAddress.
		JsonGetRequest mRequest = new JsonGetRequest(url, elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/weibo
	 */

	public <T> void userWeibo(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the weibo path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/weibo");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get member/user/weixin
	 */

	public <T> void userWeixin(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// A token-only query for the weixin path.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/member/user/weixin");
		sb.append("?token=" + UIUtils.getToken());
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get verify
	 */

	public <T> void verify(String tel, String type, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The token, then tel and type, are always sent in that order.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/verify");
		sb.append("?token=" + UIUtils.getToken());
		sb.append("&tel=" + StringUtils.encodeChinese(tel));
		sb.append("&type=" + StringUtils.encodeChinese(type));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get version/check
	 */

	public <T> void versionCheck(String version, String channel, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// version and channel are always sent, version first so it takes the ?.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/version/check");
		sb.append("?version=" + StringUtils.encodeChinese(version));
		sb.append("&channel=" + StringUtils.encodeChinese(channel));
		// The token is optional and added last with &.
		if (UIUtils.getToken() != null) {
			sb.append("&token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get category/weeksale
	 */

	public <T> void categoryWeeksale(Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// The optional token, when present, is the whole query, as in categoryType.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/category/weeksale");
		if (UIUtils.getToken() != null) {
			sb.append("?token=" + UIUtils.getToken());
		}
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get third/weibo/callback
	 */

	public <T> void weiboLogin(String code, String uid, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// No token is attached; code opens the query.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/third/weibo/callback");
		sb.append("?code=" + StringUtils.encodeChinese(code));
		// uid is appended as given, without StringUtils.encodeChinese, so callers must pass a
		// value already fit for a query string.
		sb.append("&uid=" + uid);
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get third/weixin/callback
	 */

	public <T> void weixinLogin(String code, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// Only code is sent; no token is attached, unlike the QQ callback, which adds one when
		// present.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/third/weixin/callback");
		sb.append("?code=" + StringUtils.encodeChinese(code));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

	/**
	 * get devicetoken/add
	 */

	public <T> void deviceTokenAdd(String source, String token,
			String devicetoken, Class<T> clazz,
			com.android.volley.Response.ErrorListener elistener,
			Listener<T> slistener) {
		// No call to UIUtils.getToken() here: every value in the query comes from the arguments.
		StringBuffer sb = new StringBuffer();
		sb.append(AppConstants.SERVER_MAIN_PORT);
		sb.append("/devicetoken/add");
		sb.append("?source=" + StringUtils.encodeChinese(source));
		// token is the caller's argument and is encoded like the other values, unlike the
		// unencoded UIUtils token the other methods append.
		sb.append("&token=" + StringUtils.encodeChinese(token));
		// The devicetoken argument goes out under the parameter name device_token, so the Java
		// name and the query name differ.
		sb.append("&device_token=" + StringUtils.encodeChinese(devicetoken));
		String url = sb.toString();
		ParseJsonGetRequest mRequest = new ParseJsonGetRequest<T>(url, clazz,
				elistener, slistener);
		mInstance.add(mRequest);
	}

}
