package com.valmetro.happyshopping;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.wheelview.WheelView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import stubs.shop.ShopServer;

/**
 * Test helper (not a test): the stand-in shop server in-process, a bounded wait on the main
 * looper, fresh phone numbers and a logged-in user. Call server() before the app first reads
 * AppConstants (e.g. in @Before), so the config points at this server.
 */
public final class ShopHarness {

    private static ShopServer server;
    private static final AtomicInteger phones = new AtomicInteger(new Random().nextInt(80000000));

    private ShopHarness() {
    }

    /** Starts the server once (free port) and points config.* at it. */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String base = "http://127.0.0.1:" + server.port();
        System.setProperty("config.address", base);
        System.setProperty("config.picAddress", base);
        System.setProperty("config.uploadAddress", base);
        System.setProperty("config.h5Address", base + "/h5");
        return server;
    }

    /** Idles the main looper every 10 ms until cond holds; fails after about 10 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        throw new AssertionError(what);
    }

    /**
     * For @Before: the server, and the app's Volley queue freed from requests an earlier test left
     * waiting (Volley holds a later identical GET behind an unfinished one). Not for mid-test use.
     */
    public static void start() {
        server();
        RequestQueue q = ReflectionHelpers.getStaticField(KxgApi.class, "mInstance");
        Map<?, ?> waiting = ReflectionHelpers.getField(q, "mWaitingRequests");
        synchronized (waiting) {
            waiting.clear();
        }
        Set<?> current = ReflectionHelpers.getField(q, "mCurrentRequests");
        synchronized (current) {
            current.clear();
        }
    }

    /**
     * For @After: lets replies still on their way arrive and the wait dialogs close (hideWaitDialog
     * dismisses 300 ms later from its own thread), so nothing of this test lands in the next one.
     * Waits (up to about 10 s) until Volley has no request unfinished, no app code runs on another
     * thread and the main looper has nothing due.
     */
    public static void settle() {
        RequestQueue q = ReflectionHelpers.getStaticField(KxgApi.class, "mInstance");
        Set<?> current = ReflectionHelpers.getField(q, "mCurrentRequests");
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean replied;
            synchronized (current) {
                replied = current.isEmpty();
            }
            if (replied && !appThreadRunning() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether a thread other than this one is running app code (e.g. a wait dialog's dismiss). */
    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() != Thread.currentThread()) {
                for (StackTraceElement f : t.getValue()) {
                    if (f.getClassName().startsWith("com.valmetro.happyshopping.")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Turns the pop-up's wheel to the item as a drag would end there. */
    public static void turn(PopupWindow pop, int wheelId, int item) {
        WheelView wheel = (WheelView) pop.getContentView().findViewById(wheelId);
        wheel.setCurrentItem(item);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Turns the pop-up's wheel to the item and taps the pop-up's confirm button. */
    public static void pick(PopupWindow pop, int wheelId, int item) {
        turn(pop, wheelId, item);
        pop.getContentView().findViewById(R.id.tv_default_popu_cancel).performClick();
    }

    /** A phone number no test has used in this run. */
    public static String newPhone() {
        return "139" + String.format("%08d", phones.incrementAndGet());
    }

    /** Registers a fresh user (password 123456), logs in and stores the login as LoginActivity does. */
    public static String logIn(Context ctx) {
        ShopServer s = server();
        String phone = newPhone();
        get("/verify?tel=" + phone);
        get("/user/reg?tel=" + phone + "&verify=" + s.smsCode(phone) + "&password=123456");
        JsonObject msg = get("/user/login?username=" + phone + "&password=123456").getAsJsonObject("msg");
        PreferenceUtils.setLong(ctx, "expire", System.currentTimeMillis() + msg.get("expire").getAsInt() * 1000L);
        PreferenceUtils.setString(ctx, "phoneNumber", phone);
        PreferenceUtils.setString(ctx, "passWord", "");
        PreferenceUtils.setBoolean(ctx, "is_login", true);
        PreferenceUtils.setString(ctx, "token", msg.get("token").getAsString());
        return phone;
    }

    private static JsonObject get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                if (!"ok".equals(reply.get("status").getAsString())) {
                    throw new AssertionError(path + ": " + reply.get("msg"));
                }
                return reply;
            }
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
