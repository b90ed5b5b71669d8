/*
 * Sends a Volley GET and delivers the raw response body as a String, but only when the JSON
 * "status" field equals "ok". Any other status shows the server's "msg" as a toast and fails the
 * request with a ParseError. If that message reports a login timeout, the stored login flag and
 * token are also cleared. Bodies that cannot be read as JSON also fail with a ParseError.
 */
package com.valmetro.happyshopping.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于发送全是Get请求，默认返回的结果是JSON字符串
 */
public class JsonGetRequest extends Request {

    /**请求完成回调*/
    private Response.Listener mListener;

    /**
     *
     * @param url 请求的URL
     * @param errorListener 请求出错的回调
     * @param listener 请求完成的回调
     */
    public JsonGetRequest(String url, Response.ErrorListener errorListener,Response.Listener listener) {
        super(Method.GET, url, errorListener);
        // Untyped listener; it receives the String produced by parseNetworkResponse.
        this.mListener=listener;
        LoggUtils.d("url",url);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            // The charset is taken from the Content-Type header by Volley's HttpHeaderParser.
            String jsonData = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            LoggUtils.d("jsonData",jsonData);
            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");
            // Success delivers the original text, not the JSONObject, along with a cache entry
            // built from the response headers.
            if ("ok".equals(status)) {
                result= Response.success(jsonData, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                String msg = jsonObject.getString("msg");
                UIUtils.showToastSafe(msg);

                /**登录超时*/
                if(msg.contains("登录已超时")){
                    // The flag and the token are cleared only when a login is stored as active.
                    if(PreferenceUtils.getBoolean(UIUtils.getContext(),"is_login")){
                        /**如果本地存有登录状态则先将其设置为false*/
                        PreferenceUtils.setBoolean(UIUtils.getContext(),"is_login",false);
                        PreferenceUtils.setString(UIUtils.getContext(),"token",null);
                    }
                }
                // After a non-ok status, the error listener gets a ParseError.
                result = Response.error(new ParseError());
            }
        } catch (UnsupportedEncodingException e) {
            // When the charset is unsupported, the body is decoded with the platform default, and
            // the status check is skipped, so the response is treated as a success.
            String jsonData = new String(response.data);
            result= Response.success(jsonData, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            e.printStackTrace();
            LoggUtils.e("json解析失败",e.toString());
            // Malformed JSON, or a missing "status" or "msg", leads here.
            result = Response.error(new ParseError());
        }

        return result;
    }

    @Override
    protected void deliverResponse(Object response) {
        mListener.onResponse(response);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Uses a 10-second timeout, zero retries and a backoff multiplier of 1.0, so each request
        // gets one attempt.
        return new DefaultRetryPolicy(10 * 1000, 0, 1.0f);
    }
}
