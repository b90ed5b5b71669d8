/*
 * Stand-in for the UnionPay SDK pay screen com.unionpay.uppay.PayActivity (not served; billing
 * stand-in). Never pays: it finishes at once with the result of a payment the user cancelled
 * (extra pay_result = "cancel"), which the calling activity reads in onActivityResult.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
