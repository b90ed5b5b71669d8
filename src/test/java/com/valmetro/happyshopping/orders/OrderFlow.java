package com.valmetro.happyshopping.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Steps of the orders-area tests: the user tab, the screen a row starts, list rows as the app's
 * adapters draw them, the app's confirm dialog, and what a user does elsewhere (buy, browse,
 * favour) sent to the stand-in server over HTTP.
 */
final class OrderFlow {

    /** Cheap, well stocked, undiscounted SKUs in warehouse 1 and warehouse 2 (one package each). */
    static final String SKU_REP1 = "5017", SKU_REP2 = "5010";

    private OrderFlow() {
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets replies still on their way arrive before a test ends (all tests share one Volley queue). */
    static void settle() {
        ShopHarness.settle();
    }

    static String token() {
        return PreferenceUtils.getString(ctx(), "token");
    }

    /** MainActivity on the user tab (tab 3). */
    static MainActivity userTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx(), MainActivity.class).putExtra("currentItem", 3)).setup().get();
        idle();
        return main;
    }

    /** The intent the activity started last; it must be for the expected screen. */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** Clicks the view, then starts the screen it asked for with its intent. */
    static <T extends Activity> T open(Activity from, View clicked, Class<T> c) {
        clicked.performClick();
        idle();
        return start(c, next(from, c));
    }

    /** The fragment of that class whose argument key holds value (any, for a null key). */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> c, String key, String value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && (key == null || Objects.equals(value, f.getArguments().getString(key)))) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName() + " with " + key + "=" + value);
    }

    static int state(Fragment f) {
        return pager(f.getView()).getCurrentState();
    }

    static int state(Activity a) {
        return pager(a.getWindow().getDecorView()).getCurrentState();
    }

    /** The first LoadingPager in the tree (the page frame of BaseActivity / BaseFragment). */
    static LoadingPager pager(View v) {
        if (v instanceof LoadingPager) return (LoadingPager) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                LoadingPager p = pager(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Waits until the page reports anything but loading. */
    static void loaded(final Fragment f) {
        ShopHarness.waitFor("page of " + f, () -> f.getView() != null && state(f) != LoadingPager.STATE_LOADING);
    }

    /** Row i as the list's adapter draws it (footers of the load-more list included). */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Rows of the list's own adapter (header/footer views of a load-more list left out). */
    static int count(ListView list) {
        ListAdapter a = list.getAdapter();
        return a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void clickRow(ListView list, int i) {
        list.performItemClick(row(list, i), i, i);
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the app's AlertDialog shown last, after clicking its confirm button. */
    static String confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        String msg = ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
        d.findViewById(R.id.btn_pos).performClick();
        idle();
        return msg;
    }

    // ------------------------------------------------------------------ the server, as a user elsewhere

    /** A GET on the stand-in server; the reply must be "ok"; returns its msg. */
    static JsonElement get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopHarness.server().port() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                assertEquals(path + ": " + reply.get("msg"), "ok", reply.get("status").getAsString());
                return reply.get("msg");
            }
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** Puts one of each SKU in the cart and submits the order to the user's address (saved once); returns the order id. */
    static String orderWithPacket(String redPacket, String... skus) {
        String t = token();
        if (get("/member/address?token=" + t).getAsJsonArray().size() == 0) {
            String area = "1";
            for (int level = 0; level < 3; level++) {
                area = get("/area/childs?id=" + area).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
            }
            get("/member/address/add?token=" + t + "&name=Li&tel=13900000000&idcard=110101199001011234&areaid=" + area + "&detail=1&def=1");
        }
        String address = get("/member/address?token=" + t).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        for (String sku : skus) {
            get("/member/cart/update?token=" + t + "&skuid=" + sku + "&num=1");
        }
        return get("/member/invoice/add?token=" + t + "&mobilecheck=" + String.join(",", skus) + "&addressid=" + address
                + (redPacket == null ? "" : "&rporderid=" + redPacket)).getAsString();
    }

    static String order(String... skus) {
        return orderWithPacket(null, skus);
    }

    /** An order paid and shipped (every package with its express trace). */
    static String shipped(String... skus) {
        String id = order(skus);
        ShopHarness.server().markPaid(id);
        ShopHarness.server().ship(id);
        return id;
    }

    static JsonObject detail(String orderId) {
        return get("/member/invoice/detail?token=" + token() + "&id=" + orderId).getAsJsonObject();
    }
}
