/*
 * Shows the help center web page inside the shared navigation layout. onCreate looks up the title
 * and back views, then shows a loading dialog, turns on JavaScript in the WebView and loads
 * GET_HELP, and finally binds the back button. The dialog and this activity are handed to
 * HelpWebViewClient, and dismissWaitDialog lets a class outside the activity close that dialog
 * through hideWaitDialog.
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

import unnamed.HelpBackClickListener;
import unnamed.HelpWebViewClient;

public class HelpActivity extends BaseActivity {
    public static final String GET_HELP = "http://m.store.example/hlep?APP=1";
    private WebView webView;
    private TextView titleView;
    private LinearLayout backLayout;

    // 供外部的WebViewClient关闭加载对话框
    public static void dismissWaitDialog(HelpActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_layout);
        // initViews must run before initWebView, because initWebView writes the title into
        // titleView; in the other order titleView would still be null there.
        initViews();
        initWebView();
        bindEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking: each onResume report is paired with the onPause report
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void bindEvents() {
        backLayout.setOnClickListener(new HelpBackClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The dialog is shown before the page starts loading and is passed to the WebView client;
        // nothing in this class closes it directly.
        final LoadingDialog dialog = showWaitDialog();
        webView = (WebView) this.findViewById(R.id.help_center_web_view);
        WebSettings webSettings = webView.getSettings();// 支持对应的数据配置项
        webSettings.setJavaScriptEnabled(true);// 设置是否支持Js脚本文件
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The client gets both this activity and the dialog created above.
        webView.setWebViewClient(new HelpWebViewClient(this, dialog));
        webView.loadUrl(GET_HELP);
        titleView.setText("帮助中心");
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_nav_title);
        backLayout = (LinearLayout) findViewById(R.id.ll_nav_back);
    }

}
