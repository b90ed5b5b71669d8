/*
 * Stand-in for the WeChat SDK type com.tencent.b.b.f.f (obfuscated name, kept as the code imports
 * it; nothing decoded). Plain type with the two fields UserBaseActivity sets.
 */
package com.tencent.b.b.f;

public class f {
    public String c;
    public String d;
}
