/*
 * Stand-in for the WeChat SDK type com.tencent.b.b.h.a (obfuscated name, kept as the code imports
 * it; nothing decoded). Plain type with the three calls UserBaseActivity makes.
 */
package com.tencent.b.b.h;

import com.tencent.b.b.f.f;

public interface a {

    boolean a();

    boolean a(String s);

    boolean a(f req);
}
