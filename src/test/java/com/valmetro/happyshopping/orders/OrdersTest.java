/*
 * Exercises the order screens reached from the user tab: OrdersActivity with one OrdersFragment
 * per status, order detail, per-package logistics and store orders. Before a screen opens, orders
 * are created on the server through OrderFlow, and the server's markPaid, ship and expireSessions
 * calls move them between states. Assertions compare what the app draws with the server's detail
 * and express replies. Each test logs in afresh, and the phone returned by the login is used to
 * query and expire that user's server-side data.
 */
package com.valmetro.happyshopping.orders;

import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.orders.OrderFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.user.CashierDeskActivity;
import com.valmetro.happyshopping.activity.user.CheckLogisticsActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.activity.user.OrderDetailActivity;
import com.valmetro.happyshopping.activity.user.OrdersActivity;
import com.valmetro.happyshopping.activity.user.StoreOrdersActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.user.CheckLogisticsFragment;
import com.valmetro.happyshopping.fragment.user.OrdersFragment;
import com.valmetro.happyshopping.fragment.user.StoreOrderFragment;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Orders by status, order detail, logistics and store orders, reached from MainActivity's user tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The logged-in user's phone, used to ask the server for that user's order ids and to expire
     * their sessions.
     */
    private String phone;

    @Before
    public void setUp() {
        ShopHarness.start();
        phone = ShopHarness.logIn(ctx());
    }

    @After
    public void tearDown() {
        settle();
    }

    /** OrdersActivity opened by a row of the user tab. */
    private OrdersActivity orders(int row) {
        // Each call builds a new MainActivity, so the row click always starts from a freshly drawn
        // user tab.
        MainActivity main = userTab();
        return open(main, main.findViewById(row), OrdersActivity.class);
    }

    /** The loaded list of the orders tab with that status (null = 全部). */
    private ListView list(OrdersActivity a, String status) {
        // The tabs are told apart by their status argument, and fragment() compares it with
        // Objects.equals, so a null status matches the all-orders tab.
        OrdersFragment f = fragment(a, OrdersFragment.class, "status", status);
        // loaded stops at any state other than loading, so a page that fails to load passes here
        // and fails later on the list checks.
        loaded(f);
        return (ListView) f.getView().findViewById(R.id.lv_orders_listview);
    }

    private static ImageView button(View row, int id) {
        return (ImageView) row.findViewById(id);
    }

    /**
     * Returns the resource id the drawable was created from, so button images are compared by id
     * and not by pixels.
     */
    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theTabsRowsOpenOrdersOnTheirStatusAndListTheServersOrders() {
        String unpaid = order(SKU_REP1);
        // One unpaid order and one paid order: the all tab must list 2 and the unpaid tab 1.
        ShopHarness.server().markPaid(order(SKU_REP2));
        // Each pair holds a user-tab row id and the pager position OrdersActivity must open on;
        // for example, the wait-receipt row opens page 2.
        int[][] rows = {{R.id.rl_all_invoice, 0}, {R.id.ll_waitpay, 1}, {R.id.ll_wait_receipt, 2}, {R.id.ll_finish, 3}};
        for (int[] r : rows) {
            OrdersActivity a = orders(r[0]);
            assertEquals(r[1], ((ViewPager) a.findViewById(R.id.vp_activity_orders_viewpager)).getCurrentItem());
        }
        OrdersActivity a = orders(R.id.rl_all_invoice);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.pi_in_activity_orders);
        assertEquals(4, tabs.getTabCount());
        assertEquals("待收货", tabs.getTabAt(2).getText().toString());
        assertEquals(2, count(list(a, null)));

        ((ViewPager) a.findViewById(R.id.vp_activity_orders_viewpager)).setCurrentItem(1);
        // Running the looper completes the switch to page 1, so the unpaid tab's fragment exists
        // before list() looks it up.
        idle();
        ListView list = list(a, "unpaid");
        assertEquals(1, count(list));
        JsonObject d = detail(unpaid);
        View row = row(list, 0);
        // The server's created time is in seconds and DateUtils takes milliseconds, so 1500000000
        // becomes 1500000000000 before it is formatted.
        assertEquals(DateUtils.formatTime(d.get("created").getAsLong() * 1000, "yyyy-MM-dd HH:mm:ss"), text(row, R.id.tv_orders_time));
        assertEquals("【待付款】", text(row, R.id.tv_orders_pay_status));
        assertEquals("1个包裹(共1件)", text(row, R.id.tv_orders_goods_package_detail));
        // The row total is the server's balance with the currency sign in front.
        assertEquals("￥" + d.get("balance").getAsString(), text(row, R.id.tv_orders_total_price));
    }

    @Test
    public void ordersPageOnLoadMoreAndAPullReloadsFromPageOne() {
        // Eleven orders against pages of ten: the first load shows 10 and one load-more adds the
        // 11th.
        for (int i = 0; i < 11; i++) order(SKU_REP1);
        OrdersActivity a = orders(R.id.ll_waitpay);
        final ListView list = list(a, "unpaid");
        assertEquals(10, count(list));
        // The load-more footer is the adapter's last position, past the order rows that count()
        // reports.
        View more = row(list, list.getAdapter().getCount() - 1);
        click(more);
        waitFor("page 2", () -> count(list) == 11);
        // A second load-more finds no further page; idle is used instead of waitFor because the
        // count must stay the same.
        click(more);
        idle();
        assertEquals(11, count(list));

        // A 12th order exists, yet the pull-refresh count falls back to 10, which shows that page
        // one replaced the list instead of being added to it.
        order(SKU_REP1);
        ((PtrFrameLayout) a.findViewById(R.id.load_more_list_view_ptr_frame)).autoRefresh(true, 0);
        waitFor("page 1 again", () -> count(list) == 10);
    }

    @Test
    public void anOrderOfTwoPackagesShowsAThumbnailOfEach() {
        order(SKU_REP1, SKU_REP2);
        View row = row(list(orders(R.id.ll_waitpay), "unpaid"), 0);
        // SKU_REP1 and SKU_REP2 ship from different warehouses, so the order splits into two
        // packages of one item each.
        assertEquals("2个包裹(共2件)", text(row, R.id.tv_orders_goods_package_detail));
        assertNotNull(((ImageView) row.findViewById(R.id.iv_orders_goods_icon_two)).getDrawable());
    }

    @Test
    public void anUnpaidOrderGoesToTheCashierOrIsCancelledAfterConfirming() {
        String id = order(SKU_REP1);
        OrdersActivity a = orders(R.id.ll_waitpay);
        final ListView list = list(a, "unpaid");
        // The row is drawn once by the adapter for position 0, and its buttons are clicked on this
        // view.
        View row = row(list, 0);

        click(button(row, R.id.iv_orders_button_right));
        Intent pay = next(a, CashierDeskActivity.class);
        // The cashier receives the order id and the creation time converted to milliseconds.
        assertEquals(id, pay.getStringExtra("indentID"));
        assertEquals(detail(id).get("created").getAsLong() * 1000, pay.getLongExtra("timeMillis", 0));

        click(button(row, R.id.iv_orders_button_middle));
        // confirmDialog returns the dialog's message and presses its positive button, which sends
        // the cancel.
        assertEquals("确定取消此订单?", confirmDialog());
        OrdersFragment f = fragment(a, OrdersFragment.class, "status", "unpaid");
        waitFor("row removed", () -> count(list) == 0);
        // With its only row removed, the unpaid tab moves to the empty state, and the server
        // records the order as cancelled.
        assertEquals(LoadingPager.STATE_EMPTY, state(f));
        assertEquals("cancel", detail(id).get("status").getAsString());
    }

    @Test
    public void aShippedOrderOpensItsLogisticsAndConfirmingReceiptFinishesIt() {
        // Paid and shipped means the order is listed under the paid status, which is the
        // wait-receipt tab.
        String id = shipped(SKU_REP1, SKU_REP2);
        JsonArray packs = detail(id).getAsJsonArray("packageList");
        OrdersActivity a = orders(R.id.ll_wait_receipt);
        View row = row(list(a, "paid"), 0);

        click(button(row, R.id.iv_orders_button_middle));
        Intent logistics = next(a, CheckLogisticsActivity.class);
        // Logistics gets the package count and ids numbered from 1, in the order of the server's
        // packageList.
        assertEquals(2, logistics.getIntExtra("packageSize", 0));
        assertEquals(packs.get(0).getAsJsonObject().get("id").getAsString(), logistics.getStringExtra("packageId1"));
        assertEquals(packs.get(1).getAsJsonObject().get("id").getAsString(), logistics.getStringExtra("packageId2"));

        click(button(row, R.id.iv_orders_button_right));
        // The toast marks the reply to the receipt confirmation, so the server status is read only
        // after it.
        waitFor("receipt confirmed", () -> "操作成功".equals(toast()));
        assertEquals("complete", detail(id).get("status").getAsString());
    }

    @Test
    public void eachOrderStateGetsItsButtons() {
        // Four orders in four states: unpaid; paid but not shipped; shipped and then received, so
        // complete; and cancelled.
        order(SKU_REP1);
        String paid = order(SKU_REP1);
        ShopHarness.server().markPaid(paid);
        String done = shipped(SKU_REP2);
        get("/member/invoice/receive?token=" + token() + "&id=" + done);
        String cancelled = order(SKU_REP2);
        get("/member/invoice/cancel?token=" + token() + "&id=" + cancelled);

        OrdersActivity a = orders(R.id.rl_all_invoice);
        final ListView list = list(a, null);
        assertEquals(4, count(list));
        // newest first: cancelled, complete, paid (not shipped), unpaid
        View cancel = row(list, 0), complete = row(list, 1), notShipped = row(list, 2), unpaid = row(list, 3);
        // Cancelled and complete rows both offer delete, but in different slots: the right slot
        // for cancelled and the middle slot for complete, with the other slot hidden.
        assertEquals(View.GONE, button(cancel, R.id.iv_orders_button_middle).getVisibility());
        assertEquals(R.mipmap.orders_delete_order, image(button(cancel, R.id.iv_orders_button_right)));
        assertEquals(R.mipmap.orders_delete_order, image(button(complete, R.id.iv_orders_button_middle)));
        assertEquals(View.GONE, button(complete, R.id.iv_orders_button_right).getVisibility());
        assertEquals(R.mipmap.orders_detail_check_wuliu_grey, image(button(notShipped, R.id.iv_orders_button_middle)));
        assertEquals(R.mipmap.orders_confirm_shouhuo, image(button(notShipped, R.id.iv_orders_button_right)));
        assertEquals(R.mipmap.orders_cancel_order, image(button(unpaid, R.id.iv_orders_button_middle)));
        assertEquals(R.mipmap.orders_to_pay_money, image(button(unpaid, R.id.iv_orders_button_right)));

        // The server refuses to confirm receipt of an order that has not shipped, so its status
        // stays paid.
        click(button(notShipped, R.id.iv_orders_button_right));
        waitFor("server refuses", () -> "商品尚未发货，无法确认收货".equals(toast()));
        assertEquals("paid", detail(paid).get("status").getAsString());

        click(button(complete, R.id.iv_orders_button_middle));
        assertEquals("确定删除此订单?", confirmDialog());
        // Each delete is confirmed through the dialog and awaited through the list count: 4, then
        // 3, then 2.
        waitFor("complete order deleted", () -> count(list) == 3);
        click(button(cancel, R.id.iv_orders_button_right));
        assertEquals("确定删除此订单?", confirmDialog());
        waitFor("cancelled order deleted", () -> count(list) == 2);
        // Only the unpaid and paid orders remain on the server, which shows the deletes reached
        // it.
        assertEquals(2, ShopHarness.server().orderIds(phone).size());
    }

    @Test
    public void theDetailShowsAddressPackagesAmountsAndOpensOneTabForAPackagesLogistics() {
        String id = shipped(SKU_REP1, SKU_REP2);
        JsonObject d = detail(id);
        OrdersActivity a = orders(R.id.rl_all_invoice);
        ListView orderList = list(a, null);
        // Only the shipped order exists at this point, so row 0 is that order.
        clickRow(orderList, 0);
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(a, OrderDetailActivity.class));
        final ListView list = (ListView) detail.findViewById(R.id.lv_order_detail_listview);
        // Four rows: the address, one row for each of the two packages, and a summary with the
        // amounts and ids.
        waitFor("detail", () -> list.getAdapter().getCount() == 4);

        assertEquals("Li", text(row(list, 0), R.id.tv_address_item_username));
        View pack2 = row(list, 2);
        assertEquals("包裹2", text(pack2, R.id.tv_confirm_indent_package_name));
        assertEquals("【已发货】", text(pack2, R.id.tv_order_detail_package_status));
        ListView goods = (ListView) pack2.findViewById(R.id.lv_confirm_indent_goods_listview);
        assertEquals("卡拉美补水面膜10片", text(row(goods, 0), R.id.tv_confirm_indent_listview_goods_name));
        assertEquals("×1", text(row(goods, 0), R.id.tv_confirm_indent_listview_goods_number));
        View last = row(list, 3);
        assertEquals("￥" + d.get("balance").getAsString(), text(last, R.id.tv_order_detail_balance));
        assertEquals(id, text(last, R.id.tv_order_detail_order_id));
        assertEquals(d.getAsJsonObject("pay").get("tradeno").getAsString(), text(last, R.id.tv_order_detail_pay_id));
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_order_detail_pay_time).getVisibility());

        click(pack2.findViewById(R.id.iv_order_detail_check_wuliu));
        Intent logistics = next(detail, CheckLogisticsActivity.class);
        // From the detail screen, a package's logistics button passes only that package: a size of
        // 1 with its id as packageId1.
        assertEquals(1, logistics.getIntExtra("packageSize", 0));
        assertEquals(d.getAsJsonArray("packageList").get(1).getAsJsonObject().get("id").getAsString(),
                logistics.getStringExtra("packageId1"));

        // the H5 bridge's goToOrderDetail passes the id as params_value; an unpaid order has no logistics or pay rows
        String unpaid = order(SKU_REP1);
        OrderDetailActivity h5 = start(OrderDetailActivity.class, new Intent(ctx(), OrderDetailActivity.class).putExtra("params_value", unpaid));
        final ListView list2 = (ListView) h5.findViewById(R.id.lv_order_detail_listview);
        // One package gives three rows: the address, the package and the summary.
        waitFor("detail of the unpaid order", () -> list2.getAdapter().getCount() == 3);
        assertEquals(View.GONE, row(list2, 1).findViewById(R.id.iv_order_detail_check_wuliu).getVisibility());
        assertEquals(unpaid, text(row(list2, 2), R.id.tv_order_detail_order_id));
        assertEquals(View.GONE, row(list2, 2).findViewById(R.id.ll_order_detail_pay_time).getVisibility());
    }

    @Test
    public void logisticsShowATabPerPackageWithItsGoodsAndTrace() {
        String id = shipped(SKU_REP1, SKU_REP2);
        String pack2 = detail(id).getAsJsonArray("packageList").get(1).getAsJsonObject().get("id").getAsString();
        // The express reply is fetched first so that the tab's company, tracking number and trace
        // can be compared with it.
        JsonObject express = get("/member/invoice/express?token=" + token() + "&id=" + pack2).getAsJsonObject();
        OrdersActivity a = orders(R.id.ll_wait_receipt);
        click(button(row(list(a, "paid"), 0), R.id.iv_orders_button_middle));
        CheckLogisticsActivity l = start(CheckLogisticsActivity.class, next(a, CheckLogisticsActivity.class));

        TabLayout tabs = (TabLayout) l.findViewById(R.id.tl_logistics_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("包裹2", tabs.getTabAt(1).getText().toString());
        // The second package's tab is found by its packageId argument.
        CheckLogisticsFragment f = fragment(l, CheckLogisticsFragment.class, "packageId", pack2);
        loaded(f);
        View v = f.getView();
        assertEquals("已发货", text(v, R.id.tv_logistics_status));
        assertEquals(express.getAsJsonObject("express").get("comname").getAsString(), text(v, R.id.tv_logistics_company_name));
        assertEquals(express.getAsJsonObject("express").get("trackingno").getAsString(), text(v, R.id.tv_logistics_number));
        ListView goods = (ListView) v.findViewById(R.id.lv_logistics_goods_listview);
        assertEquals("卡拉美补水面膜10片", text(row(goods, 0), R.id.tv_logistics_listview_goods_name));
        JsonArray traces = express.getAsJsonArray("expressinfo");
        ListView trace = (ListView) v.findViewById(R.id.lv_logistics_listview);
        assertEquals(traces.size(), trace.getAdapter().getCount());
        View top = row(trace, 0);
        // The top row shows the server's last trace entry, so the list is in reverse order; the
        // top row hides its upper line and the last row hides its lower line.
        assertEquals(traces.get(traces.size() - 1).getAsJsonObject().get("sot_description").getAsString(), text(top, R.id.tv_logistics_des));
        assertEquals(View.INVISIBLE, top.findViewById(R.id.view_line_up).getVisibility());
        assertEquals(View.INVISIBLE, row(trace, traces.size() - 1).findViewById(R.id.view_line_down).getVisibility());
    }

    @Test
    public void storeOrdersListThePaidOrdersAndRefresh() {
        String paid = order(SKU_REP1);
        ShopHarness.server().markPaid(paid);
        // The second order stays unpaid until just before the refresh, so the store list first
        // shows 1 row and then 2.
        String later = order(SKU_REP2);
        OrdersActivity a = orders(R.id.rl_all_invoice);
        // The title's right text on OrdersActivity opens the store orders.
        StoreOrdersActivity s = open(a, a.findViewById(R.id.title_right_text), StoreOrdersActivity.class);
        StoreOrderFragment f = fragment(s, StoreOrderFragment.class, null, null);
        loaded(f);
        final ListView list = (ListView) f.getView().findViewById(R.id.lv_store_orders_listview);
        assertEquals(1, count(list));
        View row = row(list, 0);
        assertEquals(paid, text(row, R.id.tv_store_orders_number));
        assertEquals("￥" + detail(paid).get("balance").getAsString(), text(row, R.id.tv_store_orders_goods_total_price));
        ListView goods = (ListView) row.findViewById(R.id.lv_store_listview_listview);
        assertEquals("麦田黑巧克力100g", text(row(goods, 0), R.id.tv_store_orders_goods_name));
        assertEquals("×1", text(row(goods, 0), R.id.tv_store_orders_goods_num));

        ShopHarness.server().markPaid(later);
        ((PtrFrameLayout) f.getView().findViewById(R.id.store_orders_list_view_ptr_frame)).autoRefresh(true, 0);
        waitFor("refreshed", () -> count(list) == 2);
    }

    @Test
    public void loggedOutTheGatedRowsOpenLoginAndANewUserHasNoOrders() {
        // A freshly logged-in user has no orders, so both the all tab and the store orders end
        // empty.
        OrdersActivity a = orders(R.id.rl_all_invoice);
        OrdersFragment all = fragment(a, OrdersFragment.class, "status", null);
        loaded(all);
        assertEquals(LoadingPager.STATE_EMPTY, state(all));
        StoreOrdersActivity s = open(a, a.findViewById(R.id.title_right_text), StoreOrdersActivity.class);
        StoreOrderFragment f = fragment(s, StoreOrderFragment.class, null, null);
        loaded(f);
        assertEquals(LoadingPager.STATE_EMPTY, state(f));

        // Clearing the token and the login flag logs the user out locally; the user tab is rebuilt
        // afterwards so that it reads the new state.
        PreferenceUtils.setString(ctx(), "token", null);
        PreferenceUtils.setBoolean(ctx(), "is_login", false);
        MainActivity main = userTab();
        int[] rows = {R.id.rl_all_invoice, R.id.ll_waitpay, R.id.ll_wait_receipt, R.id.ll_finish, R.id.rl_redpacket, R.id.rl_attention, R.id.rl_history};
        // Every gated row must start LoginActivity, and next() removes each intent, so a row that
        // starts anything else fails.
        for (int row : rows) {
            click(main.findViewById(row));
            next(main, LoginActivity.class);
        }
    }

    @Test
    public void aRunOutSessionShowsTheErrorPageAndTheServersText() {
        order(SKU_REP1);
        OrdersActivity a = orders(R.id.rl_all_invoice);
        // Sessions expire after the screen has loaded, so only the pull refresh meets the expired
        // session.
        ShopHarness.server().expireSessions(phone);
        OrdersFragment f = fragment(a, OrdersFragment.class, "status", null);
        ((PtrFrameLayout) f.getView().findViewById(R.id.load_more_list_view_ptr_frame)).autoRefresh(true, 0);
        waitFor("error page", () -> state(f) == LoadingPager.STATE_ERROR);
        // The app shows the server's message text and clears the stored login flag.
        assertTrue(toast().startsWith("登录已超时"));
        assertFalse(PreferenceUtils.getBoolean(ctx(), "is_login"));
    }
}
