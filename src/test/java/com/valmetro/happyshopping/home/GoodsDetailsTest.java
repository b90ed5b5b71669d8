/*
 * Drives GoodsDetailsActivity, and the ImageActivity it starts, under Robolectric against the
 * server that HomeSteps.start readies before each test and HomeSteps.settle drains after it. Each
 * test launches the screen through open, which blocks until the goods name is filled, so later
 * checks read loaded data. Taps go straight to views. Each screen started as a result is read back
 * as an intent with next, and waits go through until and await, which idle the main looper while
 * they poll. Tests that need a user log in through ShopHarness or a server callback, then check
 * server state with call.
 */
package com.valmetro.happyshopping.home;

import static com.valmetro.happyshopping.home.HomeSteps.await;
import static com.valmetro.happyshopping.home.HomeSteps.call;
import static com.valmetro.happyshopping.home.HomeSteps.find;
import static com.valmetro.happyshopping.home.HomeSteps.next;
import static com.valmetro.happyshopping.home.HomeSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.home.ImageActivity;
import com.valmetro.happyshopping.activity.user.AddAddressActivity;
import com.valmetro.happyshopping.activity.user.ChangePasswordActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Goods details: pictures, prices, SKU choice, count, cart, buy now, favourite, cart icon, image viewer. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with the server up and no request left over
        // in the shared Volley queue.
        HomeSteps.start();
    }

    /**
     * Starts the details screen with the goods id under the given extra key ("goodsID" or
     * "params_value" in these tests). It returns only once the name view has text, because every
     * check on prices, SKUs or banners needs the detail reply bound first.
     */
    private static GoodsDetailsActivity open(String extra, String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        i.putExtra(extra, id);
        // setup() takes the activity through create, start and resume, so its first requests are
        // already sent when the wait begins.
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        TextView name = a.findViewById(R.id.tv_goods_details_goods_name);
        until("details", () -> name.getText().length() > 0);
        return a;
    }

    /**
     * Reads the text of a TextView by id; the cast throws if the id belongs to any other kind of
     * view.
     */
    private static String text(GoodsDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the button showing text in the latest dialog. */
    private static void dialogButton(String text) {
        // Only the most recent dialog is searched, so call this right after the dialog in question
        // has appeared. find matches the whole text exactly, and the assert names the text when
        // nothing matches.
        Dialog d = ShadowDialog.getLatestDialog();
        View b = find(d.getWindow().getDecorView(), text);
        assertNotNull(text, b);
        b.performClick();
    }

    @After
    public void tearDown() {
        // Drains replies still on their way so that this test leaves no unfinished request behind
        // for the next one.
        HomeSteps.settle();
    }

    @Test
    public void detailsShowGoodsPicturesAndTheChosenSku() {
        // Goods 1003 has two properties, 尺码 and 包装, each in its own flow layout, and a SKU is
        // already preselected before any tap.
        GoodsDetailsActivity a = open("goodsID", "1003");
        assertEquals("安婴坊新生儿纸尿裤", text(a, R.id.tv_goods_details_goods_name));
        assertEquals("商品详情", text(a, R.id.title_middle_title));
        assertEquals("零售价", text(a, R.id.tv_goods_details_price_name));
        // The preselected retail SKU shows 129.00 under 零售价. Only the currency prefix of the tax
        // price is asserted.
        assertEquals("￥129.00", text(a, R.id.tv_goods_details_goods_price));
        assertTrue(text(a, R.id.tv_goods_details_goods_taxprice).startsWith("￥"));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ll_bonded_warehouse)).getChildCount());
        assertEquals("尺码:", text(a, R.id.tv_goods_details_goods_property_name_one));
        assertEquals("包装:", text(a, R.id.tv_goods_details_goods_classfication_name));
        ViewGroup sizes = a.findViewById(R.id.id_properties_flowlayout);
        ViewGroup packs = a.findViewById(R.id.id_classify_flowlayout);
        assertEquals(2, sizes.getChildCount());
        // The first size option is already checked when the screen opens.
        assertTrue(((android.widget.Checkable) sizes.getChildAt(0)).isChecked());

        packs.getChildAt(1).performClick(); // 两包: NB + 两包 = 5005
        // A discounted SKU swaps the label to 折扣价 and shows the former price 258.00 beside 248.00.
        // Going back to the retail SKU must empty that old-price field, not leave 258.00 behind.
        assertEquals("折扣价", text(a, R.id.tv_goods_details_price_name));
        assertEquals("￥248.00", text(a, R.id.tv_goods_details_goods_price));
        assertEquals("￥258.00", text(a, R.id.tv_goods_details_goods_old_price));
        packs.getChildAt(0).performClick(); // back to 单包 = 5004: retail, no old price
        assertEquals("零售价", text(a, R.id.tv_goods_details_price_name));
        assertEquals("", text(a, R.id.tv_goods_details_goods_old_price));

        ViewPager banner = a.findViewById(R.id.view_goods_detail_banner_pager);
        // The banner holds two pictures for the default SKU. After switching to size S it still
        // holds two, so the new SKU's pictures fill the pager instead of leaving it empty.
        assertEquals(2, banner.getAdapter().getCount());
        sizes.getChildAt(1).performClick(); // S has its own pictures
        assertEquals(2, banner.getAdapter().getCount());

        // the 商品详情 tab: its own request, the info rows and the HTML content
        View rows = await("info rows", () -> {
            // The info rows stay hidden until the separate detail-tab request returns. Until then
            // the supplier yields null, so await keeps polling.
            View v = a.findViewById(R.id.ll_goods_details_people);
            return v != null && v.getVisibility() == View.VISIBLE ? v : null;
        });
        // find compares the whole text, so the label must include its trailing space.
        assertNotNull(find(rows, "适用年龄: "));
        WebView web = a.findViewById(R.id.wv_goods_detail_webview);
        // The HTML goes in through loadDataWithBaseURL, which the Robolectric shadow records; its
        // data must contain the goods name.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("安婴坊新生儿纸尿裤"));
    }

    @Test
    public void imageViewerPagesThePicturesAndClosesOnTap() {
        // Goods 1001 has two pictures. instantiateItem builds banner page 0 directly so that its
        // image can be clicked, and the click starts the viewer.
        GoodsDetailsActivity a = open("goodsID", "1001");
        ViewPager banner = a.findViewById(R.id.view_goods_detail_banner_pager);
        View page = (View) banner.getAdapter().instantiateItem(banner, 0);
        page.findViewById(R.id.view_home_item_image).performClick();
        Intent i = next(a);
        assertEquals(ImageActivity.class.getName(), i.getComponent().getClassName());
        // image_size carries the picture count, which matches the 1/2 counter checked next.
        assertEquals(2, i.getIntExtra("image_size", 0));

        ImageActivity img = Robolectric.buildActivity(ImageActivity.class, i).setup().get();
        TextView counter = img.findViewById(R.id.page_text);
        // The counter is one-based: index 0 shows 1/2, and after setCurrentItem(1) it shows 2/2.
        assertEquals("1/2", counter.getText().toString());
        ViewPager pager = img.findViewById(R.id.viewPager_show_bigPic);
        pager.setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());
        // The big-picture view exists only once the pager has built the page, so await polls for
        // it; tapping it finishes the viewer.
        View pic = await("picture", () -> pager.findViewById(R.id.scale_pic_item));
        pic.performClick();
        assertTrue(img.isFinishing());

        // a viewer the system recreates still shows the picture, not the error placeholder
        ActivityController<ImageActivity> again = Robolectric.buildActivity(ImageActivity.class, i).setup();
        // recreate() destroys the activity and builds it again from the same intent and saved
        // state.
        again.recreate();
        ImageView restored = await("picture after recreation", () -> again.get().findViewById(R.id.scale_pic_item));
        // The restored image first shows the loading mipmap. The test waits for that to change,
        // then requires that the result is not the error mipmap.
        until("picture loaded", () -> shadowOf(restored.getDrawable()).getCreatedFromResId() != R.mipmap.loading_720_720);
        assertNotEquals(R.mipmap.error_720_720, shadowOf(restored.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void countPickerAndAddToCartNeedingLogin() {
        // With nobody logged in, the add-to-cart icon for goods 1005 opens LoginActivity instead
        // of adding anything.
        GoodsDetailsActivity a = open("goodsID", "1005");
        a.findViewById(R.id.iv_goods_add_to_shopping_cart).performClick();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

        // Once logged in, tapping the count field shows a PopupWindow, read from the private
        // mPopupWindow field because no view exposes it.
        ShopHarness.logIn(a);
        a.findViewById(R.id.tv_selectCount_count).performClick();
        PopupWindow pop = ReflectionHelpers.getField(a, "mPopupWindow");
        assertTrue(pop.isShowing());
        WheelView wheel = pop.getContentView().findViewById(R.id.id_street);
        // mItemHeight lets the drag be measured in rows. Pressing five rows down and releasing two
        // rows down is a three-row drag, which the test expects to land on a count of 4.
        int h = ReflectionHelpers.getField(wheel, "mItemHeight");
        // All three events share one timestamp; only their actions and y positions drive the drag.
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5 * h, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 2 * h, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 2 * h, 0));
        // The count field still reads 4 after cancel, so the wheel's choice is kept without any
        // confirm step.
        pop.getContentView().findViewById(R.id.tv_default_popu_cancel).performClick();
        assertFalse(pop.isShowing());
        assertEquals("4", text(a, R.id.tv_selectCount_count));

        // Adding with a count of 4 makes the cart badge appear once the add request returns,
        // showing 4 along with the 加入成功 toast.
        a.findViewById(R.id.iv_goods_add_to_shopping_cart).performClick();
        TextView badge = a.findViewById(R.id.tv_goods_details_shopping_cart_number_icon);
        until("badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("4", badge.getText().toString());
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());

        // The cart icon opens MainActivity at tab 2 through the currentItem extra and finishes the
        // details screen.
        a.findViewById(R.id.iv_shoppcart_cart_icon).performClick();
        Intent i = next(a);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("currentItem", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyNowAsksForAnAddressThenOpensTheOrder() {
        // For this goods the plus button is not clickable, so the count stays at 1, as the
        // purchase extra later confirms.
        GoodsDetailsActivity a = open("goodsID", "1012"); // single-buy goods
        assertFalse(((View) a.findViewById(R.id.iv_plus)).isClickable());
        ShopHarness.logIn(a);
        // Here the same button starts a direct purchase. With no address on the account, a dialog
        // appears whose text is matched exactly, and its 去填写 button opens AddAddressActivity.
        a.findViewById(R.id.iv_goods_add_to_shopping_cart).performClick();
        until("no address", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有填写收货地址") != null);
        dialogButton("去填写");
        assertEquals(AddAddressActivity.class.getName(), next(a).getComponent().getClassName());

        // addAddress creates the address on the server directly, so the second tap finds it and
        // moves on to ConfirmIndentActivity.
        HomeSteps.addAddress(a);
        a.findViewById(R.id.iv_goods_add_to_shopping_cart).performClick();
        // next pops Robolectric's queue of started activities, so the intent must be kept from the
        // same call that proved it non-null. The one-slot array lets the lambda hand it out.
        Intent[] box = new Intent[1];
        until("order screen", () -> (box[0] = next(a)) != null);
        assertEquals(ConfirmIndentActivity.class.getName(), box[0].getComponent().getClassName());
        // purchase is 1 from the fixed count, skuidStr is the preselected SKU 5020, and an address
        // id is passed along.
        assertEquals("1", box[0].getStringExtra("purchase"));
        assertEquals("5020", box[0].getStringExtra("skuidStr"));
        assertNotNull(box[0].getStringExtra("addressID"));
    }

    @Test
    public void buyNowWithoutABoundPhoneAsksToBindOne() {
        GoodsDetailsActivity a = open("goodsID", "1012");
        // The account comes from the QQ callback with a code built from the clock reading. Its
        // token is then written into the preferences that call and the app read, together with
        // is_login.
        String token = call(a, "/third/qq/callback?code=home" + SystemClock.uptimeMillis())
                .getAsJsonObject("msg").get("token").getAsString();
        PreferenceUtils.setString(a, "token", token);
        PreferenceUtils.setBoolean(a, "is_login", true);
        // This user has no bound phone, so buy-now raises a dialog offering 去绑定 instead of opening
        // the order.
        a.findViewById(R.id.iv_goods_add_to_shopping_cart).performClick();
        until("no phone", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去绑定") != null);
        dialogButton("去绑定");
        Intent i = next(a);
        // Binding goes to ChangePasswordActivity, which the title extra 绑定手机 tells to act as the
        // bind screen.
        assertEquals(ChangePasswordActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("绑定手机", i.getStringExtra("title"));
    }

    @Test
    public void favouriteTogglesOnAndOff() {
        GoodsDetailsActivity a = open("goodsID", "1006");
        // The favourite icon also sends a logged-out user to LoginActivity first.
        a.findViewById(R.id.title_right_collect_icon).performClick();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

        ShopHarness.logIn(a);
        a.findViewById(R.id.title_right_collect_icon).performClick();
        // The toast is awaited because the state only changes once the collect request answers.
        until("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The id is matched with its quotes so that other numbers merely containing 1006 cannot
        // match.
        assertTrue(call(a, "/member/collect/get").toString().contains("\"1006\""));
        a.findViewById(R.id.title_right_collect_icon).performClick();
        until("cancelled", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(call(a, "/member/collect/get").toString().contains("\"1006\""));
    }

    @Test
    public void aParamsValueLaunchFeedsBothTabs() {
        // Opening with params_value instead of goodsID still loads goods 1001.
        GoodsDetailsActivity a = open("params_value", "1001");
        assertEquals("贝诺婴儿配方奶粉1段", text(a, R.id.tv_goods_details_goods_name));
        a.findViewById(R.id.tv_goods_details_goods_buy_consult).performClick();
        // The consult list view exists only after the consult tab is opened, so it is awaited
        // before its item count is polled up to two.
        ListView list = await("questions", () -> a.findViewById(R.id.lv_goods_detail_counsel_listview));
        until("2 questions", () -> HomeSteps.count(list) == 2);
    }
}
