package com.valmetro.happyshopping.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.ShopHarness;
import com.valmetro.happyshopping.utils.PreferenceUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Steps shared by the home-area tests (not a test). */
final class HomeSteps {

    private HomeSteps() {
    }

    /**
     * Starts the stand-in server and frees the app's Volley queue from requests an earlier test
     * left waiting: a test that ends before a reply is delivered never finishes its request, and
     * Volley then holds every later identical GET behind it.
     */
    static void start() {
        ShopHarness.start();
    }

    /**
     * Lets replies still on their way arrive before the test ends, so no request of this test is
     * left unfinished in the shared Volley queue (see start()).
     */
    static void settle() {
        ShopHarness.settle();
    }

    /** Lets the fake clock run for ms (delayed posts, timers). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for cond while the fake clock runs on, so frames, posts and delayed posts happen. */
    static void until(String what, BooleanSupplier cond) {
        ShopHarness.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            return cond.getAsBoolean();
        });
    }

    /** Waits until get() is not null and returns it. */
    @SuppressWarnings("unchecked")
    static <T> T await(String what, Supplier<?> get) {
        Object[] box = new Object[1];
        until(what, () -> (box[0] = get.get()) != null);
        return (T) box[0];
    }

    /** The app's own adapter of a list or grid (without the load-more footer wrapper). */
    static Adapter inner(AdapterView<?> v) {
        Adapter a = v.getAdapter();
        return a instanceof WrapperListAdapter ? ((WrapperListAdapter) a).getWrappedAdapter() : a;
    }

    /** Item count of inner(v), 0 while it has no adapter. */
    static int count(AdapterView<?> v) {
        return v.getAdapter() == null ? 0 : inner(v).getCount();
    }

    /** The next activity the given one started. */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The view under root showing exactly text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Gives the logged-in user a default address (the first district the server knows). */
    static void addAddress(Context ctx) {
        String id = "1";
        for (int level = 0; level < 3; level++) {
            id = call(ctx, "/area/childs?id=" + id).getAsJsonArray("msg").get(0).getAsJsonObject().get("id").getAsString();
        }
        JsonObject r = call(ctx, "/member/address/add?name=Li&tel=13900000000&idcard=11010119900307001X&detail=1&areaid=" + id);
        if (!"ok".equals(r.get("status").getAsString())) {
            throw new AssertionError(r.toString());
        }
    }

    /** Pulls a refresh frame down far enough to refresh (runs the app's refresh handler). */
    static void pullToRefresh(PtrFrameLayout frame) {
        PtrHandler h = ReflectionHelpers.getField(frame, "mPtrHandler");
        h.onRefreshBegin(frame);
    }

    /** Scrolls a load-more list to its end as a finger would, which asks for the next page. */
    static void scrollToEnd(AbsListView list) {
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
        int count = list.getAdapter().getCount();
        l.onScroll(list, count - 1, 1, count);
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A server call as the logged-in app user (token from the prefs); returns the reply. */
    static JsonObject call(Context ctx, String pathAndQuery) {
        try {
            String token = PreferenceUtils.getString(ctx, "token", "");
            URL url = new URL("http://127.0.0.1:" + ShopHarness.server().port() + pathAndQuery
                    + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(pathAndQuery, e);
        }
    }
}
