/*
 * Runs asynchronous HTTP requests through one shared, lazily configured xUtils HttpUtils owned by
 * a process-wide singleton. Callers get the instance with getInstance, then call either
 * httpAsynTask overload; the shorter one takes its method from AppConstants. Each request first
 * checks connectivity using the stored application context, and only then builds or reuses the
 * HttpUtils and hands it the callback. When offline, the preset exception is reported to the
 * callback instead of sending anything.
 */
package com.valmetro.happyshopping.utils;

import android.content.Context;

import com.valmetro.happyshopping.config.AppConstants;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 
 * 功能:用于统一访问服务的方法，主要功能是执行异步请求。
 *      流程：
 *          1.所有的请求全部通过此工具类执行，通过NetUtil.isNetworkAvailable()
 *          判断网络的连接情况
 *          2.如果网络可用，通过HttpUtils向服务器发送请求
 *          HttpUtils.send(method,
 *          url,
 *          RequestParams,
 *          RequestCallBack<T> callBack）
 *          其中RequestCallBack<T>中的T为请求结果的泛型形参
 *          3.如果网络不可用，回调callBack的onFailure方法，通知页面网络不可用
 */
public class HttpTask{
    private HttpUtils httpUtils;
    /**
     * One exception object is made per instance and handed to every offline failure, so all
     * callers get the same message text.
     */
    private HttpException failureException=new HttpException("网络连接失败,请检查您的网络");
    private  Context context=null;
    /**
     * volatile lets threads that read the field outside the synchronized block in getInstance see
     * a fully constructed instance.
     */
    private static volatile HttpTask instance=null;
    private HttpTask(Context context)
    {
        // Keeping the application context rather than the one passed in stops the singleton from
        // holding an activity; a null argument leaves context null, and that null is what reaches
        // NetUtil later.
        this.context=context!=null?context.getApplicationContext():null;
    }
    //双重检查加锁的单例
    public static HttpTask getInstance(Context context)
    {
        // Only the first caller's application context is kept; later calls return that same
        // instance and ignore their context argument.
        if(instance==null)
        {
            synchronized (HttpTask.class) {
                if(instance==null)
                    instance=new HttpTask(context);
            }
        }
        return instance;
    }
    //延迟创建并配置HttpUtils
    public HttpUtils getConfigedHttpUtils()
    {
        
        // The check is repeated inside the lock so that two threads arriving together build and
        // configure only one HttpUtils.
        if(httpUtils==null)
        {
            synchronized(HttpUtils.class)
            {
                if(httpUtils==null)
                {
                httpUtils=new HttpUtils();
                // Connect and socket timeouts are 10000 ms, or 10 s. Cached responses expire after
                // 500 ms, at most 15 requests run at once, and a failed request is retried up to 3
                // times.
                httpUtils.configTimeout(10000);
                httpUtils.configSoTimeout(10000);
                httpUtils.configCurrentHttpCacheExpiry(500);
                httpUtils.configResponseTextCharset("UTF-8");
                httpUtils.configRequestThreadPoolSize(15);
                httpUtils.configRequestRetryCount(3);
                }
            }
        }
        return httpUtils;
    }
    //通过异步线程，执行请求。params封装项目要传过去的参数
    public <T> void  httpAsynTask(HttpRequest.HttpMethod method,String url,RequestParams params,RequestCallBack<T> callBack )
    {
        // Connectivity is checked on every request, so when offline onFailure runs at once on the
        // calling thread rather than through the HttpUtils thread pool.
        if(NetUtil.isNetworkAvailable(context))
        {
            getConfigedHttpUtils().send(method, url,params,callBack);
        }
        else
        {
            // A null callback is allowed here, and an offline request with no callback simply does
            // nothing.
            if(callBack!=null)
                callBack.onFailure(failureException, failureException.getMessage());
        }
    }
    //使用默认的请求方法
    public <T> void  httpAsynTask(String url,RequestParams params,RequestCallBack<T> callBack )
    {
        httpAsynTask(AppConstants.HTTP_REQUEST_METHOD, url, params, callBack);
    }

}
