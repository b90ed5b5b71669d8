/*
 * Shows a server-hosted about page in a WebView, under a titled screen with a back button.
 * JavaScript is enabled before loading. The loading pager is marked successful only once the
 * WebView reports that the page has finished.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public class AboutKxgActivity extends BaseActivity {
	
	private WebView mWebView;

	/**
	 * Built from the server H5 base constant plus a fixed path and query string.
	 */
	public static final String ABOUT_KXG =AppConstants.SERVER_H5_PORT + "/aboutus?APP=1";
	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.activity_quality_goods);
		setTitle(view, "关于开心购");
		setBack(view);
		mWebView = (WebView) view.findViewById(R.id.wv_quality_goods_webview);
		return view;
	}

	@Override
	protected void initData() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Success is reported only here, after the page load completes, rather than when
				// loadUrl is called.
				mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
			};
		});
		mWebView.loadUrl(ABOUT_KXG);
	}

	@Override
	protected void reloadData() {
		// Re-runs the whole setup, which applies the settings and client again and reloads the
		// page.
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
