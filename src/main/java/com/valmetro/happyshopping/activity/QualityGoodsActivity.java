/*
 * Shows one web page in a WebView under a titled bar, with a loading dialog while it loads.
 * onCreate must call initViews before initWebView, because initWebView writes the title into
 * titleText, which initViews looks up. The dialog is created before loading and handed to
 * QualityWebViewClient together with the activity. dismissWaitDialog lets code outside the class
 * hide a dialog through hideWaitDialog. The back layout's click goes to QualityBackClickListener.
 */
package com.valmetro.happyshopping.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import unnamed.QualityBackClickListener;
import unnamed.QualityWebViewClient;

/**
 * 正品保证
 */
public class QualityGoodsActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView titleText;
    private WebView webView;
    public static final String QUALITY_GOODS = "http://m.test.shop.example/quality?APP=1";

    public static void dismissWaitDialog(QualityGoodsActivity activity, LoadingDialog loadingDialog) {
        activity.hideWaitDialog(loadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        initViews();
        initWebView();
        initListeners();
    }

    /**
     * 界面可见性
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 界面不可见性
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initListeners() {
        backLayout.setOnClickListener(new QualityBackClickListener(this));
    }

    private void initWebView() {
        // The dialog is shown before the page starts loading and is passed to the web view client,
        // not kept in a field here.
        final LoadingDialog loadingDialog = showWaitDialog();

        webView = (WebView) findViewById(R.id.quality_webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the loaded page's scripts to run.
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new QualityWebViewClient(this, loadingDialog));

        webView.loadUrl(QUALITY_GOODS);

        titleText.setText("正品保证");
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_bar_text);
        backLayout = (LinearLayout) findViewById(R.id.back_icon);
    }
}
