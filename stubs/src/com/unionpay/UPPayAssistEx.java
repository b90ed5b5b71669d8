/*
 * Stand-in for the UnionPay SDK class com.unionpay.UPPayAssistEx (not served; billing stand-in).
 * startPayByJAR opens the given pay activity for a result, on the main thread, as the SDK does;
 * the stand-in pay activity (com.unionpay.uppay.PayActivity) never pays: it answers "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class UPPayAssistEx {

    private static final int REQUEST_CODE = 10;

    public static int startPayByJAR(final Activity activity, final Class<?> payActivity, String spId,
                                    String sysProvider, final String tn, final String mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, payActivity);
                intent.putExtra("tn", tn);
                intent.putExtra("mode", mode);
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        });
        return 0;
    }
}
