/*
 * Drives checkout end to end under Robolectric: each test fills the cart through CartShop, opens
 * the cart tab, clicks its pay button and checks which screen, dialog or toast follows. Because
 * the screens answer asynchronously, the helpers poll with ShopHarness.waitFor instead of
 * asserting at once. The started helper consumes intents in order, so each call sees the next
 * screen after the one before. ShopHarness.start runs before every test and ShopHarness.settle
 * after, and the last two tests carry the flow on into ConfirmIndentActivity and
 * CashierDeskActivity, built directly from the captured intents.
 */
package com.valmetro.happyshopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.user.AddAddressActivity;
import com.valmetro.happyshopping.activity.user.AddressActivity;
import com.valmetro.happyshopping.activity.user.CashierDeskActivity;
import com.valmetro.happyshopping.activity.user.ChangePasswordActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settle from the cart tab, order confirmation and the cashier desk against the stand-in server;
 * the payment stand-ins never pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CheckoutTest {

    /**
     * Application context, set fresh in setUp and used for preferences and every CartShop call.
     */
    private Context ctx;

    @Before
    public void setUp() {
        ShopHarness.start();
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ShopHarness.settle();
    }

    /**
     * Polls peekNextStartedActivity, which leaves the intent queued, until the head of the queue
     * names the given screen, then takes it with getNextStartedActivity. If some other screen's
     * intent sits at the head, the condition stays false and that intent is never skipped.
     */
    private static Intent started(final Activity a, final Class<?> screen) {
        ShopHarness.waitFor(screen.getSimpleName() + " started", () -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            // Compares fully qualified class names, so a same-named class in another package does
            // not match.
            return i != null && screen.getName().equals(i.getComponent().getClassName());
        });
        return shadowOf(a).getNextStartedActivity();
    }

    private static void waitDialog(String text) {
        // Exact comparison against CartShop.dialogText, so the expected string must match it
        // character for character, including the bar and any empty part.
        ShopHarness.waitFor("dialog " + text, () -> text.equals(CartShop.dialogText()));
    }

    private static void pay(MainActivity a) {
        // realPause is called before the click, so it is in effect for the checkout the click
        // starts; every cart-tab settle in this file goes through this helper.
        CartShop.realPause();
        a.findViewById(R.id.iv_cart_go_to_pay_money).performClick();
    }

    /** Settles the cart's checked rows and returns the order confirmation intent. */
    private Intent settle(int rows) {
        // rows is the number of cart rows the caller expects to see after its CartShop.put calls.
        MainActivity a = CartTabTest.cartWith(ctx, rows);
        pay(a);
        return started(a, ConfirmIndentActivity.class);
    }

    @Test
    public void settleOpensOrderConfirmationWithTheCheckedSkusAndDefaultAddress() {
        ShopHarness.logIn(ctx);
        CartShop.addDefaultAddress(ctx);
        CartShop.put(ctx, "5010", 1);
        CartShop.put(ctx, "5017", 2);
        Intent confirm = settle(2);
        // The checked sku ids are joined with commas in cart order: 5010 then 5017.
        assertEquals("5010,5017", confirm.getStringExtra("skuidStr"));
        // The default address id is read back from the server rather than hard-coded, since
        // addDefaultAddress creates a new one per test.
        String addressId = CartShop.get(ctx, "/member/address/getdefault").getAsJsonObject().get("id").getAsString();
        assertEquals(addressId, confirm.getStringExtra("addressID"));
        // The address extra carries the ID card number that addDefaultAddress stored.
        assertTrue(confirm.getStringExtra("address").contains("110101199003071234"));
        // A cart settle sends no purchase extra; the discount list's direct buy in OlderCartTest
        // sends "1".
        assertEquals(null, confirm.getStringExtra("purchase"));
    }

    @Test
    public void loggedOutCartShowsTheEmptyViewAndSettleGoesToLogin() {
        PreferenceUtils.setBoolean(ctx, "is_login", false);
        // With is_login false the cart tab shows its empty view instead of loading the cart.
        final MainActivity a = CartShop.openCart(ctx);
        ShopHarness.waitFor("empty view", () -> a.findViewById(R.id.rl_cart_empty_view).isShown());
        a.findViewById(R.id.iv_cart_to_look_look).performClick();
        // The browse button starts MainActivity synchronously, so the intent is taken without
        // waiting.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        pay(a);
        started(a, LoginActivity.class);
    }

    @Test
    public void settleStopsOnNothingCheckedTheCustomsLimitAndAMissingAddress() {
        ShopHarness.logIn(ctx);
        // 5021 is 1299, and the total below shows only it checked at first: 5010 at 89 is not
        // counted.
        CartShop.put(ctx, "5021", 1);  // 1299: alone it is checked and may pass
        CartShop.put(ctx, "5010", 1);
        MainActivity a = CartTabTest.cartWith(ctx, 2);
        assertEquals("￥1299.00", CartTabTest.total(a));

        // Choose-all checks both rows: 1299 + 89 = 1388 across two kinds, which trips the limit
        // dialog.
        a.findViewById(R.id.cb_cart_choose_all).performClick();
        pay(a);
        waitDialog("温馨提示|海关规定单次订单商品总额不允许超过1000元(单品除外)，请分批下单");
        CartShop.press(R.id.btn_pos);

        // The second choose-all click unchecks every row, so settling gives the toast instead of a
        // dialog.
        a.findViewById(R.id.cb_cart_choose_all).performClick();
        pay(a);
        ShopHarness.waitFor("nothing checked", () -> "未勾选任何商品".equals(CartShop.toast()));

        // With only row 1 checked the limit passes, and the missing address is the next stop; its
        // positive button opens AddAddressActivity.
        CartTabTest.row(a, 1).findViewById(R.id.cb_cart_choose_item).performClick();
        pay(a);
        waitDialog("|您还没有填写收货地址");
        CartShop.press(R.id.btn_pos);
        started(a, AddAddressActivity.class);
    }

    @Test
    public void settleCountsThePiecesOfACheckedKindForTheCustomsLimit() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5016", 1);
        // After the two row clicks below, the total is 1068. A single checked kind still trips the
        // limit when its pieces sum past 1000: 12 × 89 = 1068.
        CartShop.put(ctx, "5010", 12);  // 12 x 89 = 1068: left unchecked
        MainActivity a = CartTabTest.cartWith(ctx, 2);
        CartTabTest.row(a, 0).findViewById(R.id.cb_cart_choose_item).performClick();
        CartTabTest.row(a, 1).findViewById(R.id.cb_cart_choose_item).performClick();
        assertEquals("￥1068.00", CartTabTest.total(a));
        pay(a);
        waitDialog("温馨提示|海关规定单次订单商品总额不允许超过1000元(单品除外)，请分批下单");
    }

    @Test
    public void settleWithoutABoundPhoneAsksToBindOne() {
        // A new phone in the callback code gives a fresh account; its token and is_login are
        // written by hand, logging the app in as that account without a bound phone.
        JsonObject login = CartShop.get(ctx, "/third/qq/callback?code=cart" + ShopHarness.newPhone()).getAsJsonObject();
        PreferenceUtils.setString(ctx, "token", login.get("token").getAsString());
        PreferenceUtils.setBoolean(ctx, "is_login", true);
        CartShop.put(ctx, "5010", 1);
        MainActivity a = CartTabTest.cartWith(ctx, 1);
        pay(a);
        waitDialog("温馨提示|您还没绑定手机号码\n未绑定手机号码会导致无法正常下单");
        CartShop.press(R.id.btn_pos);
        // The positive button opens ChangePasswordActivity, with its title extra set for binding a
        // phone.
        assertEquals("绑定手机", started(a, ChangePasswordActivity.class).getStringExtra("title"));
    }

    /**
     * Reads the text of the TextView with the given id inside row; it throws if that view is
     * missing or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmOrderChangesAddressChoosesRedPacketAndSubmits() {
        String phone = ShopHarness.logIn(ctx);
        CartShop.addDefaultAddress(ctx);
        // Adds a second, non-default address, which the address picker below switches to.
        CartShop.get(ctx, "/member/address/add?name=%E6%9D%8E%E5%9B%9B&tel=13900000001&idcard=110101199003072345&areaid=4");
        CartShop.put(ctx, "5010", 1);   // 89, warehouse 2
        // 89 + 35 = 124; the two warehouses give two packages.
        CartShop.put(ctx, "5017", 1);   // 35, warehouse 1: 124, tax 46.00 not charged, no freight
        ActivityController<ConfirmIndentActivity> c = Robolectric.buildActivity(ConfirmIndentActivity.class, settle(2)).setup();
        final ConfirmIndentActivity confirm = c.get();
        final ListView list = (ListView) confirm.findViewById(R.id.lv_confirm_indent_package_listview);
        // Four items are expected, address, two packages and summary, and the wait needs both
        // adapter count and laid-out children so getChildAt below finds real rows.
        ShopHarness.waitFor("address, 2 packages, summary", () -> list.getAdapter().getCount() == 4 && list.getChildCount() == 4);
        assertEquals("张三", text(list.getChildAt(0), R.id.tv_address_item_username));
        assertEquals("110101199003071234", text(list.getChildAt(0), R.id.tv_address_item_id_card_number));
        assertEquals("包裹1", text(list.getChildAt(1), R.id.tv_confirm_indent_package_name));
        // The nested goods list is read through its adapter's getView, which builds the row
        // whether or not the inner list laid it out.
        View goods = ((ListView) list.getChildAt(1).findViewById(R.id.lv_confirm_indent_goods_listview)).getAdapter().getView(0, null, list);
        assertEquals("卡拉美补水面膜10片", text(goods, R.id.tv_confirm_indent_listview_goods_name));
        assertEquals("×1", text(goods, R.id.tv_confirm_indent_listview_goods_number));
        View summary = list.getChildAt(3);
        assertEquals("￥124.00", text(summary, R.id.tv_confirm_indent_price));
        assertEquals("购买立减10元", text(summary, R.id.tv_confirm_indent_spinner_red_packet));
        // The first red packet is applied by default: 124 − 10 = 114.
        assertEquals("￥114.00", text(confirm.findViewById(android.R.id.content), R.id.tv_confirm_indent_total_price));

        // red packet: "不使用红包" (the address change below puts the first packet back)
        summary.findViewById(R.id.bt_confirm_indent_spinner_red_packet).performClick();
        // The picker is the most recent popup the application shadow recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) pop.getContentView();
        assertEquals(2, options.getAdapter().getCount());
        // Position 1 of the two options is the no-packet choice, so the total goes back to 124.
        options.performItemClick(null, 1, 1);
        assertEquals("不使用红包", text(summary, R.id.tv_confirm_indent_spinner_red_packet));
        assertEquals("￥124.00", ((TextView) confirm.findViewById(R.id.tv_confirm_indent_total_price)).getText().toString());

        // change the address through AddressActivity in select mode
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent pick = started(confirm, AddressActivity.class);
        assertTrue(pick.getBooleanExtra("confirm", false));
        final AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        final ListView rows = (ListView) addresses.findViewById(R.id.lv_address_listview);
        ShopHarness.waitFor("two addresses", () -> rows.getChildCount() == 2);
        // The order of the two addresses is not fixed, so the second one is found by name.
        int second = "李四".equals(text(rows.getChildAt(0), R.id.tv_address_item_username)) ? 0 : 1;
        rows.performItemClick(rows.getChildAt(second), second, second);
        // pause, receiveResult, resume replays the return from the picker so onActivityResult runs
        // between them, the order a device uses.
        c.pause();
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        c.resume();
        ShopHarness.waitFor("new address shown", () -> "李四".equals(text(list.getChildAt(0), R.id.tv_address_item_username)));
        // Changing the address restores the first red packet, and the total is 114 again.
        assertEquals("购买立减10元", text(list.getChildAt(3), R.id.tv_confirm_indent_spinner_red_packet));
        assertEquals("￥114.00", ((TextView) confirm.findViewById(R.id.tv_confirm_indent_total_price)).getText().toString());

        confirm.findViewById(R.id.iv_cart_go_to_pay_money).performClick();
        Intent cashier = started(confirm, CashierDeskActivity.class);
        // This account has placed exactly one order, so the first id is the one just submitted.
        String id = ShopHarness.server().orderIds(phone).get(0);
        assertEquals(id, cashier.getStringExtra("indentID"));
        // The confirmation screen finishes itself once the order is placed.
        assertTrue(confirm.isFinishing());
        JsonObject order = CartShop.get(ctx, "/member/invoice/detail?id=" + id).getAsJsonObject();
        assertEquals("114.00", order.get("balance").getAsString());
        assertEquals("10.00", order.get("redpacket").getAsString());
        assertEquals("李四", order.getAsJsonObject("address").get("name").getAsString());
        // Submitting empties the server-side cart.
        assertEquals("[]", CartShop.cart(ctx).toString());
    }

    @Test
    public void cashierShowsTheOrderAndEveryPaymentStaysUnpaid() {
        ShopHarness.logIn(ctx);
        CartShop.addDefaultAddress(ctx);
        CartShop.put(ctx, "5010", 1);
        String addressId = CartShop.get(ctx, "/member/address/getdefault").getAsJsonObject().get("id").getAsString();
        // The order is created through the API, skipping the confirmation screen; the reply is the
        // new order id.
        String id = CartShop.get(ctx, "/member/invoice/add?addressid=" + addressId + "&mobilecheck=5010&remark=").getAsString();
        // timeMillis is set to now, the moment the payment window is counted from.
        Intent intent = new Intent(ctx, CashierDeskActivity.class).putExtra("indentID", id)
                .putExtra("timeMillis", System.currentTimeMillis());
        final CashierDeskActivity cashier = Robolectric.buildActivity(CashierDeskActivity.class, intent).setup().get();
        ShopHarness.waitFor("cashier shown", () -> cashier.findViewById(R.id.rl_cashier_disk_zhifubao).isShown());
        assertEquals("订单编号: " + id, ((TextView) cashier.findViewById(R.id.tv_cashier_disk_indent_id)).getText().toString());
        assertEquals("请在30分钟内付款,超时未付款订单将被取消。", ((TextView) cashier.findViewById(R.id.tv_cashier_disk_warn)).getText().toString());

        cashier.findViewById(R.id.rl_cashier_disk_zhifubao).performClick();
        // The Alipay path ends in the failure toast without paying.
        ShopHarness.waitFor("alipay cancelled", () -> "支付失败".equals(CartShop.toast()));

        cashier.findViewById(R.id.rl_cashier_disk_weixin).performClick();
        ShopHarness.waitFor("no wechat", () -> "您没有安装微信".equals(CartShop.toast()));
        // After the WeChat toast the latest dialog is the wait dialog, which must close by itself.
        final Dialog wait = ShadowDialog.getLatestDialog();
        ShopHarness.waitFor("wait dialog closed", () -> !wait.isShowing());

        cashier.findViewById(R.id.rl_cashier_disk_yinlian).performClick();
        Intent up = started(cashier, PayActivity.class);
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, up).setup().get();
        // PayActivity's result is handed back to the cashier the way a device would deliver it.
        shadowOf(cashier).receiveResult(up, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        waitDialog("支付结果通知|用户取消了支付");
        // The negative button leaves the cashier open, and the order stays unpaid below.
        CartShop.press(R.id.btn_neg);
        assertFalse(cashier.isFinishing());

        assertEquals("unpaid", CartShop.get(ctx, "/member/invoice/detail?id=" + id).getAsJsonObject().get("status").getAsString());
    }
}
