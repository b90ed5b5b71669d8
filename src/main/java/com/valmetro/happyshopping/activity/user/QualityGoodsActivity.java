/*
 * Shows the quality-guarantee page in a WebView. initData enables JavaScript, loads QUALITY_GOODS,
 * and switches the loading pager to SUCCESS only when the page finishes loading.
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
 * 正品保证
 */

public class QualityGoodsActivity extends BaseActivity {

    private WebView mWebView;

    // 正品保证页面地址
    public final static String QUALITY_GOODS = AppConstants.SERVER_H5_PORT + "/quality?APP=1";

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_quality_goods);
        setTitle(view, "正品保证");
        setBack(view);

        mWebView = (WebView) view.findViewById(R.id.wv_quality_goods_webview);

        return view;
    }

    @Override
    protected void initData() {
        // The page relies on JavaScript, so it is enabled before the URL loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The pager stays in its loading state until the WebView reports the page
                // finished.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });
        mWebView.loadUrl(QUALITY_GOODS);
    }

    @Override
    protected void reloadData() {
        // A retry rebuilds the client and loads the page again from QUALITY_GOODS.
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
