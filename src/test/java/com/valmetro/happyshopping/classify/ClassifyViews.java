package com.valmetro.happyshopping.classify;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmetro.happyshopping.ShopHarness;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper (not a test) for the classify tests: fragments, adapters, server replies. */
final class ClassifyViews {

    private ClassifyViews() {
    }

    /** The first fragment of that type under the activity, searched through child managers. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, String cid) {
        T f = find(activity.getSupportFragmentManager(), type, cid);
        assertNotNull(type.getSimpleName() + " " + cid, f);
        return f;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type, String cid) {
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (type.isInstance(f) && (cid == null || cid.equals(f.getArguments().getString("cid")))) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type, cid);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The app's own adapter of a list or grid (header/footer wrappers removed). */
    static ListAdapter adapter(AdapterView<?> view) {
        ListAdapter a = (ListAdapter) view.getAdapter();
        return a instanceof WrapperListAdapter ? ((WrapperListAdapter) a).getWrappedAdapter() : a;
    }

    /** Row or cell i as the adapter draws it; for grids whose click listener is set while drawing. */
    static View cell(AdapterView<?> view, int i) {
        return view.getAdapter().getView(i, null, view);
    }

    /** Taps item i the way AdapterView does. */
    static void tap(AdapterView<?> view, int i) {
        View cell = cell(view, i);
        view.performItemClick(cell, i, i);
    }

    /** The "msg" of a GET on the stand-in server. */
    static JsonObject reply(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + ShopHarness.server().port() + path).openStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
