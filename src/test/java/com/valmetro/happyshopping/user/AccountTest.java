/*
 * Drives the account screens under Robolectric against the harness server. It covers password
 * login, registration and password reset with SMS codes read back from server(), phone binding for
 * a third-party account, QQ/Weibo/WeChat buttons, the user portal and splash entry screens, and
 * logging out. Each test starts from ShopHarness.start() with is_first_open set to true. Many
 * tests call ShopHarness.logIn and then logOut first, so that a real account exists and its phone
 * is remembered for the login form. Assertions check the toast shown, the activity started next
 * and the stored phone, password and login state.
 */
package com.valmetro.happyshopping.user;

import static com.valmetro.happyshopping.ShopHarness.newPhone;
import static com.valmetro.happyshopping.ShopHarness.server;
import static com.valmetro.happyshopping.ShopHarness.waitFor;
import static com.valmetro.happyshopping.user.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.SplashNewActivity;
import com.valmetro.happyshopping.activity.user.ChangePasswordActivity;
import com.valmetro.happyshopping.activity.user.ForgetPswActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.activity.user.RegisterActivity;
import com.valmetro.happyshopping.activity.user.SettingActivity;
import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.activity.user.WxLoginActivity;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Log in, register, passwords, third-party sign-in, user portal, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        ShopHarness.start();
        // Every test begins with the first-open flag on. logInChecksInputAndServerAnswer turns it
        // off itself, and wxLoginAndSplashButtons relies on a screen clearing and setting it
        // again.
        PreferenceUtils.setBoolean(ctx(), "is_first_open", true);
    }

    @After
    public void tearDown() {
        ShopHarness.settle();
    }

    @Test
    public void logInFromUserTab() {
        // Logging in and straight out leaves an account whose phone the login form is expected to
        // prefill, which the assertion on login_account checks.
        String phone = ShopHarness.logIn(ctx());
        logOut();
        MainActivity main = userTab().get();
        click(main, R.id.iv_fragment_mine_unlogined_login);
        LoginActivity login = open(main, LoginActivity.class);
        assertEquals(phone, text(login, R.id.login_account));
        type(login, R.id.login_psw, "123456");
        slowClick(login, R.id.btn_login);
        waitFor("logged in", () -> login.isFinishing());
        assertTrue(loggedIn());
        assertEquals(phone, pref("phoneNumber"));
        assertEquals("", pref("passWord"));
    }

    @Test
    public void logInChecksInputAndServerAnswer() {
        String phone = ShopHarness.logIn(ctx());
        logOut();
        // With the flag off, the test can check that a successful login turns it back on and
        // starts MainActivity.
        PreferenceUtils.setBoolean(ctx(), "is_first_open", false);
        LoginActivity login = start(LoginActivity.class);
        // The first three rejections are local checks in this order: empty phone, malformed phone
        // ("12345" has too few digits) and empty password. Their toast is read at once, with no
        // waiting.
        type(login, R.id.login_account, "");
        slowClick(login, R.id.btn_login);
        assertEquals("手机号码不能为空", toast());
        type(login, R.id.login_account, "12345");
        slowClick(login, R.id.btn_login);
        assertEquals("手机号码格式错误", toast());
        type(login, R.id.login_account, phone);
        type(login, R.id.login_psw, "");
        slowClick(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.login_psw, "wrong-password");
        slowClick(login, R.id.btn_login);
        // The wrong-password message comes from the server reply, so it is awaited, unlike the
        // three local checks above.
        waitToast("用户名或密码错误");
        assertFalse(loggedIn());
        // first start (from the guide): the right password leads on to MainActivity
        type(login, R.id.login_psw, "123456");
        slowClick(login, R.id.btn_login);
        waitFor("logged in", () -> login.isFinishing());
        next(login, MainActivity.class);
        assertTrue(PreferenceUtils.getBoolean(ctx(), "is_first_open"));
    }

    @Test
    public void registerWithSmsCode() {
        MainActivity main = userTab().get();
        click(main, R.id.iv_fragment_mine_unlogined_register);
        RegisterActivity reg = open(main, RegisterActivity.class);
        // newPhone gives a number for which the server holds no account, so registration starts
        // from scratch.
        String phone = newPhone();
        type(reg, R.id.et_register_phone, phone);
        slowClick(reg, R.id.btn_get_authcode);
        waitToast("验证码已发送");
        // After the code is sent, the button label switches to a countdown ending in the retry
        // text.
        assertTrue(text(reg, R.id.btn_get_authcode).endsWith("秒后重新获取"));
        String code = server().smsCode(phone);
        // Picks a code that cannot match the real one. If the server sent 000000, 111111 is typed,
        // otherwise 000000. The first register attempt must then fail.
        type(reg, R.id.et_register_auth, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.et_register_psw, "abc123");
        slowClick(reg, R.id.btn_register);
        waitToast("验证码错误");
        assertFalse(loggedIn());
        type(reg, R.id.et_register_auth, code);
        slowClick(reg, R.id.btn_register);
        // Registration both logs the new user in and closes the screen, so the wait needs both
        // conditions.
        waitFor("registered and logged in", () -> loggedIn() && reg.isFinishing());
        assertEquals(phone, pref("phoneNumber"));
        assertEquals("", pref("passWord"));
    }

    @Test
    public void forgetPasswordThenLogInWithTheNewOne() {
        String phone = ShopHarness.logIn(ctx());
        logOut();
        LoginActivity login = start(LoginActivity.class);
        slowClick(login, R.id.tv_forget_psw);
        ForgetPswActivity forget = open(login, ForgetPswActivity.class);
        type(forget, R.id.et_amend_pwd_phone, phone);
        // This screen's code button is tapped with a plain click, and the sent toast still comes
        // back asynchronously.
        click(forget, R.id.btn_get_auth);
        waitToast("验证码已发送");
        // With a code missing, save is rejected before the empty password is looked at. Once the
        // code is filled, the password check is the next to fail.
        click(forget, R.id.sb_amendpsw_save);
        assertEquals("验证码不能为空", toast());
        type(forget, R.id.amendpsw_et_auth_code, server().smsCode(phone));
        click(forget, R.id.sb_amendpsw_save);
        assertEquals("新密码不能为空", toast());
        type(forget, R.id.amendpsw_et_psw, "newpass1");
        click(forget, R.id.sb_amendpsw_save);
        waitFor("reset", () -> forget.isFinishing());
        // Only the password is typed, so the account field is relied on to be prefilled with the
        // phone used before the reset.
        LoginActivity again = start(LoginActivity.class);
        type(again, R.id.login_psw, "newpass1");
        slowClick(again, R.id.btn_login);
        waitFor("logged in with the new password", () -> loggedIn());
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = ShopHarness.logIn(ctx());
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_modify_psw);
        ChangePasswordActivity change = open(setting, ChangePasswordActivity.class);
        // The phone field is filled only after an asynchronous lookup, so the test polls until it
        // matches the logged-in phone.
        waitFor("phone from /member/user/tel", () -> phone.equals(text(change, R.id.et_amend_pwd_phone)));
        assertEquals("修改密码", text(change, R.id.title_middle_title));
        click(change, R.id.btn_get_auth);
        waitToast("验证码已发送");
        type(change, R.id.amendpsw_et_auth_code, server().smsCode(phone));
        type(change, R.id.amendpsw_et_psw, "changed1");
        click(change, R.id.sb_amendpsw_save);
        waitFor("changed", () -> change.isFinishing());
        // A successful change opens LoginActivity with no stored password. The request that
        // follows logs in with the new password directly against the server.
        next(change, LoginActivity.class);
        assertEquals("", pref("passWord"));
        get("/user/login?username=" + phone + "&password=changed1");
    }

    @Test
    public void bindPhoneToThirdPartyAccount() {
        // A WeChat callback with a fresh code creates a third-party account. Its token is then
        // written into preferences with is_login, so the screen acts for that account without
        // going through login.
        JsonObject msg = get("/third/weixin/callback?code=wx-" + newPhone()).getAsJsonObject("msg");
        PreferenceUtils.setBoolean(ctx(), "is_login", true);
        PreferenceUtils.setString(ctx(), "token", msg.get("token").getAsString());
        // The same activity serves phone binding when started with a "title" extra. Its title is
        // taken from that extra.
        ChangePasswordActivity bind = build(ChangePasswordActivity.class,
                new Intent(ctx(), ChangePasswordActivity.class).putExtra("title", "绑定手机")).get();
        // The code button appears only once the phone lookup for the account has answered.
        waitFor("tel looked up", () -> shown(bind, R.id.btn_get_auth));
        assertEquals("绑定手机", text(bind, R.id.title_middle_title));
        // A third-party account has no phone yet, so the phone field starts empty.
        assertEquals("", text(bind, R.id.et_amend_pwd_phone));
        String phone = newPhone();
        type(bind, R.id.et_amend_pwd_phone, phone);
        click(bind, R.id.btn_get_auth);
        waitToast("验证码已发送");
        type(bind, R.id.amendpsw_et_auth_code, server().smsCode(phone));
        type(bind, R.id.amendpsw_et_psw, "bound12");
        click(bind, R.id.sb_amendpsw_save);
        waitFor("bound", () -> bind.isFinishing());
        assertEquals("", pref("passWord"));
        get("/user/login?username=" + phone + "&password=bound12");
    }

    @Test
    public void thirdPartySignIn() {
        // The QQ and Weibo buttons complete a login here and close the login screen. The WeChat
        // button on the register screen instead shows the not-installed toast and leaves the user
        // logged out.
        LoginActivity qq = start(LoginActivity.class);
        slowClick(qq, R.id.iv_qq_login);
        waitFor("QQ login", () -> loggedIn() && qq.isFinishing());
        logOut();
        LoginActivity weibo = start(LoginActivity.class);
        slowClick(weibo, R.id.iv_sina_login);
        waitFor("Weibo login", () -> loggedIn() && weibo.isFinishing());
        logOut();
        RegisterActivity reg = start(RegisterActivity.class);
        slowClick(reg, R.id.iv_wx_login);
        assertEquals("您没有安装微信", toast());
        assertFalse(loggedIn());
    }

    @Test
    public void userPortalSignsInWithWeibo() {
        UserPortalActivity portal = start(UserPortalActivity.class);
        // The portal's Weibo button logs in and closes the portal, the same way the login screen's
        // buttons do.
        click(portal, R.id.btn_login_weibo);
        waitFor("portal Weibo login", () -> loggedIn() && portal.isFinishing());
    }

    @Test
    public void userPortalLogsInFromSplash() {
        String phone = ShopHarness.logIn(ctx());
        logOut();
        SplashNewActivity splash = start(SplashNewActivity.class);
        // The splash phone-login link opens the portal with the remembered phone prefilled. A
        // successful login there leads on to MainActivity.
        click(splash, R.id.tv_phone_login);
        UserPortalActivity portal = open(splash, UserPortalActivity.class);
        assertEquals(phone, text(portal, R.id.et_phone));
        type(portal, R.id.et_pwd, "123456");
        click(portal, R.id.bt_login);
        waitFor("portal login", () -> loggedIn() && portal.isFinishing());
        next(portal, MainActivity.class);
        assertEquals(phone, pref("phoneNumber"));
        assertEquals("", pref("passWord"));
    }

    @Test
    public void userPortalRegistersAndOpensForgetPassword() {
        UserPortalActivity portal = start(UserPortalActivity.class);
        // The forget link starts ForgetPswActivity. The register tab then switches the same portal
        // so that bt_login registers with the captcha instead of logging in.
        click(portal, R.id.bt_forget);
        next(portal, ForgetPswActivity.class);
        click(portal, R.id.rb_tab_register);
        String phone = newPhone();
        type(portal, R.id.et_phone, phone);
        click(portal, R.id.bt_get_captcha);
        waitToast("验证码已发送");
        // The captcha button shows the same countdown suffix as the register screen once the code
        // is sent.
        assertTrue(((Button) portal.findViewById(R.id.bt_get_captcha)).getText().toString().endsWith("秒后重新获取"));
        type(portal, R.id.et_captcha, server().smsCode(phone));
        type(portal, R.id.et_pwd, "abc123");
        click(portal, R.id.bt_login);
        waitFor("registered and logged in", () -> loggedIn() && portal.isFinishing());
        assertEquals(phone, pref("phoneNumber"));
    }

    @Test
    public void wxLoginAndSplashButtons() {
        WxLoginActivity wx = start(WxLoginActivity.class);
        // Without WeChat the button only shows a toast. The phone-login and just-look buttons
        // start the portal and MainActivity.
        click(wx, R.id.iv_wx_login);
        assertEquals("您没有安装微信", toast());
        click(wx, R.id.tv_phone_login);
        next(wx, UserPortalActivity.class);
        click(wx, R.id.iv_just_look);
        next(wx, MainActivity.class);
        SplashNewActivity splash = start(SplashNewActivity.class);
        // By the time the splash screen has opened, the first-open flag has been cleared. Tapping
        // the splash's own just-look button sets it again.
        assertFalse(PreferenceUtils.getBoolean(ctx(), "is_first_open"));
        ((android.support.v4.view.ViewPager) splash.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Idling lets the pager switch to the page at index 3, where the just-look button is
        // expected to be visible.
        idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_just_look).getVisibility());
        click(splash, R.id.iv_just_look);
        next(splash, MainActivity.class);
        assertTrue(PreferenceUtils.getBoolean(ctx(), "is_first_open"));
    }

    @Test
    public void logOutFromSettings() {
        ShopHarness.logIn(ctx());
        ActivityController<MainActivity> tab = userTab();
        MainActivity main = tab.get();
        // The red header with the user's data shows only when logged in. It swaps with the
        // unlogged header after logout.
        assertTrue(shown(main, R.id.rl_fragment_mine_toplayout_red));
        click(main, R.id.tv_setting);
        SettingActivity setting = open(main, SettingActivity.class);
        assertTrue(shown(setting, R.id.btn_logout));
        click(setting, R.id.btn_logout);
        // Logout asks for confirmation first. Only after the dialog is accepted is the login state
        // cleared and LoginActivity started.
        confirmDialog();
        waitFor("logged out", () -> !loggedIn());
        next(setting, LoginActivity.class);
        // The user tab is paused and resumed so it rebuilds its header for the logged-out state.
        // The same MainActivity instance is checked afterwards.
        tab.pause().resume();
        idle();
        assertTrue(shown(main, R.id.rl_fragment_mine_toplayout_red_unlogined));
        assertFalse(shown(main, R.id.rl_fragment_mine_toplayout_red));
    }
}
