/*
 * Keeps the application context, a main-thread Handler and the main thread in static fields that
 * are set in onCreate, so the static getters return null before onCreate runs. onCreate also sets
 * up the image loader and the crash handler. It also resets the flag that lets the home activity
 * popup show once per start.
 */
package com.valmetro.happyshopping.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口: 保存应用上下文和主线程Handler, 初始化图片加载和崩溃处理
 */
public class BaseApplication extends Application {

    /**
     * 打开的BaseActivity
     */
    public static List<Activity> mActivities = new LinkedList<Activity>();

    private static Context mContext;
    private static Handler mMainThreadHandler;
    private static Thread mMainThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // UIUtils.inflate填充布局用的是应用上下文, 让它也使用清单中的主题(AppCompat)
        setTheme(getApplicationInfo().theme);
        mContext = getApplicationContext();
        // The Handler is built on the main looper, so runnables posted through getHandler run on
        // the UI thread whichever thread posts them.
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        mMainThread = Looper.getMainLooper().getThread();

        // 只有第一次初始化有效
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));

        CrashHandler.getInstance().init(mContext);

        // 每次启动, 首页活动弹窗显示一次
        PreferenceUtils.setBoolean(mContext, AppConstants.KEY_IS_ACTIVITY, true);
    }

    public static Context getApplication() {
        return mContext;
    }

    public static Handler getHandler() {
        return mMainThreadHandler;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }
}
