/*
 * Exercises home-area activities, a fragment, dialogs, a pop-up and views by building each one
 * directly with data instead of reaching it through navigation. A bare FragmentActivity made in
 * setUp hosts the fragment, dialogs and views. It also serves as the Context for server calls,
 * whose JSON replies Gson parses into the app's beans. Each test feeds that data in, taps the
 * views and checks what is shown or which callback or screen follows.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.call;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.EvaluateActivity;
import com.valmetro.happyshopping.activity.H5Activity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.bean.GoodsDetailBean;
import com.valmetro.happyshopping.bean.home.MobileIndexBean;
import com.valmetro.happyshopping.bean.home.MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.fragment.H5Fragment;
import com.valmetro.happyshopping.view.CrazyView;
import com.valmetro.happyshopping.view.CrazyViewRec;
import com.valmetro.happyshopping.view.dlg.ActivityDialog;
import com.valmetro.happyshopping.view.dlg.ContentShareDialog;
import com.valmetro.happyshopping.view.popwindow.GoodsDetailPop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Older screens and views of the home area that nothing starts, each started with data. */
@RunWith(RobolectricTestRunner.class)
public class OlderClassesTest {

    /**
     * Host for the fragment, dialogs, pop-up and views; it is rebuilt before each test once the
     * harness has started.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        HomeSteps.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Fetches the home index and returns the products of the first flash-sale session as an array,
     * the form CrazyView.setData takes.
     */
    private ProductEntity[] crazyGoods() {
        MobileIndexBean index = new Gson().fromJson(call(host, "/mobile/index"), MobileIndexBean.class);
        return index.getMsg().getCrazy().getList().get(0).getProduct().toArray(new ProductEntity[0]);
    }

    @After
    public void tearDown() {
        HomeSteps.settle();
    }

    @Test
    public void evaluateScreenListsItsRowsAndGoesBack() {
        // EvaluateActivity fills its own list without a server reply: five rows, the first reading
        // "abc 0".
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        ListView list = a.findViewById(R.bool.listView);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("abc 0", ((TextView) row.findViewById(R.id.tv_evaluate_content)).getText().toString());
        a.findViewById(R.bool.back_icon).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void h5PagesLoadWithTokenAndOpenGoods() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class);
        i.putExtra("activity_url", "/activity/spring");
        H5Activity a = Robolectric.buildActivity(H5Activity.class, i).setup().get();
        WebView web = a.findViewById(R.id.wv_christmas_webview);
        // The loaded URL is the H5 base plus the activity path, with the user token and
        // source=android_APP appended.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConstants.SERVER_H5_PORT + "/activity/spring?token=") && url.endsWith("&source=android_APP"));
        // goToProductDetail starts GoodsDetailsActivity with the given id as goodsID.
        a.goToProductDetail("1002");
        assertEquals("1002", next(a).getStringExtra("goodsID"));

        // The fragment takes the path without a leading slash. commitNow attaches it at once, and
        // its web view is awaited before the URL is read.
        Fragment f = H5Fragment.newInstance("activity/spring");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        WebView fw = await("fragment page", () -> f.getView() == null ? null : f.getView().findViewById(R.id.webView));
        String furl = shadowOf(fw).getLastLoadedUrl();
        assertTrue(furl, furl.contains("activity/spring?token=") && furl.endsWith("&source=android_APP"));
        ((H5Fragment) f).goToProductDetail("1003");
        Intent g = next(host);
        assertEquals(GoodsDetailsActivity.class.getName(), g.getComponent().getClassName());
        assertEquals("1003", g.getStringExtra("goodsID"));
    }

    @Test
    public void goodsDetailPopPicksSkuAndCount() {
        // The pop-up gets the detail bean for goods 1003 and shows 129.00 by default, then 248.00
        // after 两包 is picked.
        GoodsDetailBean bean = new Gson().fromJson(call(host, "/goods/detail?id=1003"), GoodsDetailBean.class);
        GoodsDetailPop pop = new GoodsDetailPop(host, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setData(bean);
        View v = pop.getContentView();
        assertTrue(((TextView) v.findViewById(R.id.tv_goods_info)).getText().toString().startsWith("129.00"));
        assertEquals("尺码:", ((TextView) v.findViewById(R.id.tv_pro_one_name)).getText().toString());
        ((ViewGroup) v.findViewById(R.id.tfl_pro_two)).getChildAt(1).performClick(); // 两包
        assertEquals("两包", ((TextView) v.findViewById(R.id.tv_select_p_two)).getText().toString());
        assertTrue(((TextView) v.findViewById(R.id.tv_goods_info)).getText().toString().startsWith("248.00"));
        // One tap on plus raises the count from 1 to 2, shown as X2.
        v.findViewById(R.id.iv_plus).performClick();
        assertEquals("X2", ((TextView) v.findViewById(R.id.tv_select_good_count)).getText().toString());
        // The pop-up is shown first so that the close tap proves it dismisses it.
        pop.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        v.findViewById(R.id.iv_close).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void dialogsShowAndReportTaps() {
        boolean[] tapped = new boolean[1];
        // The builder takes a picture path and a tap callback. Tapping the icon reports the tap
        // and dismisses; after a second show, the close button dismisses too.
        ActivityDialog d = new ActivityDialog(host).picUrl("/data/upload/activity/popup.jpg").click(x -> tapped[0] = true);
        d.show();
        d.findViewById(R.id.ivIcon).performClick();
        assertTrue(tapped[0]);
        assertFalse(d.isShowing());
        d.show();
        d.findViewById(R.id.btClose).performClick();
        assertFalse(d.isShowing());

        // The array holds the tag the callback receives; -1 is its value before any call.
        int[] tag = {-1};
        ContentShareDialog share = new ContentShareDialog(host);
        share.setCallBack((position, data, t) -> tag[0] = t);
        share.show();
        // tap once it is drawn: ButterKnife re-enables all its clicks by a post that a view never
        // attached to a window drops, which would mute every later @OnClick in this JVM
        until("share dialog drawn", () -> share.findViewById(R.id.llWeibo).isAttachedToWindow());
        share.findViewById(R.id.llWeibo).performClick();
        assertEquals(ContentShareDialog.TAG_WEIBO, tag[0]);
        assertFalse(share.isShowing());
    }

    @Test
    public void crazyViewsShowTheFlashSaleGoods() {
        ProductEntity[] goods = crazyGoods();
        List<ProductEntity> picked = new ArrayList<>();
        // end is one hour ahead in epoch seconds, so the sale is running; end - 7200 below is one
        // hour in the past.
        long end = System.currentTimeMillis() / 1000 + 3600;

        CrazyView banner = new CrazyView(host);
        host.setContentView(banner);
        // This touch arrives before any data, and the test only needs it not to throw.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)); // before its data
        banner.setData(end, 3, goods, (position, data, t) -> picked.add(data), null);
        // The first banner page is built through the pager adapter. The second cell of its grid,
        // built with getView, reports goods[1] to the callback.
        ViewPager pages = ((ConvenientBanner<?>) banner.findViewById(R.id.cb_crazy)).getViewPager();
        View page = (View) pages.getAdapter().instantiateItem(pages, 0);
        AdapterView<?> grid = page.findViewById(R.id.gv_crazy_item);
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals(goods[1].getId(), picked.get(0).getId());
        TextView endText = banner.findViewById(R.id.tv_crazy_end);
        // A timer fills the countdown label, so it is polled.
        until("countdown", () -> endText.getText().length() > 0);

        CrazyViewRec list = new CrazyViewRec(host);
        host.setContentView(list);
        // The list variant takes an extra leading 960 and a List instead of an array; its recycler
        // holds one item per product.
        list.setData(960, end, 3, Arrays.asList(goods), (position, data, t) -> picked.add(data), null);
        RecyclerView rv = list.findViewById(R.id.rv_crazy);
        assertEquals(goods.length, rv.getAdapter().getItemCount());
        // A holder is created and bound to position 2 by hand, so its click adds goods[2] as the
        // second picked entry.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertEquals(goods[2].getId(), picked.get(1).getId());
        TextView recEnd = list.findViewById(R.id.tv_crazy_end);
        until("countdown", () -> recEnd.getText().length() > 0);

        CrazyView ended = new CrazyView(host);
        host.setContentView(ended);
        // An end time already past makes the view hide itself. The test polls for GONE because
        // this happens after setData returns.
        ended.setData(end - 7200, 3, goods, (position, data, t) -> picked.add(data), null);
        until("a sale that has ended hides", () -> ended.getVisibility() == View.GONE);
    }
}
