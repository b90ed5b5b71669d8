/*
 * Sends a Volley GET and, when the JSON "status" equals "ok", parses the whole body with Gson into
 * the given class. Any other status shows the server's "msg" as a toast and fails the request with
 * a ParseError. If that message reports a login timeout, the stored login flag and token are also
 * cleared. The URL is kept so that parse failures can be logged against it. StoreOrderFragment's
 * callbacks receive typed beans produced this way or a VolleyError.
 */
package com.valmetro.happyshopping.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于发送全是Get请求，最后生成bean对象
 */
public class ParseJsonGetRequest<T> extends Request<T> {

    private Class<T> clazz;
    /**请求完成回调*/
    private Response.Listener<T> mListener;
    /**
     * Kept only so that parse failures can name the request in the log.
     */
    private String url;

    /**
     * @param url    请求的URL
     * @param clazz  解析的为那个bean对象
     * @param errorListener 请求出错的回调
     * @param listener  请求完成的监听事件
     */
    public ParseJsonGetRequest(String url, Class<T> clazz, Response.ErrorListener errorListener,Response.Listener<T> listener) {
        super(Method.GET, url, errorListener);
        this.url=url;
        this.clazz = clazz;
        this.mListener = listener;
        LoggUtils.d("url",url);
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // An unsupported charset falls back to the platform default, and parsing continues.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LoggUtils.d("jsonData",parsed);
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Response parsedGSON;
        try {
            // org.json checks "status" first. Only an ok body is handed to Gson for the full
            // mapping into clazz.
            JSONObject jsonObject = new JSONObject(parsed);
            String status = jsonObject.getString("status");
            if ("ok".equals(status)) {
                Gson gson = new Gson();
                // Fields missing from the JSON are left at their Java defaults, so, for example, a
                // bean without msg reaches the listener with getMsg() returning null.
                T result = gson.fromJson(parsed, clazz);
                parsedGSON = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // A non-ok body must carry "msg", or else the JSONException branch below handles
                // it.
                String msg = jsonObject.getString("msg");
                UIUtils.showToastSafe(msg);
                if(msg.contains("登录已超时")){
                    // The login flag and token are cleared only if a login is stored as active, so
                    // repeated timeouts do no further writes.
                    if(PreferenceUtils.getBoolean(UIUtils.getContext(),"is_login")){
                        /**如果本地存有登录状态则先将其设置为false*/
                        PreferenceUtils.setBoolean(UIUtils.getContext(),"is_login",false);
                        PreferenceUtils.setString(UIUtils.getContext(),"token",null);
                    }
                }
                // After the toast, the error listener gets a ParseError.
                parsedGSON = Response.error(new ParseError());
            }
        } catch (JsonSyntaxException e) {
            // Gson could not map the body onto clazz; the URL is logged to show which request
            // failed.
            LoggUtils.e("error","JSON数据解析异常,url:"+url);
            e.printStackTrace();
            parsedGSON = Response.error(new ParseError());
        } catch (JSONException e) {
            // Malformed JSON, or a missing "status" or "msg", is logged with the URL.
            LoggUtils.e("error","JSON数据解析异常,url:"+url);
            e.printStackTrace();
            parsedGSON = Response.error(new ParseError());
        }

        return parsedGSON;
    }

    /**
     * 通过调用监听器中的解析结果回调函数将结果回调回去
     */
    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Uses a 10-second timeout, zero retries and a backoff multiplier of 1.0.
        return new DefaultRetryPolicy(10 * 1000, 0, 1.0f);
    }
}
