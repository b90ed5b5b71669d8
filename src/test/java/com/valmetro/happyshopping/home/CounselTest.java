/*
 * Tests the question tab of GoodsDetailsActivity and the AddCounselActivity it leads to, with
 * HomeSteps handling server start, waits and settling. questionsOf starts the details screen for
 * one goods id and clicks the question tab, after which each test waits for the list. One test
 * seeds eleven questions through the server, pages them with the get-more row, and then asks a new
 * one. Another pins the default time zone to check the hour shown, and the last shows that asking
 * while logged out leads to login.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.call;
import static com.valmetro.happyshopping.home.HomeSteps.count;
import static com.valmetro.happyshopping.home.HomeSteps.find;
import static com.valmetro.happyshopping.home.HomeSteps.inner;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.home.AddCounselActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** Goods details, 买家咨询 tab (CounselFragment) and AddCounselActivity. */
@RunWith(RobolectricTestRunner.class)
public class CounselTest {

    @Before
    public void setUp() {
        HomeSteps.start();
    }

    /**
     * Builds the details screen from a goodsID extra and opens its question tab; the caller waits
     * for the list view.
     */
    private static GoodsDetailsActivity questionsOf(String goodsID) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        i.putExtra("goodsID", goodsID);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        a.findViewById(R.id.tv_goods_details_goods_buy_consult).performClick();
        return a;
    }

    @After
    public void tearDown() {
        HomeSteps.settle();
    }

    @Test
    public void questionsArePagedByGetMoreAndAnAskedOneIsAdded() {
        // Logging in first serves both the seeding calls and the ask button, which then opens
        // AddCounselActivity rather than login.
        String phone = ShopHarness.logIn(RuntimeEnvironment.getApplication());
        for (int n = 1; n <= 11; n++) {
            // Eleven questions on goods 1008 fill one page of ten and leave one for page two; each
            // request appends the string that logIn returned.
            call(RuntimeEnvironment.getApplication(), "/counse/add?product_id=1008&content=q" + n + phone);
        }
        GoodsDetailsActivity a = questionsOf("1008");
        ListView list = await("questions", () -> a.findViewById(R.id.lv_goods_detail_counsel_listview));
        until("first page", () -> count(list) == 10);
        HomeSteps.pass(1100); // the list takes its new page number a second after a reply
        until("get more", () -> find(list, "点击加载更多") != null);
        // Clicking the get-more row loads page two.
        find(list, "点击加载更多").performClick();
        until("second page", () -> count(list) == 11);
        // Once all eleven are shown, the footer reads 没有更多了.
        until("no more", () -> find(list, "没有更多了") != null);

        a.findViewById(R.id.lv_goods_detail_add_counsel).performClick();
        Intent i = next(a);
        assertEquals(AddCounselActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1008", i.getStringExtra("product_id"));

        AddCounselActivity ask = Robolectric.buildActivity(AddCounselActivity.class, i).setup().get();
        assertEquals("发起咨询", ((android.widget.TextView) ask.findViewById(R.id.title_middle_title)).getText().toString());
        // Committing with an empty text field shows the new_counsel_content toast and keeps the
        // screen open.
        ask.findViewById(R.id.ib_commit_counsel).performClick();
        assertEquals(ask.getString(R.string.new_counsel_content), ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());

        ((EditText) ask.findViewById(R.id.et_add_new_counsel)).setText("有现货吗？两罐一起发 & 包邮吗");
        ask.findViewById(R.id.ib_commit_counsel).performClick();
        until("sent", ask::isFinishing);
        assertEquals(ask.getString(R.string.add_counsel_success), ShadowToast.getTextOfLatestToast());
        // Both pages are read because the new question may land on either one.
        String all = call(ask, "/counse/index?page=1&product_id=1008").toString() + call(ask, "/counse/index?page=2&product_id=1008");
        assertTrue(all, all.contains("有现货吗？两罐一起发 & 包邮吗"));
    }

    @Test
    public void questionTimesAreOnA24HourClock() {
        long created = call(RuntimeEnvironment.getApplication(), "/counse/index?page=1&product_id=1007")
                .getAsJsonObject("msg").getAsJsonArray("list").get(0).getAsJsonObject().get("created").getAsLong();
        TimeZone zone = TimeZone.getDefault();
        // a zone where the question was asked at 18 o'clock
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (30 - created / 3600 % 24) % 24 - 12)));
        try {
            GoodsDetailsActivity a = questionsOf("1007");
            ListView list = await("questions", () -> a.findViewById(R.id.lv_goods_detail_counsel_listview));
            until("questions", () -> count(list) == 1);
            View row = inner(list).getView(0, null, list);
            // The test expects the hour in characters 11 and 12 of the time text.
            assertEquals("18", ((TextView) row.findViewById(R.id.tv_counsel_time)).getText().toString().substring(11, 13));
        } finally {
            // Restoring the zone in finally keeps the change from leaking into later tests in the
            // same JVM.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void askingNeedsLogin() {
        // There is no logIn call here, so the add button must send the user to LoginActivity.
        GoodsDetailsActivity a = questionsOf("1001");
        ListView list = await("questions", () -> a.findViewById(R.id.lv_goods_detail_counsel_listview));
        // Goods 1001 is expected to carry two questions.
        until("questions", () -> count(list) == 2);
        assertNotNull(find(list, "请问是德国原装吗？"));
        a.findViewById(R.id.lv_goods_detail_add_counsel).performClick();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
