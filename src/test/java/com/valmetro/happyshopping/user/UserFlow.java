package com.valmetro.happyshopping.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Steps shared by the user-area tests: start screens the way the app starts them, click, type,
 * read toasts and prefs, and set up server state over HTTP.
 */
final class UserFlow {

    private UserFlow() {
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> ActivityController<T> build(Class<T> c, Intent i) {
        ActivityController<T> controller = Robolectric.buildActivity(c, i).setup();
        idle();
        return controller;
    }

    static <T extends Activity> T start(Class<T> c) {
        return build(c, new Intent(ctx(), c)).get();
    }

    /** The intent the activity started last; it must be for the expected screen. */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T open(Activity from, Class<T> c) {
        return build(c, next(from, c)).get();
    }

    /** The User tab of MainActivity. */
    static ActivityController<MainActivity> userTab() {
        return build(MainActivity.class, new Intent(ctx(), MainActivity.class).putExtra("currentItem", 3));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** LoginActivity and RegisterActivity drop a second click within 500 ms. */
    static void slowClick(Activity a, int id) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(a, id);
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String expected) {
        ShopHarness.waitFor("toast " + expected, () -> expected.equals(toast()));
    }

    /** Clicks the confirm button of the app's AlertDialog shown last. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_pos).performClick();
        idle();
    }

    static String pref(String key) {
        return PreferenceUtils.getString(ctx(), key);
    }

    static boolean loggedIn() {
        return PreferenceUtils.getBoolean(ctx(), "is_login") && pref("token") != null;
    }

    /** Leaves phone and password stored, as after a logout. */
    static void logOut() {
        PreferenceUtils.setBoolean(ctx(), "is_login", false);
        PreferenceUtils.setString(ctx(), "token", null);
    }

    /** A GET on the stand-in server; the reply must be "ok". */
    static JsonObject get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopHarness.server().port() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                assertEquals(path + ": " + reply.get("msg"), "ok", reply.get("status").getAsString());
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** Saves an address for the logged-in user (area 4 = 浙江省杭州市西湖区) and returns its id. */
    static String addAddress(String name, String def) throws java.io.UnsupportedEncodingException {
        String token = pref("token");
        get("/member/address/add?token=" + token + "&name=" + java.net.URLEncoder.encode(name, "UTF-8") + "&tel=13900000000&idcard=110101199001011234&areaid=4&detail=1&def=" + def);
        JsonObject last = null;
        for (com.google.gson.JsonElement e : get("/member/address?token=" + token).getAsJsonArray("msg")) last = e.getAsJsonObject();
        return last.get("id").getAsString();
    }
}
