/*
 * Lazily builds one Volley RequestQueue, backed by a disk cache in a "volley" folder under the app
 * cache directory and an HttpURLConnection stack. It starts that queue and returns the same
 * instance on every later call.
 */
package com.valmetro.happyshopping.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * 全局唯一的Volley请求队列
 */
public class SingleRequestQueue {

    private static RequestQueue mQueue;

    /**
     * Synchronized so that two concurrent first calls cannot each build and start a queue.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (mQueue == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            mQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            mQueue.start();
        }
        return mQueue;
    }
}
