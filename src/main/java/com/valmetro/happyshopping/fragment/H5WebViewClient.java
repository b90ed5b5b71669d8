package com.valmetro.happyshopping.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps H5Fragment's links inside its WebView and shows the page once it has loaded.
 */
public class H5WebViewClient extends WebViewClient {

    private final H5Fragment fragment;

    public H5WebViewClient(H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.showContent();
    }
}
