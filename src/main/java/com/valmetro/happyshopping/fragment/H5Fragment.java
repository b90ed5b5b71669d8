/*
 * Shows a web page in a WebView. The page address is stored in the arguments by newInstance and
 * extended in onViewCreated with a server prefix, the user token and a source marker. The page can
 * call the public methods marked with @JavascriptInterface through an object named "mobile" to
 * open native screens. refresh reloads the finished address.
 */
package com.valmetro.happyshopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.Bind;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.home.HomeToActivity;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.LoggUtils;

/**
 * 说明：展示H5的Fragment，可以帮忙展示H5的带有跳转界面，如商品信息，订单信息，所以需要暴露外界跳转
 */
public class H5Fragment extends BasePagerFragment {

    @Bind(R.id.webView)
    WebView webView;

    //要加载的资源路径
    private String url;

    //回调
    H5CallBack callBack;

    public H5Fragment() {

    }

    /**
     * Returns null for a null or empty url, so callers must check the result before adding the
     * fragment.
     */
    public static Fragment newInstance(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Fragment fragment = new H5Fragment();
        Bundle args = new Bundle();
        args.putString("param_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

        // The settings, the client and the "mobile" interface are all in place before the first
        // load. A page script can then call, for example, mobile.goToProductDetail(gid).
        CommonUtils.settingWebView(webView);

        H5WebViewClient h5WebViewClient = new H5WebViewClient(this);
        webView.setWebViewClient(h5WebViewClient);

        webView.addJavascriptInterface(this, "mobile");
        webView.loadUrl(url);
    }

    @Override
    protected void refresh() {
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The url is rewritten here. If the arguments lack "param_url", url stays null.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("param_url")) {
            url = bundle.getString("param_url");
            LoggUtils.d("处理前的url:" + url);
            String token = UIUtils.getToken();
            StringBuilder sb = new StringBuilder();
            // The prefix is added only when the url lacks it. A url without "?" gets
            // "?token=…&source=android_APP". One that already has a query gets "&token=…" instead,
            // so its existing parameters are kept.
            if (!url.startsWith(AppConstants.SERVER_H5_PORT)) {
                sb.append(AppConstants.SERVER_H5_PORT);
            }
            sb.append(url);

            if (url.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }

            sb.append("token=").append(token).append("&source=").append("android_APP");
            url = sb.toString();
            LoggUtils.d("处理后的url:" + url);
            // The pager has already run loadData with no url (onCreateView comes first), so the
            // finished url is loaded here.
            refresh();
        }
    }

    @JavascriptInterface
    public void goToCategory(String id) {
        Intent intent = new Intent(mActivity, SearchClassifyActivity.class);
        intent.putExtra("params_type", "category");
        intent.putExtra("params_cid", id);
        startActivity(intent);
    }

    /**
     * 跳转订单详情
     */
    @JavascriptInterface
    public void goToOrderDetail(String id) {
        // Unlike the other bridge methods, this hands the order id to OrderDetailTask through post
        // instead of starting an activity here.
        post(new OrderDetailTask(this, id));
    }

    /**
     * 跳转商品详情
     */
    @JavascriptInterface
    public void goToProductDetail(String gid) {
        GoodsDetailsActivity.launch(mActivity, gid, null);
    }

    @JavascriptInterface
    public void goToProductList(String param) {
        Intent intent = new Intent(mActivity, HomeToActivity.class);
        // The page's parameter is passed on as-is under "params_value", with "many" as the listing
        // type.
        intent.putExtra("params_type", "many");
        intent.putExtra("params_value", param);
        startActivity(intent);
    }

    public void setCallBack(H5CallBack callBack) {
        this.callBack = callBack;
    }

    public H5CallBack getCallBack() {
        return callBack;
    }

    @Override
    public void onClick(View v) {
    }
}
