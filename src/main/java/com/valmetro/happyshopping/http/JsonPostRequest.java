/*
 * Sends a Volley POST with form parameters taken from a map. When the JSON "status" is "ok", the
 * whole body is parsed with Gson into the given class. Any other status shows the server's "msg"
 * as a toast and fails with a ParseError, and unlike the GET requests it does not clear the login
 * state. Syntax errors from either JSON parser also become ParseError, and responses are never
 * cached.
 */
package com.valmetro.happyshopping.http;

import com.android.volley.AuthFailureError;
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
import com.valmetro.happyshopping.utils.UIUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于发送Post请求,最后生成bean对象
 */
public class JsonPostRequest<T> extends Request<T> {

    /**
     * Target type that Gson fills from the whole response body.
     */
    private Class<T> clazz;
    /**请求完成回调*/
    private Response.Listener<T> mListener;

    /**
     * Form fields that Volley encodes into the POST body through getParams.
     */
    private Map<String, String> mParams;

    /**
     * @param url    请求的URL
     * @param params 请求参数
     * @param clazz  解析的为那个bean对象
     * @param errorListener 请求出错的回调
     * @param listener  请求完成的监听事件
     */
    public JsonPostRequest(String url, Map<String, String> params, Class<T> clazz, Response.ErrorListener errorListener,Response.Listener<T> listener) {
        super(Method.POST, url, errorListener);

        this.clazz = clazz;
        this.mListener = listener;
        mParams = params;
        // Volley will not store or reuse cached responses for this request.
        setShouldCache(false);
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // An unsupported charset falls back to the platform default below, and parsing
            // continues.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LoggUtils.d(parsed);
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Response parsedGSON;
        try {
            // org.json reads only "status" and "msg". Gson then parses the same text a second time
            // into clazz.
            JSONObject jsonObject = new JSONObject(parsed);
            String status = jsonObject.getString("status");
            if ("ok".equals(status)) {
                Gson gson = new Gson();
                // Fields are matched by name, and JSON keys with no matching field are ignored.
                T result = gson.fromJson(parsed, clazz);
                parsedGSON = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                String msg = jsonObject.getString("msg");
                UIUtils.showToastSafe(msg);
                // The error listener gets a ParseError after the toast.
                parsedGSON = Response.error(new ParseError());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Reached when Gson cannot map the body onto clazz.
            parsedGSON = Response.error(new ParseError());
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON, or a missing "status" or "msg".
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
    protected Map<String, String> getParams() throws AuthFailureError {
        // The map is returned as given. Volley encodes it as the form body, and a null or empty
        // map sends no body.
        return mParams;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Uses a 10-second timeout and no retries, the same as the GET requests.
        return new DefaultRetryPolicy(10 * 1000, 0, 1.0f);
    }
}
