package com.valmetro.happyshopping.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.http.SingleRequestQueue;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Helper of the cart tests (not a test): seeds a user's cart and addresses on the stand-in
 * server, opens the cart tab, reads dialogs and toasts.
 */
final class CartShop {

    private CartShop() {
    }

    /** Lets 600 ms of real time pass: CommonUtils.isFastDoubleClick drops taps within 500 ms. */
    static void realPause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** GET on the stand-in server with the stored token; returns msg, fails on an error reply. */
    static JsonElement get(Context ctx, String path) {
        String token = PreferenceUtils.getString(ctx, "token");
        try {
            URL url = new URL("http://127.0.0.1:" + ShopHarness.server().port() + path
                    + (path.contains("?") ? "&" : "?") + "token=" + token);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                if (!"ok".equals(reply.get("status").getAsString())) {
                    throw new AssertionError(path + ": " + reply.get("msg"));
                }
                return reply.get("msg");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /**
     * Waits until every request the app made for this user (its token in the URL) has had its
     * reply handled, e.g. a screen's second identical load that Volley held behind the first.
     */
    static void repliesIn(Context ctx) {
        final String token = PreferenceUtils.getString(ctx, "token");
        final Set<Request<?>> current = ReflectionHelpers.getField(SingleRequestQueue.getRequestQueue(ctx), "mCurrentRequests");
        ShopHarness.waitFor("replies in", () -> {
            synchronized (current) {
                return current.stream().noneMatch(r -> r.getUrl().contains(token));
            }
        });
    }

    static void put(Context ctx, String skuid, int num) {
        get(ctx, "/member/cart/update?skuid=" + skuid + "&num=" + num);
    }

    /** The server's cart as "skuid x num" entries, e.g. "5010x2". */
    static List<String> cart(Context ctx) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : get(ctx, "/member/cart").getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("id").getAsString() + "x" + e.getAsJsonObject().get("num").getAsString());
        }
        return ids;
    }

    static void addDefaultAddress(Context ctx) {
        get(ctx, "/member/address/add?name=%E5%BC%A0%E4%B8%89&tel=13900000000&idcard=110101199003071234&areaid=4&detail=1%E5%8F%B7&def=1");
    }

    /** MainActivity opened on the cart tab (currentItem=2), as the goods details cart icon does. */
    static MainActivity openCart(Context ctx) {
        Intent intent = new Intent(ctx, MainActivity.class).putExtra("currentItem", 2);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * A pull on a ptr frame: its handler's check and refresh, as the frame calls them (the frame's
     * own scroll animation re-posts itself without delay and would never end under a paused looper).
     */
    static void pull(PtrFrameLayout frame) {
        try {
            Field f = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
            f.setAccessible(true);
            PtrHandler handler = (PtrHandler) f.get(frame);
            if (!handler.checkCanDoRefresh(frame, frame.getContentView(), frame.getHeaderView())) {
                throw new AssertionError("the list is not at its top");
            }
            handler.onRefreshBegin(frame);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The latest dialog's title and message, e.g. "温馨提示|您还没有填写收货地址". */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.txt_title) == null ? null
                : shown(d, R.id.txt_title) + "|" + shown(d, R.id.txt_msg);
    }

    private static String shown(Dialog d, int id) {
        TextView t = (TextView) d.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** Presses a button (R.id.btn_pos / btn_neg) of the latest dialog. */
    static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
