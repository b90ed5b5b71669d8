/*
 * Exercises the user-center screens under Robolectric against the harness server. It covers the
 * user tab logged in and out, address list/add/edit/delete with the area and street pickers, ID
 * cards, settings, web pages, nickname and signature edits, integral, version and messages, and an
 * expired session. Each test starts from ShopHarness.start(). Data is seeded through addAddress or
 * direct server requests carrying the stored token, and some results are read back from the server
 * as well as from views. Screens that must show later changes are kept as ActivityControllers and
 * paused and resumed to reload.
 */
package com.valmetro.happyshopping.user;

import static com.valmetro.happyshopping.ShopHarness.server;
import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.user.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.NickNameActivity;
import com.valmetro.happyshopping.activity.SignatureActivity;
import com.valmetro.happyshopping.activity.user.*;
import com.valmetro.happyshopping.utils.CommonUtils;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/** User tab, addresses, ID cards, settings, web pages, personal data, integral, version, messages. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Before
    public void setUp() {
        ShopHarness.start();
    }

    @After
    public void tearDown() {
        ShopHarness.settle();
    }

    @Test
    public void userTabLoggedOutGatesMemberRows() {
        MainActivity main = userTab().get();
        assertTrue(shown(main, R.id.rl_fragment_mine_toplayout_red_unlogined));
        assertFalse(shown(main, R.id.rl_fragment_mine_toplayout_red));
        // While logged out, member rows lead to LoginActivity. The wait-pay row also passes
        // currentItem 1 along, and the help row opens HelpActivity without any login.
        click(main, R.id.rl_address);
        next(main, LoginActivity.class);
        click(main, R.id.ll_waitpay);
        assertEquals(1, next(main, LoginActivity.class).getIntExtra("currentItem", -1));
        click(main, R.id.rl_help);
        next(main, HelpActivity.class);
    }

    @Test
    public void userTabShowsProfileAndOrderCounts() throws Exception {
        String phone = ShopHarness.logIn(ctx());
        // Seeds one address, then sends a direct request with the stored token to create an
        // invoice on it. That gives the unpaid badge exactly one order to count.
        String address = addAddress("Zhang", "1");
        get("/member/invoice/add?token=" + pref("token") + "&purchase=1&mobilecheck=5001&addressid=" + address);
        MainActivity main = userTab().get();
        // The default nickname is "用户" followed by the phone from index 7 on. For an 11-digit
        // phone that is its last four digits.
        waitFor("profile", () -> text(main, R.id.tv_user_center_username).equals("昵称: 用户" + phone.substring(7)));
        assertTrue(text(main, R.id.tv_user_center_user_grade).startsWith("账户等级:  "));
        assertEquals("宝宝生日:  未设置", text(main, R.id.tv_user_center_baby_age));
        waitFor("unpaid badge", () -> shown(main, R.id.tv_user_center_order_unpaid));
        assertEquals("1", text(main, R.id.tv_user_center_order_unpaid));
        // No order has been paid, so the paid badge stays hidden while the unpaid one shows.
        assertFalse(shown(main, R.id.tv_user_center_order_paid));
    }

    @Test
    public void userTabRowsOpenTheirScreens() {
        ShopHarness.logIn(ctx());
        MainActivity main = userTab().get();
        // Pairs each row's view id with the activity its click must start. The loop checks each
        // pair in turn with next.
        Object[][] rows = {{R.id.rl_all_invoice, OrdersActivity.class}, {R.id.ll_wait_receipt, OrdersActivity.class},
                {R.id.rl_redpacket, RedpacketActivity.class}, {R.id.rl_integral, IntegralActivity.class},
                {R.id.rl_attention, FavoriteActivity.class}, {R.id.rl_message, MessagesActivity.class},
                {R.id.rl_history, BrowsingHistoryActivity.class}, {R.id.rl_address, AddressActivity.class},
                {R.id.tv_quality_goods, QualityGoodsActivity.class}, {R.id.tv_join_in, JoinKXGActivity.class},
                {R.id.tv_setting, SettingActivity.class}, {R.id.rl_fragment_mine_toplayout_red, PersonalDataActivity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            next(main, (Class<?>) row[1]);
        }
        click(main, R.id.ll_finish);
        // The finished-orders row opens the orders screen on tab 4.
        assertEquals(4, next(main, OrdersActivity.class).getIntExtra("currentItem", -1));
        click(main, R.id.rl_services);
        // The services row asks for confirmation, then starts a dial intent for the number shown
        // in tv_connect_phone_number.
        confirmDialog();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(main, R.id.tv_connect_phone_number), dial.getDataString());
    }

    @Test
    public void addEditAndDeleteAddress() {
        ShopHarness.logIn(ctx());
        MainActivity main = userTab().get();
        click(main, R.id.rl_address);
        // The list is built from the intent the tab started and kept as a controller. Pausing and
        // resuming it later reloads the list after the editor closes.
        ActivityController<AddressActivity> listController = build(AddressActivity.class, next(main, AddressActivity.class));
        AddressActivity list = listController.get();
        waitFor("empty list", () -> shown(list, R.id.tv_my_text_view));
        click(list, R.id.tv_add_new_address);
        AddAddressActivity add = open(list, AddAddressActivity.class);
        // The save button appears only after the area chain has loaded, and a new address shows no
        // delete button.
        waitFor("area chain loaded", () -> shown(add, R.id.ib_save_address));
        assertFalse(shown(add, R.id.ib_delete_address));
        // Save rejects in this order: missing name, missing ID card, bad phone ("123"). Each
        // rejection is read at once from the toast.
        click(add, R.id.ib_save_address);
        assertEquals(ctx().getString(R.string.input_user_name), toast());
        type(add, R.id.et_address_username, "Zhang");
        click(add, R.id.ib_save_address);
        assertEquals(ctx().getString(R.string.id_card_must_input), toast());
        type(add, R.id.et_id_card_number, "110101199001011234");
        type(add, R.id.et_tel_number, "123");
        click(add, R.id.ib_save_address);
        assertEquals(ctx().getString(R.string.phone_number_style_error), toast());
        type(add, R.id.et_tel_number, "13900000000");
        type(add, R.id.et_detail_address, "1号");
        // A street cannot be picked before an area.
        click(add, R.id.ll_choose_street);
        assertEquals(ctx().getString(R.string.choose_area_first), toast());
        click(add, R.id.ll_choose_area);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The area pop-up waits for the loading dialog to close before it is shut. The area text
        // then holds the chain the wheels were showing.
        waitFor("cities and districts", () -> !ShadowDialog.getLatestDialog().isShowing());
        popup.getContentView().findViewById(R.id.tv_default_popu_cancel).performClick();
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_choose_area_content));
        // a city turned in the pop-up but not confirmed leaves the streets of the shown district
        click(add, R.id.ll_choose_area);
        // Settling lets the pop-up appear and load before it is looked up. The settle after the
        // city turn lets dependent wheels reload before the dismiss.
        ShopHarness.settle();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShopHarness.turn(again, R.id.id_city, 1);
        ShopHarness.settle();
        again.dismiss();
        pickAndConfirm(add, R.id.ll_choose_street, R.id.id_street, 0);
        assertEquals("北山街道", text(add, R.id.tv_choose_street_content));
        click(add, R.id.ib_save_address);
        waitFor("saved", () -> add.isFinishing());
        assertEquals(ctx().getString(R.string.address_save_success), toast());

        // Pausing and resuming the list makes it fetch again and show the address just saved.
        listController.pause().resume();
        ListView rows = (ListView) list.findViewById(R.id.lv_address_listview);
        waitFor("one address", () -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_address_item_default_selected).getVisibility());
        // The row text joins area, street and detail. For this address that gives 浙江省杭州市西湖区 + 北山街道
        // + 1号.
        assertEquals("浙江省杭州市西湖区北山街道1号", ((android.widget.TextView) row.findViewById(R.id.tv_address_item__address_name)).getText().toString());
        // In normal mode, a row click opens the editor with the "address" extra set to the edit
        // title.
        rows.performItemClick(row, 0, 0);
        Intent edit = next(list, AddAddressActivity.class);
        assertEquals("编辑地址", edit.getStringExtra("address"));
        AddAddressActivity editor = build(AddAddressActivity.class, edit).get();
        assertEquals("Zhang", text(editor, R.id.et_address_username));
        // For an existing address, the delete button appears once the area chain has loaded.
        waitFor("area chain loaded", () -> shown(editor, R.id.ib_delete_address));
        click(editor, R.id.ib_delete_address);
        waitFor("deleted", () -> editor.isFinishing());
        listController.pause().resume();
        waitFor("list empty again", () -> rows.getAdapter().getCount() == 0);
    }

    @Test
    public void aNewAreaDropsTheStreetPickedForTheOldOne() {
        ShopHarness.logIn(ctx());
        AddAddressActivity add = start(AddAddressActivity.class);
        waitFor("area chain loaded", () -> shown(add, R.id.ib_save_address));
        type(add, R.id.et_address_username, "Zhang");
        type(add, R.id.et_id_card_number, "110101199001011234");
        type(add, R.id.et_tel_number, "13900000000");
        // Street index 1 under district 0 is 灵隐街道. Confirming district 1 afterwards must clear the
        // street and show the new area.
        pickAndConfirm(add, R.id.ll_choose_area, R.id.id_district, 0);
        pickAndConfirm(add, R.id.ll_choose_street, R.id.id_street, 1);
        assertEquals("灵隐街道", text(add, R.id.tv_choose_street_content));
        pickAndConfirm(add, R.id.ll_choose_area, R.id.id_district, 1);
        assertEquals("浙江省杭州市滨江区", text(add, R.id.tv_choose_area_content));
        assertEquals("", text(add, R.id.tv_choose_street_content));
        click(add, R.id.ib_save_address);
        waitFor("saved", () -> add.isFinishing());
        // The saved address's fullname on the server carries only the new area, with no street.
        assertEquals("浙江省杭州市滨江区", get("/member/address?token=" + pref("token")).getAsJsonArray("msg").get(0).getAsJsonObject().get("fullname").getAsString());
        // a city without districts shows no district of the city before it
        AddAddressActivity other = start(AddAddressActivity.class);
        waitFor("area chain loaded", () -> shown(other, R.id.ib_save_address));
        click(other, R.id.ll_choose_area);
        ShopHarness.settle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each wheel turn is followed by a settle so the next wheel refills before it is turned.
        // Province 1, city 2 yields an area with no district part.
        ShopHarness.turn(pop, R.id.id_province, 1);
        ShopHarness.settle();
        ShopHarness.turn(pop, R.id.id_city, 2);
        ShopHarness.settle();
        pop.getContentView().findViewById(R.id.tv_default_popu_cancel).performClick();
        assertEquals("广东省东莞市", text(other, R.id.tv_choose_area_content));
    }

    /** Opens a picker, turns its wheel to the item and confirms. */
    private static void pickAndConfirm(Activity a, int opener, int wheelId, int item) {
        click(a, opener);
        // Settling first makes the pop-up exist, with its wheels filled, before the latest pop-up
        // window is looked up and picked.
        ShopHarness.settle();
        ShopHarness.pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), wheelId, item);
    }

    @Test
    public void addressListReturnsTheChosenAddressToOrderConfirmation() throws Exception {
        ShopHarness.logIn(ctx());
        // Li is added first and Wang second. Wang is expected at the top of the list with the
        // default marker, and Li without it.
        addAddress("Li", "0");
        addAddress("Wang", "1");
        // The "confirm" extra puts the list in choose mode, where a row click returns a result
        // instead of opening the editor.
        AddressActivity list = build(AddressActivity.class, new Intent(ctx(), AddressActivity.class).putExtra("confirm", true)).get();
        ListView rows = (ListView) list.findViewById(R.id.lv_address_listview);
        waitFor("two addresses", () -> rows.getAdapter().getCount() == 2);
        View first = rows.getAdapter().getView(0, null, rows);
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("Wang", ((android.widget.TextView) first.findViewById(R.id.tv_address_item_username)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.iv_address_item_default_selected).getVisibility());
        rows.performItemClick(first, 0, 0);
        // The result code is 1, and the chosen address comes back as a JSON string whose "name" is
        // Wang.
        assertEquals(1, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().getStringExtra("address").contains("\"name\":\"Wang\""));
    }

    @Test
    public void idCardListAndAdd() {
        IDInfoActivity info = start(IDInfoActivity.class);
        ListView rows = (ListView) info.findViewById(R.id.lv_items);
        // The ID-card list shows five rows without any login, and the first row shows the
        // quota-full status.
        assertEquals(5, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("已满限额", ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText().toString());
        PtrFrameLayout frame = (PtrFrameLayout) info.findViewById(R.id.ptrFrame);
        // autoRefresh starts the pull header. Each poll advances the main looper by 100 ms so the
        // header animation can finish and refreshing can end.
        frame.autoRefresh(true, 0);
        waitFor("pull header closed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !frame.isRefreshing();
        });
        click(info, R.id.btnAdd);
        IDAddActivity add = open(info, IDAddActivity.class);
        assertTrue(shown(add, R.id.etIdCard));
    }

    @Test
    public void settingsShowVersionAndCacheAndOpenTheirScreens() {
        // Logged out, settings hide the logout button and the personal-data row leads to
        // LoginActivity.
        SettingActivity loggedOut = start(SettingActivity.class);
        assertFalse(shown(loggedOut, R.id.btn_logout));
        click(loggedOut, R.id.rl_modify_person);
        next(loggedOut, LoginActivity.class);

        ShopHarness.logIn(ctx());
        SettingActivity setting = start(SettingActivity.class);
        assertEquals(CommonUtils.getVersion(ctx()), text(setting, R.id.tv_verson));
        // The cache size read before clearing must appear verbatim inside the toast shown after
        // the confirmation.
        String size = text(setting, R.id.tv_cache);
        assertFalse(size.isEmpty());
        click(setting, R.id.rl_clear_cache);
        confirmDialog();
        assertEquals("共清除了" + size + "缓存", toast());
        Object[][] rows = {{R.id.rl_modify_person, PersonalDataActivity.class}, {R.id.rl_modify_psw, ChangePasswordActivity.class},
                {R.id.rl_about_kxg, AboutKxgActivity.class}, {R.id.rl_version, VersionActivity.class}};
        for (Object[] row : rows) {
            click(setting, (Integer) row[0]);
            next(setting, (Class<?>) row[1]);
        }
    }

    @Test
    public void webPagesLoadTheirAddresses() {
        // Each entry holds the activity, its title and the URL constant it must load. All four
        // screens use the same WebView id, with JavaScript enabled.
        Object[][] pages = {{AboutKxgActivity.class, "关于开心购", AboutKxgActivity.ABOUT_KXG},
                {HelpActivity.class, "帮助中心", HelpActivity.GET_HELP},
                {QualityGoodsActivity.class, "正品保证", QualityGoodsActivity.QUALITY_GOODS},
                {JoinKXGActivity.class, "加盟乐享商城", JoinKXGActivity.JOIN_KXG}};
        for (Object[] page : pages) {
            @SuppressWarnings("unchecked")
            Activity a = start((Class<Activity>) page[0]);
            assertEquals(page[1], text(a, R.id.title_middle_title));
            WebView web = (WebView) a.findViewById(R.id.wv_quality_goods_webview);
            assertEquals(page[2], shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
        }
    }

    @Test
    public void personalDataChangesNicknameAndSignature() {
        String phone = ShopHarness.logIn(ctx());
        MainActivity main = userTab().get();
        click(main, R.id.rl_fragment_mine_toplayout_red);
        PersonalDataActivity data = open(main, PersonalDataActivity.class);
        waitFor("profile", () -> text(data, R.id.tv_personal_nickname).equals("用户" + phone.substring(7)));

        click(data, R.id.rl_personal_nickname);
        Intent askNick = next(data, NickNameActivity.class);
        NickNameActivity nick = build(NickNameActivity.class, askNick).get();
        // An empty nickname is rejected with a toast. With text entered, the screen sets
        // RESULT_OK.
        click(nick, R.id.tv_register);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.cet_nick, "Lucky");
        click(nick, R.id.tv_register);
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        // The two screens are built separately, so the nickname screen's result is handed back to
        // the personal-data screen with receiveResult.
        shadowOf(data).receiveResult(askNick, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        waitFor("nickname saved", () -> text(data, R.id.tv_personal_nickname).equals("Lucky"));

        click(data, R.id.rl_personal_signature);
        Intent askSign = next(data, SignatureActivity.class);
        SignatureActivity sign = build(SignatureActivity.class, askSign).get();
        // A signature of only spaces is rejected the same way as an empty one.
        type(sign, R.id.signature_input, "  ");
        click(sign, R.id.bar_menu_text);
        assertEquals("请输入个性签名", toast());
        type(sign, R.id.signature_input, "hello");
        click(sign, R.id.bar_menu_text);
        shadowOf(data).receiveResult(askSign, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        waitFor("signature saved", () -> text(data, R.id.tv_personal_signature).equals("hello"));

        // The server profile must hold the new nickname, not just the screen.
        assertEquals("Lucky", get("/member/user/profile?token=" + pref("token")).getAsJsonObject("msg").get("nickname").getAsString());
    }

    @Test
    public void integralVersionAndMessages() {
        ShopHarness.logIn(ctx());
        IntegralActivity integral = start(IntegralActivity.class);
        // The points line must be the label followed by digits only.
        waitFor("points", () -> text(integral, R.id.tv_user_text).matches("我的积分: \\d+"));
        VersionActivity version = start(VersionActivity.class);
        waitFor("version check", () -> text(version, R.id.tv_user_text).endsWith("已是最新版本"));
        // The version screen shows the current app version and, after its check, the up-to-date
        // text.
        assertTrue(text(version, R.id.tv_user_text).startsWith("当前版本: " + CommonUtils.getVersion(ctx())));
        MessagesActivity messages = start(MessagesActivity.class);
        assertEquals("我的消息", text(messages, R.id.title_middle_title));
        assertEquals("暂无消息", text(messages, R.id.tv_user_text));
    }

    @Test
    public void expiredLoginIsClearedAndTheListShowsAnError() {
        String phone = ShopHarness.logIn(ctx());
        // Ending the phone's sessions on the server makes the next request fail. The address
        // screen is then expected to clear the login, show the timeout toast and keep its list
        // hidden.
        server().expireSessions(phone);
        AddressActivity list = start(AddressActivity.class);
        waitFor("timeout reply", () -> !loggedIn());
        assertTrue(toast().contains("登录已超时"));
        assertFalse(shown(list, R.id.lv_address_listview));
    }
}
