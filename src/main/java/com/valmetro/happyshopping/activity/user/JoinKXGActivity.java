/*
 * Shows the join page in a WebView. initData enables JavaScript, sets a client whose
 * onPageFinished marks the loading pager successful, and loads JOIN_KXG. reloadData repeats that
 * whole setup.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 加盟页面
 *
 */
public class JoinKXGActivity extends BaseActivity {

    /**
     * The server H5 address from AppConstants, followed by the join path and the query APP=1.
     */
    public static final String JOIN_KXG = AppConstants.SERVER_H5_PORT + "/joinus?APP=1";
    private WebView mWebView;

    @Override
    protected View initView() {

        // Shares the quality-goods layout, of which only the WebView is used here.
        View view = UIUtils.inflate(R.layout.activity_quality_goods);
        setTitle(view, "加盟乐享商城");
        setBack(view);

        mWebView = (WebView) view.findViewById(R.id.wv_quality_goods_webview);

        return view;
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Until this callback fires, the loading pager stays in its loading state.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });
        mWebView.loadUrl(JOIN_KXG);
    }

    @Override
    protected void reloadData() {
        // A retry repeats the settings and the page load.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
