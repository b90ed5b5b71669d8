/*
 * Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask (not served; billing stand-in).
 * Never pays: pay() answers at once with the result string of a payment the user cancelled
 * (resultStatus 6001), in the format the app's PayResult parses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return CANCELLED;
    }
}
