/*
 * Static helpers shared by many screens. The only shared state is lastClickTime, which
 * isFastDoubleClick reads and updates for every caller. The two text builders return
 * SpannableStringBuilder values that can be set directly on a TextView.
 */
package com.valmetro.happyshopping.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * Time of the last click accepted by isFastDoubleClick; it starts at 0, so the first call is
     * accepted.
     */
    private static long lastClickTime;

    /**
     * 价格中间划线
     */
    public static void setMiddleLine(TextView textView) {
        // OR-ing in the flag keeps the other paint flags; cancelMiddleLine clears only this bit.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void cancelMiddleLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 下拉刷新使用MaterialHeader
     */
    public static void setMaterialHeader(PtrFrameLayout frame) {
        Context context = frame.getContext();
        MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, own height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DisplayUtils.dip2px(context, 15), 0, DisplayUtils.dip2px(context, 10));
        // The header must be linked to the frame and registered as a UI handler to receive pull
        // progress and animate.
        header.setPtrFrameLayout(frame);
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
    }

    /**
     * 11位手机号码
     */
    public static boolean isPhoneNumber(String phone) {
        // Exactly eleven digits starting with 1: "13800000000" passes, while "1380000000" and
        // "+8613800000000" fail; null gives false.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 500毫秒内的第二次点击视为重复点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 1000 and 1300 ms; the second returns true and leaves lastClickTime at
        // 1000, so a third click at 1600 returns false.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 开启JavaScript, 供页面调用"mobile"接口
     */
    public static void settingWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }

    public static boolean isLoggedIn(Context context) {
        return PreferenceUtils.getBoolean(context, "is_login");
    }

    public static void dismissDlg(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void setDlgNull(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 版本名称
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LoggUtils.e("CommonUtils", e);
            return null;
        }
    }

    /**
     * 下拉/上拉提示文字
     */
    public static void initIndicator(PullToRefreshGridView gridView) {
        ILoadingLayout startLabels = gridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        ILoadingLayout endLabels = gridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载...");
    }

    /**
     * 文字中的关键字高亮
     *
     * @param keyPath "text/关键字"
     * @param size    关键字字号(px)
     * @param color   关键字颜色
     */
    public static CharSequence buildHighlightText(String keyPath, int size, String color, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // The key is the text after the first '/'; with no '/', indexOf gives -1 and the whole
        // keyPath becomes the key. Example: "text/特价" gives "特价".
        String key = keyPath.substring(keyPath.indexOf('/') + 1);
        // An empty key would match at the same index forever, so it is skipped.
        if (key.length() > 0) {
            int start = builder.toString().indexOf(key);
            while (start >= 0) {
                int end = start + key.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes at the end of the previous match, so matches never overlap
                // and each occurrence gets its own color and size spans.
                start = builder.toString().indexOf(key, end);
            }
        }
        return builder;
    }

    /**
     * 文字前加标签图片
     *
     * @param resPath 图片资源 "类型/名称", 如"mipmap/ic_crazy_zhijiang"
     * @param size    图片高度(px)
     * @param color   文字颜色
     */
    public static CharSequence buildTagText(String resPath, int size, String color, String text) {
        Context context = UIUtils.getContext();
        // A single space carries the image span, and the text is appended after a second space.
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        String[] res = resPath.split("/");
        // resPath needs a '/' or res[1] throws; the type and name are looked up in this package,
        // and 0 means not found, so no image is added.
        int resId = context.getResources().getIdentifier(res[1], res[0], context.getPackageName());
        if (resId != 0) {
            Drawable drawable = context.getResources().getDrawable(resId);
            // Width is scaled to keep the aspect ratio at the given height, and Math.max avoids
            // division by zero. Example: a 60x30 drawable at size 45 gets bounds 90x45.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * size / Math.max(1, drawable.getIntrinsicHeight()), size);
            builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = builder.length();
        builder.append(" ").append(text == null ? "" : text);
        // The color covers the separating space and the text, not the image.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
