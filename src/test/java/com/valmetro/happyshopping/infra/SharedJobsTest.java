/*
 * Checks parts shared by many screens against the server reached through ShopHarness. These are
 * the LoadingDialog shown while logging in, the title bar's back button, H5Activity's URL
 * building, title, page state and JavaScript bridge, and TestActivity's ContentLayout states. The
 * tests also cover how KxgApi and UserCenterManager report error replies and expired sessions, and
 * the settings screen's cache size and clearing. Tests log in or make new phone numbers through
 * ShopHarness and read results from preferences, toasts, dialogs and the intents each screen
 * starts. InfraSteps.start and settle wrap every test.
 */
package com.valmetro.happyshopping.infra;

import static com.valmetro.happyshopping.infra.InfraSteps.ctx;
import static com.valmetro.happyshopping.infra.InfraSteps.next;
import static com.valmetro.happyshopping.infra.InfraSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.H5Activity;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.TestActivity;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.activity.home.HomeToActivity;
import com.valmetro.happyshopping.activity.user.BrowsingHistoryActivity;
import com.valmetro.happyshopping.activity.user.FavoriteActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.activity.user.OrderDetailActivity;
import com.valmetro.happyshopping.activity.user.PersonalDataActivity;
import com.valmetro.happyshopping.activity.user.RedpacketActivity;
import com.valmetro.happyshopping.activity.user.SettingActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.base.ui.ContentLayout;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.interfac.UiHttpRequestCallBack;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Shared screens and parts: wait dialog, title bar, H5 bridge, TestActivity, server replies, cache. */
@RunWith(RobolectricTestRunner.class)
public class SharedJobsTest {

    @Before
    public void setUp() {
        InfraSteps.start();
    }

    @After
    public void tearDown() {
        InfraSteps.settle();
    }

    @Test
    public void waitDialogCoversTheRequestAndTheTitleBarGoesBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's title bar shows its own title in the middle.
        assertEquals("登录", text(login, R.id.title_middle_title));
        ((TextView) login.findViewById(R.id.login_account)).setText(ShopHarness.newPhone());
        ((TextView) login.findViewById(R.id.login_psw)).setText("wrong1");
        // Waits 600 ms of real time so the tap is not dropped as a double click, which happens to
        // taps within 500 ms.
        InfraSteps.realPause();
        login.findViewById(R.id.btn_login).performClick();
        // Right after the tap, the latest dialog must be a showing LoadingDialog with a dim amount
        // of 0, so the screen behind it is not darkened.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof LoadingDialog && wait.isShowing());
        assertEquals(0f, wait.getWindow().getAttributes().dimAmount, 0f);
        // The dialog must close once the reply to the wrong password arrives.
        ShopHarness.waitFor("wait dialog closed after the reply", () -> !wait.isShowing());

        // The title bar's back button is visible and finishes the screen.
        View back = login.findViewById(R.id.ll_default_title_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void h5PageShowsItsTitleAndTheBridgeOpensEachScreen() {
        // Logging in stores the token that every H5 URL below must carry.
        ShopHarness.logIn(ctx());
        String token = PreferenceUtils.getString(ctx(), "token");
        // Given a path, the page URL is SERVER_H5_PORT plus the path, followed by the token and
        // source query.
        Intent byPath = new Intent(ctx(), H5Activity.class).putExtra("params_value", "/activity/spring");
        H5Activity p = Robolectric.buildActivity(H5Activity.class, byPath).setup().get();
        WebView pw = p.findViewById(R.id.wv_christmas_webview);
        assertEquals(AppConstants.SERVER_H5_PORT + "/activity/spring?token=" + token + "&source=android_APP",
                shadowOf(pw).getLastLoadedUrl());

        String page = AppConstants.SERVER_H5_PORT + "/activity/new";
        // Given a full URL, the same token and source query is appended to it.
        Intent byUrl = new Intent(ctx(), H5Activity.class).putExtra("activity_new_url", page);
        H5Activity a = Robolectric.buildActivity(H5Activity.class, byUrl).setup().get();
        WebView web = a.findViewById(R.id.wv_christmas_webview);
        String url = page + "?token=" + token + "&source=android_APP";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The activity registers itself as the "mobile" JavaScript interface, so the bridge calls
        // below are made directly on it.
        assertSame(a, shadowOf(web).getJavascriptInterface("mobile"));
        // A page title reported by the WebChromeClient becomes the title bar text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新品");
        assertEquals("新品", text(a, R.id.title_middle_title));
        // When the page finishes loading, the pager, read through reflection, moves to the success
        // state.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        LoadingPager pager = ReflectionHelpers.getField(a, "mPager");
        assertEquals(LoadingPager.STATE_SUCCESS, pager.getCurrentState());

        a.goToHome();
        next(a, MainActivity.class);
        a.goToShoppingCart();
        // The shopping-cart bridge opens the main screen with currentItem 2.
        assertEquals(2, next(a, MainActivity.class).getIntExtra("currentItem", -1));
        a.goToCategory("7");
        Intent c = next(a, SearchClassifyActivity.class);
        // A category opens with type "category" and the given id.
        assertEquals("category", c.getStringExtra("params_type"));
        assertEquals("7", c.getStringExtra("params_cid"));
        a.goToProductList("1001,1002");
        Intent l = next(a, HomeToActivity.class);
        // A list of goods ids opens with type "many", and the ids are passed unchanged.
        assertEquals("many", l.getStringExtra("params_type"));
        assertEquals("1001,1002", l.getStringExtra("params_value"));
        a.goToOrderDetail("42");
        assertEquals("42", next(a, OrderDetailActivity.class).getStringExtra("orderID"));
        a.myBonusList();
        next(a, RedpacketActivity.class);
        a.myCollect();
        next(a, FavoriteActivity.class);
        a.browsingHistory();
        next(a, BrowsingHistoryActivity.class);
        a.changeInfor();
        next(a, PersonalDataActivity.class);
        // While the page is on the server's own site, the bridge hands out the stored token.
        assertEquals(token, a.getToken());
        // a link followed to another site gets no token from the bridge
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/", null);
        assertNull(a.getToken());
    }

    @Test
    public void testActivityShowsItsContentLayout() {
        TestActivity t = Robolectric.buildActivity(TestActivity.class).setup().get();
        ContentLayout content = t.findViewById(R.id.content);
        // The ContentLayout starts with loading shown and content hidden.
        assertEquals(View.VISIBLE, content.getLoadingView().getVisibility());
        assertEquals(View.GONE, content.getContentView().getVisibility());
        // State 1 shows the content view with its text and hides loading.
        content.setDisplayState(1);
        assertTrue(content.getContentView().isShown());
        assertEquals("内容", ((TextView) content.getContentView()).getText().toString());
        assertEquals(View.GONE, content.getLoadingView().getVisibility());
        content.setDisplayState(4);
        // One-slot array so the lambda can record that the retry ran.
        boolean[] retried = new boolean[1];
        content.reloadData(v -> retried[0] = true);
        // After setDisplayState(4), the retry button runs the listener given to reloadData and
        // brings back the loading view with the error view hidden.
        content.getErrorView().findViewById(R.id.retry_btn).performClick();
        assertTrue(retried[0]);
        assertEquals(View.VISIBLE, content.getLoadingView().getVisibility());
        assertEquals(View.GONE, content.getErrorView().getVisibility());
    }

    @Test
    public void errorRepliesToastAndFailTheCallerAndATimeoutLogsOut() {
        VolleyError[] volley = new VolleyError[1];
        // Toast counts are compared against this starting value, so toasts from earlier work don't
        // matter.
        int toasts = ShadowToast.shownToastCount();
        // A wrong password through KxgApi must reach the error callback as a ParseError, show
        // exactly one toast with the server message and never reach the success callback.
        KxgApi.getInstance(ctx()).userLogin(ShopHarness.newPhone(), "wrong1", "android_APP", null, BaseJsonBean.class,
                e -> volley[0] = e, r -> fail("ok reply"));
        ShopHarness.waitFor("volley failure", () -> volley[0] != null);
        assertTrue(volley[0] instanceof ParseError);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        String[] failure = new String[1];
        UiHttpRequestCallBack ui = new UiHttpRequestCallBack() {
            @Override
            public void onRequestSuccess(Object result) {
                failure[0] = "ok reply";
            }

            @Override
            public void onRequestFailure(String error) {
                failure[0] = error;
            }
        };
        // The same wrong login through UserCenterManager must pass the message to onRequestFailure
        // and show one more toast.
        UserCenterManager.getInstance(ctx()).login(ShopHarness.newPhone(), "wrong1", ui);
        ShopHarness.waitFor("xUtils failure", () -> failure[0] != null);
        assertEquals("用户名或密码错误", failure[0]);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        String phone = ShopHarness.logIn(ctx());
        // Expiring the sessions of the logged-in phone makes the server reject its token.
        ShopHarness.server().expireSessions(phone);
        failure[0] = null;
        // A call with the expired token must fail with the login-timeout text, toast it and clear
        // the local login state, so is_login is false and no token is stored.
        UserCenterManager.getInstance(ctx()).getUserInfomation(PreferenceUtils.getString(ctx(), "token"), ui);
        ShopHarness.waitFor("xUtils timeout", () -> failure[0] != null);
        assertTrue(failure[0], failure[0].contains("登录已超时"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录已超时"));
        assertFalse(PreferenceUtils.getBoolean(ctx(), "is_login"));
        assertNull(PreferenceUtils.getString(ctx(), "token"));

        // The same check through KxgApi: log in again, expire the session, and the error callback
        // runs while the login state is cleared.
        ShopHarness.server().expireSessions(ShopHarness.logIn(ctx()));
        boolean[] failed = new boolean[1];
        KxgApi.getInstance(ctx()).getDefaultAddress(e -> failed[0] = true, r -> fail("ok reply"));
        ShopHarness.waitFor("volley timeout", () -> failed[0]);
        assertFalse(PreferenceUtils.getBoolean(ctx(), "is_login"));
        assertNull(PreferenceUtils.getString(ctx(), "token"));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        // Marks external storage as mounted so the external cache directory is counted too.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File inner = new File(ctx().getCacheDir(), "img/a.bin");
        inner.getParentFile().mkdirs();
        // 1024 bytes sit in a nested folder of the internal cache and 2048 bytes in the external
        // cache. Together they make 3072 bytes, shown as 3.00KB, so the size covers both
        // directories and their subfolders.
        Files.write(inner.toPath(), new byte[1024]);
        File outer = new File(ctx().getExternalCacheDir(), "b.bin");
        Files.write(outer.toPath(), new byte[2048]);

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("3.00KB", text(s, R.id.tv_cache));
        s.findViewById(R.id.rl_clear_cache).performClick();
        // Confirms clearing with the positive button of the dialog the tap opened, then runs
        // queued main-thread work.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        InfraSteps.idle();
        // The toast reports the amount freed, the label drops to "0K" and both files are gone.
        assertEquals("共清除了3.00KB缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(s, R.id.tv_cache));
        assertFalse(inner.exists());
        assertFalse(outer.exists());
    }
}
