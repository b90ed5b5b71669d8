/*
 * Shows the join-the-mall web page in a WebView, using the same layout and steps as the help
 * screen. onCreate looks up the title and back views, shows a loading dialog, turns on JavaScript,
 * loads JOIN_KXG, then binds the back button. The dialog goes to JoinKXGWebViewClient, and
 * dismissWaitDialog lets an outside class close it through hideWaitDialog.
 */
package com.valmetro.happyshopping.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import unnamed.JoinKXGBackClickListener;
import unnamed.JoinKXGWebViewClient;

public class JoinKXGActivity extends BaseActivity {
    public static final String JOIN_KXG = "http://m.store.example/joinus?APP=1";
    private WebView webView;
    private TextView titleView;
    private LinearLayout backLayout;

    // 供外部的WebViewClient关闭加载对话框
    public static void dismissWaitDialog(JoinKXGActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The help-center layout is reused here, so the WebView is found under
        // help_center_web_view.
        setContentView(R.layout.activity_help_center_layout);
        initViews();
        // initViews has to come first, because initWebView sets the title text on titleView.
        initWebView();
        bindEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause report below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void bindEvents() {
        backLayout.setOnClickListener(new JoinKXGBackClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The dialog is shown before loading begins and handed to the client; this class never
        // closes it directly.
        final LoadingDialog dialog = showWaitDialog();
        webView = (WebView) this.findViewById(R.id.help_center_web_view);
        WebSettings webSettings = webView.getSettings();// 支持对应的数据配置项
        webSettings.setJavaScriptEnabled(true);// 设置是否支持Js脚本文件
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new JoinKXGWebViewClient(this, dialog));
        webView.loadUrl(JOIN_KXG);
        titleView.setText("加盟商城");
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_nav_title);
        backLayout = (LinearLayout) findViewById(R.id.ll_nav_back);
    }

}
