package com.valmetro.happyshopping.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valmetro.happyshopping.ShopHarness;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Steps shared by the infrastructure tests (not a test). */
final class InfraSteps {

    private InfraSteps() {
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in server and frees the app's Volley queue from requests an earlier test
     * left waiting (Volley holds a later identical GET behind an unfinished one).
     */
    static void start() {
        ShopHarness.start();
    }

    /** Lets replies still on their way arrive before the test ends. */
    static void settle() {
        ShopHarness.settle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the fake clock run for ms (timers, delayed posts). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets 600 ms of real time pass: CommonUtils.isFastDoubleClick drops taps within 500 ms. */
    static void realPause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the activity started last; it must be for the expected screen. */
    static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
