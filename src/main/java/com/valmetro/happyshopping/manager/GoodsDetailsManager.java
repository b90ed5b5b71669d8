/*
 * Sends the shop's goods, cart, order, logistics and product question requests to the server
 * through HttpTask. One shared instance from getInstance holds an application context, so
 * getInstance runs before any request method. Each method packs its string arguments as name-value
 * pairs under fixed keys, picks an endpoint constant from AppConstants.HttpPort and hands both to
 * httpAsynTask, with the caller's UiHttpRequestCallBack wrapped in a BaseHttpRequesCallBack. No
 * method returns data: results arrive later through that callback, and the arguments are sent as
 * given.
 */
package com.valmetro.happyshopping.manager;

import android.content.Context;

import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.interfac.BaseHttpRequesCallBack;
import com.valmetro.happyshopping.interfac.UiHttpRequestCallBack;
import com.valmetro.happyshopping.utils.HttpTask;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GoodsDetailsManager {

    /**
     * Created lazily on the first getInstance call and shared by every caller after that.
     */
    private static GoodsDetailsManager instance;
    /**
     * Replaced by every getInstance call; each request method passes it on to
     * HttpTask.getInstance.
     */
    private Context context;

    private GoodsDetailsManager() {
    }

    public static GoodsDetailsManager getInstance(Context context) {
        // The outer check skips the lock once the instance exists; the inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (GoodsDetailsManager.class) {
                if (instance == null) {
                    instance = new GoodsDetailsManager();
                }
            }
        }
        // This runs on every call and keeps only the application context of the one passed, so
        // no caller's screen is held by the shared instance.
        instance.context = context.getApplicationContext();
        // Every caller gets this same object, so all of them share the context that was set last.
        return instance;
    }

    /**
     * 商品详情请求接口
     *
     * @param id
     * @param httpRequest
     */
    public <T> void getGoodsDetails(String id, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        // Goods details take only the id as a query string parameter, with no token and no pair
        // list, unlike the other requests here.
        params.addQueryStringParameter("id", id);
        // Returns as soon as the request is handed over; the answer reaches httpRequest later
        // through the BaseHttpRequesCallBack wrapper.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.GOODS_DETAIL_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 添加商品到购物车接口
     *
     * @param token
     * @param skuid
     * @param num
     * @param httpRequest
     */
    public <T> void addGoodsToCart(String token, String skuid, String num, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // The pair list goes to the body parameters before any pair is added, and once filled it
        // goes in again as the query string; each method below follows the same order.
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        pairs.add(new BasicNameValuePair("skuid", skuid));
        pairs.add(new BasicNameValuePair("num", num));
        // num is sent as the string passed in, so no numeric check or conversion happens here.
        params.addQueryStringParameter(pairs);
        // Uses the cart update endpoint, with the quantity sent as num for the given skuid.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_UPDATE_CART_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 购物车商品数据
     *
     * @param token
     * @param httpRequest
     */
    public <T> void getShoppingCartGoods(String token, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        // The token is the only pair, and it names the user whose cart is read.
        pairs.add(new BasicNameValuePair("token", token));
        params.addQueryStringParameter(pairs);
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_GET_CART_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 释放所有已选商品
     *
     * @param token
     * @param skuidstr
     * @param httpRequest
     */
    public <T> void removeAllChosenItems(String token, String skuidstr, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        // skuidstr is sent as one pair, unchanged, next to the token.
        pairs.add(new BasicNameValuePair("skuidstr", skuidstr));
        params.addQueryStringParameter(pairs);
        // Goes to the endpoint for deleting all chosen cart items.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_CART_DELETE_ALL_CHOSEN_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 新增订单
     *
     * @param token
     * @param addressId
     * @param mobileCheck
     * @param httpRequest
     */
    public <T> void addNewIndent(String token, String addressId, String mobileCheck, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        // The keys are the lowercase "addressid" and "mobilecheck", even though the parameters are
        // camel case.
        pairs.add(new BasicNameValuePair("addressid", addressId));
        pairs.add(new BasicNameValuePair("mobilecheck", mobileCheck));
        params.addQueryStringParameter(pairs);
        // Sends the same three keys as confirmIndent, but to the add invoice endpoint.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_ADD_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 取消订单
     *
     * @param token
     * @param id
     * @param httpRequest
     */
    public <T> void cancelIndent(String token, String id, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        // The id pair selects the order to cancel, and the token sent with it belongs to the
        // caller.
        pairs.add(new BasicNameValuePair("id", id));
        params.addQueryStringParameter(pairs);
        // Same token and id payload as deleteIndent, getIndentDetail, confirmConsignee and
        // getLogisticsInfo; only the endpoint differs.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_CANCEL_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 确认并提交订单
     *
     * @param token
     * @param addressid
     * @param mobilecheck
     * @param httpRequest
     */
    public <T> void confirmIndent(String token, String addressid, String mobilecheck, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        pairs.add(new BasicNameValuePair("addressid", addressid));
        // Sends the same token, addressid and mobilecheck pairs as addNewIndent.
        pairs.add(new BasicNameValuePair("mobilecheck", mobilecheck));
        params.addQueryStringParameter(pairs);
        // The confirm endpoint is the only thing that sets this request apart from addNewIndent.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_CONFIRM_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 删除订单
     *
     * @param token
     * @param id
     * @param httpRequest
     */
    public <T> void deleteIndent(String token, String id, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        pairs.add(new BasicNameValuePair("id", id));
        params.addQueryStringParameter(pairs);
        // Sent to the delete invoice endpoint, keyed by the order id.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_DELETE_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 获取单个订单详情
     *
     * @param token
     * @param id
     * @param httpRequest
     * @param <T>
     */
    public <T> void getIndentDetail(String token, String id, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        pairs.add(new BasicNameValuePair("id", id));
        params.addQueryStringParameter(pairs);
        // Sent to the invoice detail endpoint, which returns one order chosen by id.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_GET_INVOICEDETAIL_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 获取订单列表
     *
     * @param token
     * @param status
     * @param page
     * @param size
     * @param httpRequest
     * @param <T>
     */
    public <T> void getIndentList(String token, String status, String page, String size, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        // status, page and size are strings, so the caller formats paging values, such as "1" for
        // the first page.
        pairs.add(new BasicNameValuePair("status", status));
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        params.addQueryStringParameter(pairs);
        // The list endpoint takes the status filter together with the paging pairs.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_GET_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 确认收货
     *
     * @param token
     * @param id
     * @param httpRequest
     * @param <T>
     */
    public <T> void confirmConsignee(String token, String id, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        pairs.add(new BasicNameValuePair("id", id));
        params.addQueryStringParameter(pairs);
        // Sent to the receive endpoint, which marks the order id as received.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_RECEIVE_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 各种状态订单的个数
     *
     * @param token
     * @param httpRequest
     * @param <T>
     */
    public <T> void getIndentStatusNum(String token, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        // Only the token is sent, because the counts cover all of that user's orders.
        pairs.add(new BasicNameValuePair("token", token));
        params.addQueryStringParameter(pairs);
        // Sent to the invoice status endpoint, which returns the per-status counts.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_GET_INVOICE_STATUS_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 获取未购买订单列表
     *
     * @param token
     * @param page
     * @param size
     * @param httpRequest
     * @param <T>
     */
    public <T> void getStoreOrders(String token, String page, String size, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        // Pages like getIndentList, but with no status pair.
        pairs.add(new BasicNameValuePair("page", page));
        pairs.add(new BasicNameValuePair("size", size));
        params.addQueryStringParameter(pairs);
        // Goes to the dutiable invoice endpoint rather than the general invoice list.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_DUTIABLE_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 获取物流信息
     *
     * @param token
     * @param id
     * @param httpRequest
     * @param <T>
     */
    public <T> void getLogisticsInfo(String token, String id, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        pairs.add(new BasicNameValuePair("token", token));
        pairs.add(new BasicNameValuePair("id", id));
        params.addQueryStringParameter(pairs);
        // Sent to the express endpoint, which returns shipping details for the order id.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.USER_EXPRESS_INVOICE_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 获取商品问答数据
     *
     * @param goodsId
     * @param page
     * @param httpRequest
     * @param <T>
     */
    public <T> void getGoodsCounselData(String goodsId, String page, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        // Question data are keyed by product_id rather than id, and this request carries no token.
        pairs.add(new BasicNameValuePair("product_id", goodsId));
        pairs.add(new BasicNameValuePair("page", page));
        params.addQueryStringParameter(pairs);
        // page selects which slice of the product's questions the index endpoint returns.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.GOODS_COUNSE_INDEX_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }

    /**
     * 添加商品问答数据
     *
     * @param goodsId
     * @param content
     * @param httpRequest
     * @param <T>
     */
    public <T> void addGoodsCounselData(String goodsId, String content, UiHttpRequestCallBack httpRequest) {
        RequestParams params = new RequestParams();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        params.addBodyParameter(pairs);
        // Adding a question sends only product_id and content; no token is included, so this code
        // attaches no user identity.
        pairs.add(new BasicNameValuePair("product_id", goodsId));
        pairs.add(new BasicNameValuePair("content", content));
        params.addQueryStringParameter(pairs);
        // Sent to the question add endpoint, and the result reaches httpRequest through the same
        // callback wrapper.
        HttpTask.getInstance(context).httpAsynTask(AppConstants.HttpPort.GOODS_COUNSE_ADD_PORT, params, new BaseHttpRequesCallBack(httpRequest));
    }
}
