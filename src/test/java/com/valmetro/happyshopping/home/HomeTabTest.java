/*
 * Checks the home tab of MainActivity: the category tab bar, the recommend list with its header
 * blocks, paging and refresh, the start pop-up and the scan screen. Every test builds MainActivity
 * fresh and waits on server data through await and until, because the tab bar, list and pop-up are
 * filled from replies. Taps go to views or AdapterView positions directly, and the resulting
 * screen is read from the next started intent by its class and extras.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.count;
import static com.valmetro.happyshopping.home.HomeSteps.inner;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.scrollToEnd;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.H5Activity;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.home.HomeToActivity;
import com.valmetro.happyshopping.bean.home.MobileRecommendBean;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home tab (MainActivity tab 0): category tabs, the 推荐 page, its targets, the pop-up and scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        // Readies the server and Volley queue before every test so no earlier request blocks this
        // one.
        HomeSteps.start();
    }

    private static MainActivity startMain() {
        // setup() runs create through resume, so the home tab's first requests are already sent
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits for the list view, then for more than one item. Row 0 is the header holding the
     * blocks, so a count of 1 means no goods have arrived yet.
     */
    private static ListView recommendList(MainActivity a) {
        ListView lv = await("recommend list", () -> a.findViewById(R.id.lv_recommend_recom_listview));
        until("recommend goods", () -> count(lv) > 1);
        return lv;
    }

    @After
    public void tearDown() {
        // Lets outstanding replies arrive so this test leaves nothing unfinished in the shared
        // queue.
        HomeSteps.settle();
    }

    @Test
    public void homeTabsAreRecommendThenTopCategories() {
        MainActivity a = startMain();
        TabLayout tabs = await("tab bar", () -> a.findViewById(R.id.pi_in_fragment_home));
        // Five tabs are expected: 推荐 first, then four categories from the server. The count is
        // polled because the categories arrive later.
        until("category tabs", () -> tabs.getTabCount() == 5);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("母婴", tabs.getTabAt(1).getText().toString());
        assertEquals("家居", tabs.getTabAt(4).getText().toString());
        // scan on the 推荐 page, filter only on category pages
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_title_two_dimension_code).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_main_title_select).getVisibility());
        ((ViewPager) a.findViewById(R.id.vp_home_main)).setCurrentItem(2);
        // Page 2 is a category page, so the icons swap: filter shown, scan hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_main_title_select).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_main_title_two_dimension_code).getVisibility());
    }

    @Test
    public void recommendPageShowsBlocksAndOpensTheirTargets() {
        MainActivity a = startMain();
        ListView lv = recommendList(a);
        // One header row plus the first page of ten goods.
        assertEquals(1 + 10, count(lv));
        // getView at position 0 builds the header through the adapter, so its blocks can be
        // reached without scrolling.
        View header = lv.getAdapter().getView(0, null, lv);

        TextView end = header.findViewById(R.id.tv_crazy_end_time);
        // A timer sets the countdown text, so the test polls until its prefix appears.
        until("countdown", () -> end.getText().toString().startsWith("距离本场结束:"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_crazy_is_gone).getVisibility());
        assertEquals(4, ((RecyclerView) header.findViewById(R.id.rv_crazy_recycler_view)).getAdapter().getItemCount());

        ViewPager banner = header.findViewById(R.id.view_home_banner_pager);
        // instantiateItem builds banner page 0 directly; tapping its image opens goods 1001.
        View page = (View) banner.getAdapter().instantiateItem(banner, 0);
        page.findViewById(R.id.view_home_item_image).performClick();
        Intent i = next(a);
        assertEquals(GoodsDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1001", i.getStringExtra("goodsID"));

        // Header images carry a target as params_type and params_value. A category image opens
        // HomeToActivity with cate 11, and the fourth quality image sends a comma-separated goods
        // list under many.
        header.findViewById(R.id.iv_cate_one).performClick();
        i = next(a);
        assertEquals(HomeToActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("cate", i.getStringExtra("params_type"));
        assertEquals("11", i.getStringExtra("params_value"));

        header.findViewById(R.id.iv_quality_four).performClick();
        i = next(a);
        assertEquals("many", i.getStringExtra("params_type"));
        assertEquals("1009,1010", i.getStringExtra("params_value"));

        header.findViewById(R.id.iv_hot_goods_one).performClick();
        assertEquals("1003", next(a).getStringExtra("goodsID"));

        AdapterView<?> market = header.findViewById(R.id.gv_recommend_market_gridview);
        // performItemClick needs no view here. Position 2 of the market grid opens H5Activity with
        // a relative activity path.
        market.performItemClick(null, 2, 2);
        i = next(a);
        assertEquals(H5Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("/activity/spring", i.getStringExtra("activity_url"));

        AdapterView<?> brands = header.findViewById(R.id.lv_recommend_hotsale_listview);
        // The first hot-sale row searches by brand, passing brand id 1 to SearchClassifyActivity.
        brands.performItemClick(null, 0, 0);
        i = next(a);
        assertEquals(SearchClassifyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("brand", i.getStringExtra("params_type"));
        assertEquals("1", i.getStringExtra("params_value"));

        lv.performItemClick(null, 1, 1);
        i = next(a);
        assertEquals(GoodsDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The expected id is read from the unwrapped adapter at the same position, so the check
        // does not depend on fixed goods data.
        assertEquals(((MobileRecommendBean.MsgEntity.ListEntity) inner(lv).getItem(1)).getId(), i.getStringExtra("goodsID"));
    }

    @Test
    public void recommendListLoadsNextPageAndRefreshes() {
        MainActivity a = startMain();
        ListView lv = recommendList(a);
        // Scrolling to the end asks for page 2, which brings the count to 1 + 16.
        scrollToEnd(lv);
        until("page 2", () -> count(lv) == 1 + 16);

        // A pull to refresh reloads only page 1, so the count falls back to 1 + 10.
        HomeSteps.pullToRefresh(a.findViewById(R.id.load_more_list_view_ptr_frame));
        until("page 1 again", () -> count(lv) == 1 + 10);
    }

    @Test
    public void activityPopupShowsOnStart() {
        MainActivity a = startMain();
        // The start pop-up is a dialog shown after a reply, so the test waits for it to exist and
        // then to be showing.
        Dialog d = await("pop-up", ShadowDialog::getLatestDialog);
        until("pop-up shown", d::isShowing);
        // Tapping its image opens the spring activity page, closes the dialog and leaves
        // KEY_IS_activity false.
        d.findViewById(R.id.start_img).performClick();
        Intent i = next(a);
        assertEquals(H5Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("/activity/spring", i.getStringExtra("activity_url"));
        assertFalse(d.isShowing());
        assertFalse(PreferenceUtils.getBoolean(a, "KEY_IS_activity"));
    }

    @Test
    public void scanOpensTheScannerScreenWhichGoesBack() {
        MainActivity a = startMain();
        // The scan icon is awaited until the title bar holds it.
        View scan = await("scan icon", () -> a.findViewById(R.id.iv_main_title_two_dimension_code));
        scan.performClick();
        Intent i = next(a);
        assertEquals(CaptureActivity.class.getName(), i.getComponent().getClassName());

        // The capture screen is built from the recorded intent; its back view finishes it.
        CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, i).setup().get();
        assertEquals("扫一扫", ((TextView) c.findViewById(R.id.title_middle_title)).getText().toString());
        c.findViewById(R.id.ll_default_title_back).performClick();
        assertTrue(c.isFinishing());
    }
}
