/*
 * Stand-in for the WeChat SDK class com.tencent.mm.sdk.modelmsg.SendAuth (not served):
 * the sign-in request the app fills in.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
