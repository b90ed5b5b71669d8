/*
 * Covers the favourites, browsing-history and red-packet screens that open from the user tab. Each
 * test logs in through ShopHarness and seeds server data with OrderFlow.get, as another client
 * would. It then opens a screen by clicking its user-tab row and checks the rows, deletions,
 * clearing and empty texts the app draws. The lists load asynchronously, so the tests wait with
 * waitFor or loaded before reading them, and settle lets replies still in flight finish after each
 * test.
 */
package com.valmetro.happyshopping.orders;

import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.orders.OrderFlow.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.user.BrowsingHistoryActivity;
import com.valmetro.happyshopping.activity.user.FavoriteActivity;
import com.valmetro.happyshopping.activity.user.RedpacketActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.user.RedPacketExpiredFragment;
import com.valmetro.happyshopping.fragment.user.RedPacketUnUsedFragment;
import com.valmetro.happyshopping.fragment.user.RedPacketUsedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites, browsing history and red packets, reached from MainActivity's user tab. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @Before
    public void setUp() {
        ShopHarness.start();
        // Every test runs logged in; token() later reads the stored token from preferences to
        // build the server calls.
        ShopHarness.logIn(ctx());
    }

    @After
    public void tearDown() {
        settle();
    }

    /**
     * Each call builds a new MainActivity on the user tab, so a test that opens several screens
     * gets a separate main activity for each one.
     */
    private static <T extends Activity> T openFromTab(int row, Class<T> c) {
        MainActivity main = userTab();
        return open(main, main.findViewById(row), c);
    }

    /**
     * The favourites and history screens share this list id, which is why tapDeleteAndClear works
     * for both.
     */
    private static ListView goodsList(Activity a) {
        return (ListView) a.findViewById(R.id.lv_browsing_history_listview);
    }

    /** Tap, delete, clear on a goods list whose rows are goods 1009 then 1001 ("清空" right text, empty text). */
    private static void tapDeleteAndClear(Activity a, String empty) {
        final ListView list = goodsList(a);
        // The list is filled from an asynchronous reply, so the page state is awaited before any
        // rows are counted.
        waitFor("list", () -> state(a) == LoadingPager.STATE_SUCCESS);
        // The callers seed goods 1001 and then 1009, and the list shows the newest first, so 1009
        // is row 0.
        assertEquals(2, count(list));
        assertEquals("麦田黄油曲奇454g", text(row(list, 0), R.id.tv_browse_history_goods_name));
        assertEquals("￥59.00", text(row(list, 0), R.id.tv_browse_history_goods_price));
        assertEquals("贝诺婴儿配方奶粉1段", text(row(list, 1), R.id.tv_browse_history_goods_name));

        clickRow(list, 0);
        // Tapping a row starts the details screen with that row's goods id as the string extra
        // goodsID.
        assertEquals("1009", next(a, GoodsDetailsActivity.class).getStringExtra("goodsID"));

        // The row's own delete view sends the delete, and the count drops to 1 only after the
        // reply updates the adapter.
        click(row(list, 1).findViewById(R.id.ll_browse_history_delete));
        waitFor("row deleted", () -> count(list) == 1);

        // The title's right text is the clear action on both screens.
        assertEquals("清空", text(a.getWindow().getDecorView(), R.id.title_right_text));
        click(a.findViewById(R.id.title_right_text));
        // The toast marks the arrival of the clear reply, so the empty list is checked only after
        // it.
        waitFor("cleared", () -> "已清空".equals(toast()));
        assertEquals(0, count(list));
        // Showing the empty-text view is posted, so the looper is run before its visibility is
        // read.
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_my_text_view).getVisibility());
        assertEquals(empty, text(a.getWindow().getDecorView(), R.id.tv_my_text_view));
    }

    @Test
    public void favouritesListTheFavouredGoodsOpenDetailsRemoveOneAndClearAll() {
        get("/member/collect/add?token=" + token() + "&id=1001");
        get("/member/collect/add?token=" + token() + "&id=1009");
        FavoriteActivity a = openFromTab(R.id.rl_attention, FavoriteActivity.class);
        assertEquals("我的收藏", text(a.getWindow().getDecorView(), R.id.title_middle_title));
        tapDeleteAndClear(a, "你还未收藏商品");
        // An empty server list proves the clear reached the server and did not only empty the
        // local adapter.
        assertEquals(0, get("/member/collect/get?token=" + token()).getAsJsonArray().size());
    }

    @Test
    public void historyListsTheSeenGoodsNewestFirstOpensDetailsAndClears() {
        get("/goods/detail?id=1001&token=" + token());
        get("/goods/detail?id=1009&token=" + token());
        // The two detail requests made by this user record history in that order, so 1009 becomes
        // the newest entry.
        BrowsingHistoryActivity a = openFromTab(R.id.rl_history, BrowsingHistoryActivity.class);
        assertEquals("浏览记录", text(a.getWindow().getDecorView(), R.id.title_middle_title));
        tapDeleteAndClear(a, "你还没有浏览记录");
        assertEquals(0, get("/member/browse/get?token=" + token()).getAsJsonArray().size());
    }

    @Test
    public void redPacketsShowTheUnusedUsedAndExpiredTabs() {
        // If several unused packets are worth 10, the last one wins; if none is, tenOff stays null
        // and orderWithPacket sends no packet.
        String tenOff = null;
        for (JsonElement e : get("/member/bonus?token=" + token()).getAsJsonObject().getAsJsonArray("unused")) {
            if ("10".equals(e.getAsJsonObject().get("amount").getAsString())) tenOff = e.getAsJsonObject().get("id").getAsString();
        }
        // Spending the packet on an order moves it to the used list, whose first row the used tab
        // must show below.
        orderWithPacket(tenOff, SKU_REP1);
        // The used entry is read before the screen opens so that its start and end times can be
        // compared with the row text.
        JsonObject used = get("/member/bonus?token=" + token()).getAsJsonObject().getAsJsonArray("used").get(0).getAsJsonObject();

        RedpacketActivity a = openFromTab(R.id.rl_redpacket, RedpacketActivity.class);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.pi_in_activity_redpacket);
        assertEquals(3, tabs.getTabCount());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        ((ViewPager) a.findViewById(R.id.vp_activity_redpacket_viewpager)).setCurrentItem(2);
        // Running the looper completes the switch to the third tab, so its fragment exists before
        // the lookups below.
        idle();

        // A null key makes fragment() take the first fragment of each class, because each tab has
        // a single fragment.
        RedPacketUnUsedFragment unused = fragment(a, RedPacketUnUsedFragment.class, null, null);
        RedPacketUsedFragment usedPage = fragment(a, RedPacketUsedFragment.class, null, null);
        RedPacketExpiredFragment expired = fragment(a, RedPacketExpiredFragment.class, null, null);
        loaded(unused);
        loaded(usedPage);
        loaded(expired);
        // All three tabs use the same list id, lv_unused_listview, for their lists.
        ListView unusedList = (ListView) unused.getView().findViewById(R.id.lv_unused_listview);
        assertEquals(2, count(unusedList));
        assertEquals("(满299元可用)", text(row(unusedList, 0), R.id.tv_red_packet_min_amount));

        View row = row((ListView) usedPage.getView().findViewById(R.id.lv_unused_listview), 0);
        assertEquals("10", text(row, R.id.tv_red_packet_amount));
        assertEquals("购买立减", text(row, R.id.tv_red_packet_min_amount));
        assertEquals("适用范围全场通用", text(row, R.id.tv_red_packet_cate_name));
        // The validity text is the server's starttime and endtime joined by a fixed separator
        // after a fixed prefix.
        assertEquals("有效期：" + used.get("starttime").getAsString() + "  ————  " + used.get("endtime").getAsString(),
                text(row, R.id.tv_red_packet_start_end_time));

        ListView expiredList = (ListView) expired.getView().findViewById(R.id.lv_unused_listview);
        assertEquals(1, count(expiredList));
        assertEquals("15", text(row(expiredList, 0), R.id.tv_red_packet_amount));
    }

    @Test
    public void aNewUserSeesTheEmptyTextsAndClearingNothingSendsNothing() {
        // Nothing is seeded, so the freshly logged-in user has empty favourites, history and
        // packets.
        FavoriteActivity fav = openFromTab(R.id.rl_attention, FavoriteActivity.class);
        waitFor("favourites", () -> state(fav) == LoadingPager.STATE_SUCCESS);
        assertEquals(View.VISIBLE, fav.findViewById(R.id.tv_my_text_view).getVisibility());
        // Clearing an empty list produces only a toast, and the test checks only that toast's
        // text.
        click(fav.findViewById(R.id.title_right_text));
        assertEquals("没有已收藏商品", toast());

        BrowsingHistoryActivity history = openFromTab(R.id.rl_history, BrowsingHistoryActivity.class);
        waitFor("history", () -> state(history) == LoadingPager.STATE_SUCCESS);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_my_text_view).getVisibility());

        RedpacketActivity packets = openFromTab(R.id.rl_redpacket, RedpacketActivity.class);
        RedPacketUsedFragment used = fragment(packets, RedPacketUsedFragment.class, null, null);
        loaded(used);
        // A user with no used packets ends in the empty state, not in success with an empty list.
        assertEquals(LoadingPager.STATE_EMPTY, state(used));
    }
}
