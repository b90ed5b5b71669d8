/*
 * Shows a fixed web page inside a WebView with JavaScript enabled, plus a back button, a title and
 * analytics session tracking. onCreate inflates the shared webview layout and then runs three
 * steps whose order matters: initViews finds the back icon and title, initWebView then sets the
 * title text, and initListeners attaches the back handler to the icon found earlier.
 */
package com.valmetro.happyshopping.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import unnamed.AboutWebViewClient;
import unnamed.BackClickListener;

public class AboutKxgActivity extends BaseActivity{
    public static final String ABOUT_KXG = "http://m.shop.example/aboutus?APP=1";

    private WebView webView;

    private LinearLayout backIcon;

    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
        initWebView();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics library can measure how long this
        // screen stays in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initListeners() {
        backIcon.setOnClickListener(new BackClickListener(this));
    }

    private void initWebView() {
        // The wait dialog is shown before the page request starts and is handed, together with
        // this activity, to AboutWebViewClient.
        final LoadingDialog waitDialog = showWaitDialog();
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new AboutWebViewClient(this, waitDialog));
        // Loading starts only after the client is set, so that client receives the page events for
        // this request.
        webView.loadUrl(ABOUT_KXG);

        tv_title.setText(R.string.about_us);
    }

    private void initViews() {
        backIcon = (LinearLayout) findViewById(R.id.back_icon);
        tv_title = (TextView) findViewById(R.id.title);
    }
}
