/*
 * Drives the cart tab of MainActivity against the in-process shop server. Each test logs in a
 * fresh user, seeds the cart over HTTP, opens the tab, and then checks rows, checkboxes, totals,
 * dialogs and the server's own cart after taps. setUp and tearDown bracket every test with
 * ShopHarness.start and settle, so queued requests and late replies do not carry over. The tall
 * w400dp-h2000dp screen lets every row be laid out at once. Checks that depend on a reply wait
 * through ShopHarness.waitFor, while purely local updates are asserted at once.
 */
package com.valmetro.happyshopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The cart tab (MainActivity tab 2, ShoppingCartFragment) against the stand-in server: view,
 * quantity, selection, delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CartTabTest {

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

    static ListView list(MainActivity a) {
        return (ListView) a.findViewById(R.id.lv_shopping_cart_listview);
    }

    /**
     * getChildAt counts laid-out views, not adapter positions; the two match only while the list
     * is at its top and every row fits on screen.
     */
    static View row(MainActivity a, int i) {
        return list(a).getChildAt(i);
    }

    /**
     * The wait covers both the adapter count and the laid-out children, since rows can exist in
     * the adapter before the ListView has created their views.
     */
    static MainActivity cartWith(Context ctx, final int rows) {
        final MainActivity a = CartShop.openCart(ctx);
        ShopHarness.waitFor("cart rows", () -> list(a).getAdapter() != null && list(a).getAdapter().getCount() == rows
                && list(a).getChildCount() == rows);
        return a;
    }

    static String total(MainActivity a) {
        return ((TextView) a.findViewById(R.id.tv_cart_total_price)).getText().toString();
    }

    private static boolean checked(MainActivity a, int i) {
        return ((CheckBox) row(a, i).findViewById(R.id.cb_cart_choose_item)).isChecked();
    }

    private static void assertServer(Context ctx, String... cart) {
        assertEquals(Arrays.asList(cart), CartShop.cart(ctx));
    }

    private static void waitTotal(final MainActivity a, final String total) {
        ShopHarness.waitFor("total " + total, () -> total.equals(total(a)));
    }

    private static void pause() {
        CartShop.realPause();
    }

    @Test
    public void viewCartShowsRowsDefaultSelectionTotalsAndRefreshes() {
        ShopHarness.logIn(ctx);
        // The total counts only the checked rows: 590 + 267 = 857. The tax is 70.20 + 125.49 =
        // 195.69.
        CartShop.put(ctx, "5016", 10);  // 59 x 10 = 590, discounted (lastprice 69), tax 7.02 x 10
        CartShop.put(ctx, "5010", 3);   // 89 x 3 = 267 → 857, tax 41.83 x 3
        CartShop.put(ctx, "5003", 1);   // 219 → 1076 > 1000: left unchecked
        MainActivity a = cartWith(ctx, 3);
        View row = row(a, 0);
        assertEquals("麦田黄油曲奇454g", ((TextView) row.findViewById(R.id.tv_cart_goods_name)).getText().toString());
        assertEquals("￥59.00", ((TextView) row.findViewById(R.id.tv_cart_goods_price)).getText().toString());
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_selectCount_count)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_cart_goods_is_discount).getVisibility());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.iv_cart_goods_is_discount).getVisibility());
        assertTrue(checked(a, 0));
        assertTrue(checked(a, 1));
        assertFalse(checked(a, 2));
        assertFalse(((CheckBox) a.findViewById(R.id.cb_cart_choose_all)).isChecked());
        assertEquals("￥857.00", total(a));
        assertEquals("￥195.69", ((TextView) a.findViewById(R.id.tv_cart_total_tax_price)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_right_text).getVisibility());

        // Row 0 is sku 5016, but the details screen is opened with its goods id, 1009.
        list(a).performItemClick(row, 0, 0);
        assertEquals("1009", shadowOf(a).getNextStartedActivity().getStringExtra("goodsID"));

        // pull to refresh reloads the list from the server
        CartShop.put(ctx, "5003", 0);
        CartShop.pull((PtrFrameLayout) a.findViewById(R.id.member_cart_list_view_ptr_frame));
        final MainActivity b = a;
        ShopHarness.waitFor("two rows after refresh", () -> list(b).getChildCount() == 2);
    }

    @Test
    public void afterLogOutTheCartTabKeepsNothingOfTheOldCart() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5016", 1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx, MainActivity.class).putExtra("currentItem", 2)).setup();
        MainActivity a = c.get();
        ShopHarness.waitFor("cart row", () -> list(a).getChildCount() == 1);
        // Logging out is only a stored flag; pause and resume make the tab read the flag again.
        PreferenceUtils.setBoolean(ctx, "is_login", false);
        c.pause().resume();
        ShopHarness.waitFor("empty view", () -> a.findViewById(R.id.rl_cart_empty_view).isShown());
        assertEquals("￥0.00", total(a));
        assertFalse(((CheckBox) a.findViewById(R.id.cb_cart_choose_all)).isChecked());
    }

    @Test
    public void taxBelowTheTaxFreeLineIsStruckThrough() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5016", 1);
        MainActivity a = cartWith(ctx, 1);
        TextView tax = (TextView) a.findViewById(R.id.tv_cart_total_tax_price);
        assertEquals("￥7.02", tax.getText().toString());
        assertTrue((tax.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(((CheckBox) a.findViewById(R.id.cb_cart_choose_all)).isChecked());
    }

    @Test
    public void minusPlusAndThePickerUpdateTheServerAndTotals() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5010", 2);
        CartShop.put(ctx, "5016", 1);
        MainActivity a = cartWith(ctx, 2);
        // 2 × 89 + 59 = 237.
        assertEquals("￥237.00", total(a));

        // Without a pause, the tap could fall within 500 ms of the previous one and be dropped as
        // a double click.
        pause();
        row(a, 0).findViewById(R.id.iv_plus).performClick();
        // 3 × 89 + 59 = 326, once the server has confirmed the new count.
        waitTotal(a, "￥326.00");
        assertServer(ctx, "5010x3", "5016x1");
        assertEquals("3", ((TextView) row(a, 0).findViewById(R.id.tv_selectCount_count)).getText().toString());

        pause();
        row(a, 0).findViewById(R.id.iv_minus).performClick();
        waitTotal(a, "￥237.00");
        assertServer(ctx, "5010x2", "5016x1");

        // the count opens the 1..50 picker; the wheel's pick is sent when the pop-up's button is tapped
        row(a, 1).findViewById(R.id.tv_selectCount_count).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Wheel index 4 of the 1..50 picker is a count of 5: 2 × 89 + 5 × 59 = 473.
        ShopHarness.pick(pop, R.id.id_street, 4);
        assertFalse(pop.isShowing());
        waitTotal(a, "￥473.00");
        assertServer(ctx, "5010x2", "5016x5");
    }

    @Test
    public void rowChecksAndSelectAllMoveTheTotals() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5010", 1);
        CartShop.put(ctx, "5016", 2);
        final MainActivity a = cartWith(ctx, 2);
        CheckBox all = (CheckBox) a.findViewById(R.id.cb_cart_choose_all);
        // 89 + 2 × 59 = 207, with both rows checked.
        assertEquals("￥207.00", total(a));
        assertTrue(all.isChecked());

        // Unchecking the 89 row leaves 118. The total updates at once, but the row checkboxes
        // follow select-all only after the looper runs, hence the waits below.
        row(a, 0).findViewById(R.id.cb_cart_choose_item).performClick();
        assertEquals("￥118.00", total(a));
        assertFalse(all.isChecked());

        all.performClick();
        assertEquals("￥207.00", total(a));
        ShopHarness.waitFor("rows checked again", () -> checked(a, 0));

        all.performClick();
        assertEquals("￥0.00", total(a));
        ShopHarness.waitFor("rows unchecked", () -> !checked(a, 1));
    }

    @Test
    public void deleteOneRowAndTheCheckedRows() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5010", 1);
        CartShop.put(ctx, "5016", 1);
        CartShop.put(ctx, "5017", 1);
        final MainActivity a = cartWith(ctx, 3);

        // The single-row delete asks through a dialog with no message, so the text after "|" is
        // empty.
        row(a, 0).findViewById(R.id.rl_cart_delete_item).performClick();
        assertEquals("您确定要放弃购买此商品吗?|", CartShop.dialogText());
        CartShop.press(R.id.btn_pos);
        ShopHarness.waitFor("two rows", () -> list(a).getChildCount() == 2);
        assertServer(ctx, "5016x1", "5017x1");
        // 94 is the sum of the two remaining rows: 59 for 5016, so 35 for 5017.
        assertEquals("￥94.00", total(a));

        // the rest is checked: 删除 removes both through /member/cart/cartdel
        a.findViewById(R.id.title_right_text).performClick();
        assertEquals("您确定要删除商品吗?|", CartShop.dialogText());
        CartShop.press(R.id.btn_pos);
        ShopHarness.waitFor("empty view", () -> a.findViewById(R.id.rl_cart_empty_view).isShown());
        assertServer(ctx);
        assertEquals(View.GONE, a.findViewById(R.id.title_right_text).getVisibility());
        assertEquals("￥0.00", total(a));
    }

    @Test
    public void deleteWithNothingCheckedOnlyToasts() {
        ShopHarness.logIn(ctx);
        CartShop.put(ctx, "5010", 1);
        MainActivity a = cartWith(ctx, 1);
        // The only row starts checked, so this tap unchecks it, leaving nothing selected for 删除.
        a.findViewById(R.id.cb_cart_choose_all).performClick();
        a.findViewById(R.id.title_right_text).performClick();
        ShopHarness.waitFor("nothing checked", () -> "未勾选任何商品".equals(CartShop.toast()));
        // The server cart is unchanged, showing that the toast path sent no delete.
        assertEquals(Arrays.asList("5010x1"), CartShop.cart(ctx));
    }
}
