/*
 * Helpers for inflating a layout without a parent, and for starting an activity with optional
 * extras while optionally finishing the caller.
 */
package com.valmetro.happyshopping.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 启动界面与填充布局
 */
public class AppUtils {

    public static View inflate(Context context, int layoutId) {
        return View.inflate(context, layoutId, null);
    }

    /**
     * @param extras 可以为null
     * @param finish 启动后是否关闭当前界面
     */
    public static void startActivity(Activity activity, Class<?> clazz, Bundle extras, boolean finish) {
        Intent intent = new Intent(activity, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finish) {
            // finish runs after startActivity, so the new screen is already requested before the
            // caller closes.
            activity.finish();
        }
    }
}
