/*
 * Settings screen that shows the app version and the current cache size, and reveals the logout
 * button only when the stored "is_login" flag is true. Every tappable row and button reports to
 * one onClick switch. That switch either picks an activity to start, finishes the page, or opens a
 * confirm dialog for clearing the cache or logging out. The dialog listeners receive this activity
 * and reach its context, cached size string and size label through the static accessors.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.manager.DataCleanManager;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import unnamed.ClearCacheCancelListener;
import unnamed.ClearCacheConfirmListener;
import unnamed.LogoutCancelListener;
import unnamed.LogoutConfirmListener;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton logoutButton;
    private RelativeLayout versionLayout;
    private TextView versionText;
    private TextView cacheSizeText;
    private String cacheSize;
    /**
     * Set when the activity object is constructed, so it is the activity itself and not the
     * application context.
     */
    private Context context = this;

    // 供对话框监听器访问页面状态
    public static Context getContext(SettingActivity activity) {
        // These accessors are static and take the activity as a parameter, which lets classes
        // outside this one read and write its private fields.
        return activity.context;
    }

    /**
     * Stores the new size string on the activity and returns the same value, so a caller can
     * assign and use it in one expression.
     */
    public static String setCacheSize(SettingActivity activity, String cacheSize) {
        activity.cacheSize = cacheSize;
        return cacheSize;
    }

    public static String getCacheSize(SettingActivity activity) {
        return activity.cacheSize;
    }

    /**
     * Null until initViews reaches the findViewById for cache_size_text.
     */
    public static TextView getCacheSizeText(SettingActivity activity) {
        return activity.cacheSizeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
    }

    /**
     * 方法描述：初始化UI
     */
    private void initViews() {
        ((TextView) findViewById(R.id.bar_title_text)).setText("设置");
        ((RelativeLayout) findViewById(R.id.personal_data_layout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.change_password_layout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.about_kxg_layout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.clear_cache_layout)).setOnClickListener(this);
        logoutButton = (ImageButton) findViewById(R.id.logout_button);
        logoutButton.setOnClickListener(this);
        versionText = (TextView) findViewById(R.id.version_text);
        // The version is read through the app-wide context from UIUtils, not through this
        // activity.
        versionText.setText(CommonUtils.getVersion(UIUtils.getContext())); // 显示版本号
        versionLayout = (RelativeLayout) findViewById(R.id.version_layout);
        versionLayout.setOnClickListener(this); // 检测是否需要更新
        ((LinearLayout) findViewById(R.id.back_layout)).setOnClickListener(this);

        //  已经登录，显示退出按钮
        if (PreferenceUtils.getBoolean(context, "is_login")) {
            // The button is only ever made visible here, never hidden, so its logged-out state
            // comes from the layout's default visibility.
            logoutButton.setVisibility(View.VISIBLE);
        }
        // 获取并显示App缓存大小
        cacheSizeText = (TextView) findViewById(R.id.cache_size_text);
        // If reading the cache size throws, the stack trace is printed, cacheSize stays null and
        // the label keeps whatever text the layout gave it.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(context);
            cacheSizeText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so Umeng analytics can measure the time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // Created on every tap but only used when a case below sets intentClass.
        Intent intent = new Intent();
        Class<?> intentClass = null;
        switch (view.getId()) {
            case R.id.personal_data_layout: // 个人资料
                // Only a null token sends the user to login; any stored string, even an empty one,
                // opens the profile page.
                if (PreferenceUtils.getString(context, "token") != null) {
                    intentClass = PersonalDataActivity.class;
                } else {
                    intentClass = LoginActivity.class;
                }
                break;
            case R.id.change_password_layout: // 更改密码
                if (PreferenceUtils.getString(context, "token") != null) {
                    intentClass = ChangePasswordActivity.class;
                } else {
                    intentClass = LoginActivity.class;
                }
                break;
            case R.id.about_kxg_layout: // 关于
                intentClass = AboutKxgActivity.class;
                break;
            case R.id.version_layout: // 检查更新
                intentClass = VersionActivity.class;
                break;
            case R.id.clear_cache_layout: // 清除缓存
                // This case, back and logout leave intentClass null, so no activity is started
                // after the switch.
                clearCache();
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.logout_button:
                showLogoutDialog();
                break;
            default:
                break;
        }
        if (intentClass != null) {
            intent.setClass(this, intentClass);
            startActivity(intent);
        }
    }

    /**
     * 方法描述：弹出清除缓存对话框
     */
    private void clearCache() {
        // AlertDialog is the app's own dialog class, not Android's. builder() is called before the
        // chained setters, and each listener gets both this activity and the dialog instance.
        AlertDialog builder = new AlertDialog(context);
        builder.builder().setTitle("确定要清除缓存?").setNegativeButton("取消", new ClearCacheCancelListener(this, builder)).setPositiveButton("确定", new ClearCacheConfirmListener(this, builder)).show();
    }

    /**
     * 方法描述：弹出退出对话框
     */
    private void showLogoutDialog() {
        // Same pattern as clearCache: cancel and confirm listeners each hold the activity and the
        // dialog they belong to.
        AlertDialog builder = new AlertDialog(context);
        builder.builder().setTitle("确定退出?")
                .setNegativeButton("取消", new LogoutCancelListener(this, builder)).setPositiveButton("确定", new LogoutConfirmListener(this, builder)).show();
    }
}
