/*
 * Static access to the application's context, handler and main thread held by BaseApplication,
 * plus helpers that inflate layouts, read the saved token and show toasts. runInMainThread runs
 * work inline on the main thread and otherwise posts it to BaseApplication's handler. This is why
 * showToastSafe may be called from any thread, including a network callback.
 */
package com.valmetro.happyshopping.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.valmetro.happyshopping.base.BaseApplication;

/**
 * 和UI相关的工具类: 应用上下文, 主线程执行, 填充布局, 吐司
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    public static Handler getHandler() {
        return BaseApplication.getHandler();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 保存的token, 未登录时为null
     */
    public static String getToken() {
        return PreferenceUtils.getString(getContext(), "token");
    }

    public static View inflate(int layoutId) {
        return View.inflate(getContext(), layoutId, null);
    }

    public static boolean isRunInMainThread() {
        return Thread.currentThread() == BaseApplication.getMainThread();
    }

    /**
     * 在主线程执行: 已在主线程则立即执行, 否则发送到主线程
     */
    public static void runInMainThread(Runnable runnable) {
        if (isRunInMainThread()) {
            runnable.run();
        } else {
            // Posted work runs later, so code after this call may run before the runnable does.
            getHandler().post(runnable);
        }
    }

    /**
     * 任何线程都可以调用
     */
    public static void showToastSafe(final String str) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToastSafe(int resId) {
        showToastSafe(getResources().getString(resId));
    }
}
