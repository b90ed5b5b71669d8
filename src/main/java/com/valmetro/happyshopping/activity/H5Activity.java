/*
 * Hosts a web page in a WebView and lets the page's script open native screens through a bridge
 * object named "mobile". The address is built from intent extras plus the user's token and a
 * source tag. initView picks the address and shows each page title in the title bar. initData,
 * which reloadData reruns, sets up the WebView, keeps every navigation inside it and loads the
 * address. The page address recorded in onPageStarted is shared with the bridge's getToken, which
 * returns the token only while the current page is on the same host as that first address.
 */
package com.valmetro.happyshopping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.home.HomeToActivity;
import com.valmetro.happyshopping.activity.user.BrowsingHistoryActivity;
import com.valmetro.happyshopping.activity.user.FavoriteActivity;
import com.valmetro.happyshopping.activity.user.OrderDetailActivity;
import com.valmetro.happyshopping.activity.user.PersonalDataActivity;
import com.valmetro.happyshopping.activity.user.RedpacketActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public class H5Activity extends BaseActivity {

    private WebView mWebView;

    private String mActivity_url;
    private String mActivity_new_url;
    /**
     * Built once in initView and loaded by initData; its host is the reference that getToken
     * compares the current page against.
     */
    private String finalUrl;
    /**
     * Latest page address. It is volatile because bridge methods run on a WebView thread, while
     * the UI thread writes this field.
     */
    private volatile String mPageUrl;

    @Override
    protected View initView() {
        View rootview = UIUtils.inflate(R.layout.activity_christmas);
        setBack(rootview);

        mActivity_url = getIntent().getStringExtra("activity_url");
        mActivity_new_url = getIntent().getStringExtra("activity_new_url");//H5地址

        String params = getIntent().getExtras().getString("params_value");

        String token = UIUtils.getToken();
        // The first matching branch wins. Example with token T: "promo.html?id=9" gives
        // "promo.html?id=9&token=T&source=android_APP", while "promo.html" has no ".com", so it is
        // appended to AppConstants.SERVER_H5_PORT followed by "?token=T&source=android_APP".
        if (mActivity_url != null && mActivity_url.contains("?")) {
            finalUrl = mActivity_url + "&token=" + token + "&source=android_APP";
        } else if (mActivity_url != null && !mActivity_url.contains(".com")) {
            finalUrl = AppConstants.SERVER_H5_PORT + mActivity_url + "?token=" + token + "&source=android_APP";
        } else if (mActivity_new_url != null) {
            finalUrl = mActivity_new_url + "?token=" + token + "&source=android_APP";
        } else if (params != null) {
            finalUrl = AppConstants.SERVER_H5_PORT + params + "?token=" + token + "&source=android_APP";
        } else {
            finalUrl = mActivity_url + "?token=" + token + "&source=android_APP";
        }

        mWebView = (WebView) rootview.findViewById(R.id.wv_christmas_webview);

        //标题栏显示网页标题
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LoggUtils.d("ANDROID_LAB", "TITLE=" + title);
                // Each title received replaces the title bar text, so later navigation inside the
                // WebView updates it too.
                setTitle(rootview, title);
            }
        };
        mWebView.setWebChromeClient(chromeClient);
        return rootview;
    }

    @Override
    protected void initData() {
        CommonUtils.settingWebView(mWebView);

        WebViewClient webViewClient = new WebViewClient() {
            // 复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器， 而是在本WebView中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded into this same WebView; returning true tells the WebView
                // that the navigation was handled here.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the address as loading starts, so getToken judges the page now loading
                // rather than the previous one.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page, so the loading pager is set to success on later
                // navigations as well.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        };
        mWebView.setWebViewClient(webViewClient);

        String token = UIUtils.getToken();
        // The token is masked with "***" before logging. The empty check matters because
        // String.replace with an empty target would insert "***" between every character.
        LoggUtils.d("url", token == null || token.isEmpty() ? finalUrl : finalUrl.replace(token, "***"));
        //加载网页时直接将地址和token传递过去
        mPageUrl = finalUrl;
        mWebView.loadUrl(finalUrl);

        //注入js方法给H5调用
        mWebView.addJavascriptInterface(this, "mobile");

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void reloadData() {
        // Reruns the whole setup: it replaces the WebView client, reloads finalUrl and registers
        // the bridge again.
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

    @JavascriptInterface
    public void goToHome() {
        //返回首页
        startActivity(new Intent(this, MainActivity.class));
    }

    @JavascriptInterface
    public void goToCategory(String cid) {
        //分类列表
        Intent intent = new Intent(this, SearchClassifyActivity.class);
        intent.putExtra("params_type", "category");
        intent.putExtra("params_cid", cid);
        startActivity(intent);
    }

    @JavascriptInterface
    public void goToProductDetail(String goodsID) {
        //商品详情
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        intent.putExtra("goodsID", goodsID);
        startActivity(intent);
    }

    @JavascriptInterface
    public void goToProductList(String ids) {
        //商品列表
        Intent intent = new Intent(this, HomeToActivity.class);
        intent.putExtra("params_type", "many");
        intent.putExtra("params_value", ids);
        startActivity(intent);
    }

    @JavascriptInterface
    public void goToShoppingCart() {
        //购物车
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity.initData reads index 2 and selects the cart tab and page.
        intent.putExtra("currentItem", 2);
        startActivity(intent);
    }

    @JavascriptInterface
    public void goToOrderDetail(String orderID) {
        //订单详情
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderID", orderID);
        startActivity(intent);
    }

    @JavascriptInterface
    public void myBonusList() {
        //我的优惠券
        startActivity(new Intent(this, RedpacketActivity.class));
    }

    @JavascriptInterface
    public void myCollect() {
        //我的收藏
        startActivity(new Intent(this, FavoriteActivity.class));
    }

    @JavascriptInterface
    public void browsingHistory() {
        //浏览记录
        startActivity(new Intent(this, BrowsingHistoryActivity.class));
    }

    @JavascriptInterface
    public void changeInfor() {
        //修改个人资料
        startActivity(new Intent(this, PersonalDataActivity.class));
    }

    @JavascriptInterface
    public String getToken() {
        // The volatile field is read once, so the null check and the parse use the same value.
        // Example: if finalUrl is on shop.example.com and the page has moved to other.net, the
        // method returns null; the host comparison ignores case.
        String pageUrl = mPageUrl;
        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(finalUrl).getHost())) {
            return null;
        }
        return UIUtils.getToken();
    }
}
