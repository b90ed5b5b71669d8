/*
 * Stand-in for the WeChat SDK type com.tencent.b.b.h.e (obfuscated name, kept as the code imports
 * it; nothing decoded). The object it makes answers false to every call, so the app shows its own
 * "not installed" notice and sends nothing.
 */
package com.tencent.b.b.h;

import android.content.Context;

import com.tencent.b.b.f.f;

public class e {

    public static a a(Context context, String s) {
        return new a() {
            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean a(String s) {
                return false;
            }

            @Override
            public boolean a(f req) {
                return false;
            }
        };
    }
}
