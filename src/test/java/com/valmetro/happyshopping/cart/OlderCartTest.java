/*
 * Starts older screens directly, since no navigation in the app leads to them: the flash-sale
 * list, the red-packet picker pop-up and the warehouse-grouped cart fragment. Each test logs in
 * and fills the server-side cart where needed, builds the screen with Robolectric, then polls with
 * ShopHarness.waitFor until rows are laid out before reading them by child index. Totals are
 * checked after every edit, so each one is worked from the unit prices. The started and text
 * helpers match those in CheckoutTest, and ShopHarness.start and settle bracket each test.
 */
package com.valmetro.happyshopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.user.DiscountActivity;
import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.bean.cart.InvoiceConfirmBean;
import com.valmetro.happyshopping.bean.home.DiscountActivityListBean;
import com.valmetro.happyshopping.callback.ItemClickCallBack;
import com.valmetro.happyshopping.fragment.CartFragment;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.view.popwindow.DiscountSelectPop;
import com.valmetro.happyshopping.view.widget.DiscountItem;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The older screens nothing reaches, started directly: the discount (flash sale) list, the
 * red-packet picker pop-up, and the grouped cart (CartFragment) with its pay warning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OlderCartTest {

    /**
     * Application context set in setUp, shared by preference and CartShop calls.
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the head of the started-intent queue names the given screen, then consumes and
     * returns it, so calls see screens in start order.
     */
    private static Intent started(final Activity a, final Class<?> screen) {
        ShopHarness.waitFor(screen.getSimpleName() + " started", () -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && screen.getName().equals(i.getComponent().getClassName());
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Builds the list and waits for five time tabs and two goods rows, the state every caller
     * starts from.
     */
    private DiscountActivity discountList() {
        final DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        final RadioGroup tabs = (RadioGroup) a.findViewById(R.id.rg_tabs);
        final ListView list = (ListView) a.findViewById(R.id.lv_items);
        ShopHarness.waitFor("tabs and goods", () -> tabs.getChildCount() == 5 && list.getChildCount() == 2);
        return a;
    }

    @Test
    public void discountListShowsTheActivitiesAndBuyGoesToOrderConfirmation() {
        ShopHarness.logIn(ctx);
        CartShop.addDefaultAddress(ctx);
        DiscountActivity a = discountList();
        RadioGroup tabs = (RadioGroup) a.findViewById(R.id.rg_tabs);
        RadioButton now = (RadioButton) tabs.getChildAt(1);
        // Tab 1 is the current session and is checked on open; tab 4 has empty text.
        assertEquals("12:00\n午场", now.getText().toString());
        assertTrue(now.isChecked());
        assertEquals("", ((RadioButton) tabs.getChildAt(4)).getText().toString());
        final ListView list = (ListView) a.findViewById(R.id.lv_items);
        View row = list.getChildAt(0);
        assertEquals("海之源保湿面霜50ml", text(row, R.id.tv_goods_name));
        assertEquals("￥159.00", text(row, R.id.tv_goods_price));
        assertEquals("￥199.00", text(row, R.id.tv_goods_oldprice));
        assertEquals("立即购买", text(row, R.id.tv_action));

        row.findViewById(R.id.tv_action).performClick();
        Intent confirm = started(a, ConfirmIndentActivity.class);
        // A direct buy sends one sku and purchase "1", unlike a cart settle.
        assertEquals("5009", confirm.getStringExtra("skuidStr"));
        assertEquals("1", confirm.getStringExtra("purchase"));
        assertTrue(confirm.getStringExtra("address").contains("110101199003071234"));
        final ListView rows = (ListView) Robolectric.buildActivity(ConfirmIndentActivity.class, confirm).setup().get().findViewById(R.id.lv_confirm_indent_package_listview);
        // Three items: address, one package and summary.
        ShopHarness.waitFor("address, package, summary", () -> rows.getAdapter().getCount() == 3);

        ((RadioButton) tabs.getChildAt(0)).performClick();
        // Tab 0 is the finished activity, whose single row shows a disabled action.
        ShopHarness.waitFor("the old activity", () -> list.getChildCount() == 1 && "已结束".equals(text(list.getChildAt(0), R.id.tv_action)));
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_action).isEnabled());
        assertEquals("麦田黄油曲奇454g", text(list.getChildAt(0), R.id.tv_goods_name));
    }

    /** A pull through the frame itself; returns once the header has closed (the frame's minimum loading time passed). */
    private static void pull(final PtrFrameLayout frame) {
        // autoRefresh(true, 0) starts the refresh at once without the pull animation, so
        // isRefreshing is already true.
        frame.autoRefresh(true, 0);
        assertTrue(frame.isRefreshing());
        ShopHarness.waitFor("header closed", () -> {
            // Each poll advances the main looper by 100 ms so the frame's delayed header close can
            // run; without it isRefreshing would never turn false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !frame.isRefreshing();
        });
    }

    @Test
    public void aPullReloadsTheTabItCameFromAndClosesTheHeader() {
        DiscountActivity a = discountList();
        RadioGroup tabs = (RadioGroup) a.findViewById(R.id.rg_tabs);
        final ListView list = (ListView) a.findViewById(R.id.lv_items);
        final PtrFrameLayout frame = (PtrFrameLayout) a.findViewById(R.id.ptrFrame);
        final RadioButton now = (RadioButton) tabs.getChildAt(1);
        // The tab's tag holds the list entity it loaded, so a reload shows up as a different
        // object.
        final Object firstLoad = now.getTag();
        pull(frame);
        assertNotSame(firstLoad, now.getTag());
        assertTrue(now.isChecked());
        // The adapter's first item is the very product object in the new tag, so the grid was
        // refilled from the reload.
        assertSame(((DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity) now.getTag()).getProductlist().get(0), list.getAdapter().getItem(0));

        ((RadioButton) tabs.getChildAt(0)).performClick();
        ShopHarness.waitFor("the old activity", () -> list.getChildCount() == 1);
        pull(frame);
        // A pull on tab 0 keeps tab 0 checked and reloads its goods, not the current session's.
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        assertEquals("麦田黄油曲奇454g", text(list.getChildAt(0), R.id.tv_goods_name));
    }

    @Test
    public void discountBuyWhileLoggedOutGoesToThePortal() {
        // Logged out, the buy button goes to UserPortalActivity instead of the confirmation.
        PreferenceUtils.setBoolean(ctx, "is_login", false);
        DiscountActivity a = discountList();
        ((ListView) a.findViewById(R.id.lv_items)).getChildAt(0).findViewById(R.id.tv_action).performClick();
        started(a, UserPortalActivity.class);
    }

    @Test
    public void redPacketPickerListsTheConfirmationsPacketsAndReportsThePick() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5010", 1);
        // The red packets come from the server's confirm reply for 5010, wrapped as DiscountItem
        // for the picker.
        InvoiceConfirmBean.MsgEntity msg = new Gson().fromJson(CartShop.get(ctx, "/member/invoice/confirm?mobilecheck=5010"),
                InvoiceConfirmBean.MsgEntity.class);
        List<DiscountItem> items = new ArrayList<>();
        for (InvoiceConfirmBean.MsgEntity.RedpacketEntity e : msg.getRedpacket()) {
            items.add(DiscountItem.wrap(e));
        }
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback record the pick.
        final DiscountItem[] picked = new DiscountItem[1];
        DiscountSelectPop pop = new DiscountSelectPop(a).data(items).callback(new ItemClickCallBack<DiscountItem>() {
            @Override
            public void onItemClick(int position, DiscountItem item, int tag) {
                picked[0] = item;
            }
        }).showData();
        pop.showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Showing the pop-up dims the host window to 0.7 alpha; dismissing restores 1.
        assertEquals(0.7f, a.getWindow().getAttributes().alpha, 0.001f);
        final ListView list = (ListView) pop.getContentView().findViewById(R.id.lvItems);
        ShopHarness.waitFor("packets listed", () -> list.getChildCount() == items.size());
        assertEquals("购买立减10元", text(list.getChildAt(0), R.id.tv_info));
        assertEquals("10元", text(list.getChildAt(0), R.id.tv_money));

        // Clicking row 0 checks that item only and reports it to the callback.
        list.getChildAt(0).performClick();
        assertSame(items.get(0), picked[0]);
        assertTrue(items.get(0).isChecked());
        assertFalse(items.get(1).isChecked());

        // Warn mode hides the list and shows the warning text.
        pop.warn("没有可用红包").showWarn();
        assertEquals(View.VISIBLE, pop.getContentView().findViewById(R.id.tvNoWarn).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        pop.dismiss();
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.001f);
    }

    /**
     * Adds CartFragment with commitNow so its views exist at once, then waits for rows, counting
     * group headers and goods together.
     */
    private static CartFragment groupedCart(FragmentActivity host, final int rows) {
        CartFragment f = new CartFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        final ListView list = (ListView) host.findViewById(R.id.lv_items);
        ShopHarness.waitFor("grouped rows", () -> list.getChildCount() == rows);
        // repliesIn is called after the wait because onResume loads the cart a second time.
        CartShop.repliesIn(host);   // onResume loads the cart a second time
        return f;
    }

    private static String total(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.tv_total_price);
    }

    @Test
    public void groupedCartShowsAndEditsTheCart() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5010", 1);   // warehouse 2
        CartShop.put(ctx, "5017", 1);   // warehouse 1
        CartShop.put(ctx, "5016", 1);   // warehouse 1
        final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Five rows: two warehouse headers and three goods.
        groupedCart(a, 5);
        final ListView list = (ListView) a.findViewById(R.id.lv_items);
        assertEquals("杭州保税仓", text(list.getChildAt(0), R.id.tv_group_name));
        assertEquals("卡拉美补水面膜10片", text(list.getChildAt(1), R.id.tv_goods_name));
        assertEquals("宁波保税仓", text(list.getChildAt(2), R.id.tv_group_name));
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.iv_cart_good_discount).getVisibility());
        // 89 + 35 + 59 = 183, so 5016 is 59.
        assertEquals("￥183.00", total(a));
        ShopHarness.waitFor("cart notice", () -> "全场满99元包邮".equals(text(a.getWindow().getDecorView(), R.id.tv_notification)));

        list.getChildAt(1).findViewById(R.id.iv_plus).performClick();
        // One more 5010: 183 + 89 = 272.
        ShopHarness.waitFor("plus", () -> "￥272.00".equals(total(a)));
        assertTrue(CartShop.cart(ctx).contains("5010x2"));

        list.getChildAt(3).findViewById(R.id.tv_selectCount_count).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) pop.getContentView().findViewById(R.id.lv_pop_items)).performItemClick(null, 2, 2);
        // Position 2 picks a count of 3 for 5017: 272 + 2 × 35 = 342.
        ShopHarness.waitFor("picked 3", () -> "￥342.00".equals(total(a)));
        assertTrue(CartShop.cart(ctx).contains("5017x3"));

        // unchecking the group takes its goods out of the total
        list.getChildAt(2).findViewById(R.id.cb_checked).performClick();
        // Unchecking the group at row 2 drops 3 × 35 and 59: 342 − 105 − 59 = 178. The second
        // click checks it again.
        assertEquals("￥178.00", total(a));
        list.getChildAt(2).findViewById(R.id.cb_checked).performClick();

        list.getChildAt(4).findViewById(R.id.rl_cart_item_delete).performClick();
        assertEquals("您确定要放弃购买此商品吗?|", CartShop.dialogText());
        CartShop.press(R.id.btn_pos);
        // Deleting 5016 leaves four rows and 342 − 59 = 283.
        ShopHarness.waitFor("deleted", () -> list.getChildCount() == 4 && "￥283.00".equals(total(a)));
        assertFalse(CartShop.cart(ctx).contains("5016x1"));

        // The title's right button deletes everything, leaving the empty view.
        a.findViewById(R.id.tv_title_right).performClick();
        ShopHarness.waitFor("all deleted", () -> a.findViewById(R.id.rl_empty_view).isShown());
        assertTrue(CartShop.cart(ctx).isEmpty());
    }

    @Test
    public void groupedCartCheckoutOfTwoGroupsAsksWhichToPay() {
        ShopHarness.logIn(ctx);
        CartShop.addDefaultAddress(ctx);
        CartShop.put(ctx, "5010", 1);
        CartShop.put(ctx, "5017", 1);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Four rows: two headers, 5010 and 5017.
        groupedCart(a, 4);
        a.findViewById(R.id.iv_pay).performClick();
        android.app.Dialog warn = ShadowDialog.getLatestDialog();
        android.widget.LinearLayout items = (android.widget.LinearLayout) warn.findViewById(R.id.llItems);
        // With two warehouses checked, paying shows a dialog with one entry per group; choosing
        // one settles that group only.
        assertEquals(2, items.getChildCount());
        assertEquals("宁波保税仓", text(items.getChildAt(1), R.id.txtTitle));
        items.getChildAt(1).performClick();
        assertFalse(warn.isShowing());
        Intent confirm = started(a, ConfirmIndentActivity.class);
        assertEquals("5017", confirm.getStringExtra("skuidStr"));

        // nothing checked: the code's toast
        a.findViewById(R.id.cb_choose_all).performClick();
        a.findViewById(R.id.iv_pay).performClick();
        ShopHarness.waitFor("nothing checked", () -> "你未选中任何商品".equals(CartShop.toast()));
    }
}
